package com.obrinor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * This is the narrower counterpart of GoodsListHost: the floating button's views and a plain
 * RecyclerView, without the error, loading and order-by controls and the reload button.
 */
public interface RecyclerPageHost {

    Activity getHostActivity();


    RecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();


    TextView getFloatBtnCurrentText();

    TextView getFloatBtnTotalText();

    LinearLayout getFloatBtnToTopLayout();

    View getDividerView();

    GridLayoutManager getLayoutManager();

}
