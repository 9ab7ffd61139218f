package com.obrinor.shoppingguide.page.index.ddq.presenter;

import com.obrinor.shoppingguide.page.index.ddq.IndexDdqPageHost;

/**
 * 咚咚抢场次：场次指示器和列表页
 */
public class DdqPresenterImpl implements DdqActivityPresenter {

    private IndexDdqPageHost view;

    public DdqPresenterImpl(IndexDdqPageHost view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
