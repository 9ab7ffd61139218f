/*
 * Entry points of the collection screen: start wires the listeners once, and loadData then loads
 * by type.
 */
package com.obrinor.shoppingguide.page.favorite.presenter;

/**
 * 我的收藏
 */
public interface CollectPresenter {
    void start();

    void loadData(int loadType);
}
