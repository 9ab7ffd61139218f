package com.obrinor.shoppingguide.page.ddq.presenter;

import com.obrinor.shoppingguide.page.index.ddq.IndexDdqPageHost;
import com.obrinor.shoppingguide.page.index.ddq.presenter.DdqPresenterImpl;

/**
 * 咚咚抢页面：与首页咚咚抢标签页相同的场次逻辑
 */
public class DdqActivityPresenterImpl extends DdqPresenterImpl {

    public DdqActivityPresenterImpl(IndexDdqPageHost view) {
        super(view);
    }
}
