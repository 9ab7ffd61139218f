/*
 * Declares the calls a category goods list presenter offers: list setup, events, paged loading and
 * float position.
 */
package com.obrinor.shoppingguide.page.index.home.presenter;

/**
 * 首页分类商品列表
 */
public interface HomeCategoryPresenter {
    void updatePosition(int position);

    void initList();

    void initListEvents();

    void loadData(int loadType);
}
