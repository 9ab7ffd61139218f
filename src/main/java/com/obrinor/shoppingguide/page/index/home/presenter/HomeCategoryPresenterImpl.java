package com.obrinor.shoppingguide.page.index.home.presenter;

import com.obrinor.shoppingguide.page.index.home.GoodsListHost;

/**
 * 首页分类商品列表
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    private GoodsListHost view;

    public HomeCategoryPresenterImpl(GoodsListHost view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void initListEvents() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
