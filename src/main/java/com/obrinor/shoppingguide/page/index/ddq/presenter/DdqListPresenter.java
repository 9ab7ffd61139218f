/*
 * Contract for a per-round goods list presenter; IndexDdqNewListPresenter needs initList to run
 * before loadData delivers results.
 */
package com.obrinor.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢列表页的Presenter
 */
public interface DdqListPresenter {
    void setListPosition(int position);

    void initList();

    void loadData(int loadType);
}
