/*
 * Inherits all list behaviour unchanged from IndexDdqNewListPresenter; its only member is a
 * constructor that passes the view on.
 */
package com.obrinor.shoppingguide.page.ddq.presenter;

import com.obrinor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.obrinor.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;

/**
 * 咚咚抢页面的列表：与首页咚咚抢列表相同的逻辑
 */
public class DdqListPresenterImpl extends IndexDdqNewListPresenter {

    public DdqListPresenterImpl(IndexDdqListView view) {
        super(view);
    }
}
