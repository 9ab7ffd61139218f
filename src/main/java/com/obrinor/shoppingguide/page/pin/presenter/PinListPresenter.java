/*
 * Declares the pin list page's setup, loading, float-button position and visibility calls.
 */
package com.obrinor.shoppingguide.page.pin.presenter;

/**
 * 拼团列表页
 */
public interface PinListPresenter {
    void start();

    void loadData(int loadType);

    void setPosition(int position);

    void onVisibilityChanged(boolean visible);
}
