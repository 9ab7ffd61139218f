/*
 * Setup, word-list loading, history refresh and search recording for the keyword search page.
 */
package com.obrinor.shoppingguide.page.search.presenter;

import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 关键词搜索页
 */
public interface SearchPresenter {
    void init();

    void loadData();

    void refresh();

    void search(Goods_Search_Hot_New bean);
}
