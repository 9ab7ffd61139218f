package com.obrinor.shoppingguide.page.pin.presenter;

import com.obrinor.shoppingguide.page.pin.PinListView;

/**
 * 拼团列表页
 */
public class PinListPresenterImpl implements PinListPresenter {

    private PinListView view;

    public PinListPresenterImpl(PinListView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
