package com.obrinor.shoppingguide.page.favorite.presenter;

import com.obrinor.shoppingguide.page.favorite.CollectView;

/**
 * 我的收藏
 */
public class CollectPresenterImpl implements CollectPresenter {

    private CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
