package com.obrinor.shoppingguide.page.index.personal.presenter;

import com.obrinor.shoppingguide.page.index.personal.IndexPersonalView;

/**
 * 我的
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public void openPersonalEntrance(int code) {
    }

    @Override
    public void openTradeEntrance(int code) {
    }

    @Override
    public void shareApp() {
    }

    @Override
    public void checkUpdateOld() {
    }

    @Override
    public void checkUpdatePro() {
    }
}
