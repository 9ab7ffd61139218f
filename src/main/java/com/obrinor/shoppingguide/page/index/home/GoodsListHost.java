/*
 * Declares what a goods-list page's host must hand to code that works with it: its activity and a
 * page tag, a BetterRecyclerView with its GridLayoutManager inside a SwipeToLoadLayout, the
 * floating button's number and to-top parts, error, loading and order-by views, a reload button
 * and a divider view.
 */
package com.obrinor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obrinor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListHost {

    Activity getHostActivity();

    String getPageTag();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnCurrentText();

    TextView getFloatBtnTotalText();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getDividerView();


}
