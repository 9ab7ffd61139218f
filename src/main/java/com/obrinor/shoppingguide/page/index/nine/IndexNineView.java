/*
 * Exposes the views and hosts that the nine-nav presenter drives: the horizontal nav list, the
 * page ViewPager and its tab strip, the loading, refresh and error views, and the activity and
 * fragment manager it uses to build requests and pages.
 */
package com.obrinor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 新九块九导航列表容器
 */
public interface IndexNineView {
    RecyclerView getNavigationRecycler();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    ViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getPageFragmentManager();

    SwipeToLoadLayout getRefreshLayout();

    AppBarLayout getAppBarLayout();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
