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
 * This is the narrower counterpart of GoodsListHost. It offers header and footer layouts in place
 * of the filter, sort and reload controls, and a plain RecyclerView.
 */
public interface RecyclerPageHost {

    Activity getHostActivity();


    RecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    RelativeLayout getHeaderLayout();

    LinearLayout getFooterLayout();


    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getBottomLayout();

    View getDividerView();

    GridLayoutManager getLayoutManager();

}
