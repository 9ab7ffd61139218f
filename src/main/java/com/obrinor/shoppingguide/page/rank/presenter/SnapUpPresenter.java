/*
 * Declares the single init call that loads the rank page's categories into pages.
 */
package com.obrinor.shoppingguide.page.rank.presenter;

/**
 * 榜单页
 */
public interface SnapUpPresenter {
    void init();
}
