/*
 * Declares the rank list page's loading, request and float-button position calls.
 */
package com.obrinor.shoppingguide.page.rank.presenter;

/**
 * 榜单列表页
 */
public interface SnapUpListPresenter {
    void showLoading();

    void requestData(int loadType);

    void setPage(int position);
}
