package com.obrinor.shoppingguide.page.rank.presenter;

import com.obrinor.shoppingguide.page.rank.SnapUpListView;

/**
 * 榜单列表页
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void requestData(int loadType) {
    }

    @Override
    public void setPage(int position) {
    }
}
