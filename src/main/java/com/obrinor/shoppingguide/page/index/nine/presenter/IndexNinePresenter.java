package com.obrinor.shoppingguide.page.index.nine.presenter;

import com.obrinor.shoppingguide.page.index.nine.IndexNineView;

/**
 * 新九块九
 */
public class IndexNinePresenter {

    private IndexNineView view;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    public void loadData(int loadType) {
    }

    public void refresh() {
    }

    public void loadUrl(String url) {
    }
}
