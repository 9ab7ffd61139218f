package com.obrinor.shoppingguide.page.rank.presenter;

import com.obrinor.shoppingguide.page.rank.SnapUpActivityView;

/**
 * 榜单页
 */
public class SnapUpPresenterImpl implements SnapUpPresenter {

    private SnapUpActivityView view;

    public SnapUpPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
