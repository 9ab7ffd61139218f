package com.obrinor.shoppingguide.page.search.presenter;

import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.page.search.SearchView;

/**
 * 关键词搜索页
 */
public class SearchPresenterImpl implements SearchPresenter {

    private SearchView view;

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void search(Goods_Search_Hot_New bean) {
    }
}
