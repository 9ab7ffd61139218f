/*
 * Declares the actions of the personal page: setup, local and server data, entrance clicks,
 * sharing, and two update checks.
 */
package com.obrinor.shoppingguide.page.index.personal.presenter;

/**
 * 我的
 */
public interface IndexPersonalPresenter {
    void init();

    void loadData();

    void onPageVisible();

    void openPersonalEntrance(int code);

    void openTradeEntrance(int code);

    void shareApp();

    void checkUpdateOld();

    void checkUpdatePro();
}
