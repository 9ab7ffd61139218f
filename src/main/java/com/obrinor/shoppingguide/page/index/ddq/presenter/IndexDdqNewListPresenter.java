package com.obrinor.shoppingguide.page.index.ddq.presenter;

import com.obrinor.shoppingguide.page.index.ddq.IndexDdqListView;

/**
 * 咚咚抢单场次商品列表
 */
public class IndexDdqNewListPresenter implements DdqListPresenter {

    private IndexDdqListView view;

    public IndexDdqNewListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setListPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
