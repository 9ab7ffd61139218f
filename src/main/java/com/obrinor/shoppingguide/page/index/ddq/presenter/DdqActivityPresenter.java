/*
 * Single entry point a rounds page calls to start or retry loading; DdqPresenterImpl implements
 * it.
 */
package com.obrinor.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢场次页的Presenter
 */
public interface DdqActivityPresenter {
    void loadData();
}
