package com.obrinor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obrinor.shoppingguide.model.RushBuyRoundBean;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * What the list presenter needs from its page. The floating button, coordinator and app bar views
 * come from the enclosing page. The bound views are null after the view is destroyed.
 */
public interface IndexDdqListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
