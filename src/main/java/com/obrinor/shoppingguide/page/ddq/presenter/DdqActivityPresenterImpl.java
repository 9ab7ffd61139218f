/*
 * Reuses DdqPresenterImpl's round handling for the standalone rush-buy screen and only changes
 * which fragment is built for a round.
 */
package com.obrinor.shoppingguide.page.ddq.presenter;

import android.support.v4.app.Fragment;

import com.obrinor.shoppingguide.model.RushBuyRoundBean;
import com.obrinor.shoppingguide.page.ddq.DdqListFragment;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqPageHost;
import com.obrinor.shoppingguide.page.index.ddq.presenter.DdqPresenterImpl;

/**
 * 咚咚抢页面：与首页咚咚抢标签页相同的场次逻辑，列表页为 DdqListFragment
 */
public class DdqActivityPresenterImpl extends DdqPresenterImpl {

    public DdqActivityPresenterImpl(IndexDdqPageHost view) {
        super(view);
    }

    /**
     * Each round gets a DdqListFragment built from that round.
     */
    @Override
    protected Fragment newPage(RushBuyRoundBean round) {
        return DdqListFragment.newInstance(round);
    }
}
