package com.obrinor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * Views and objects the hosting page exposes: indicator, loading layout, pager, error layout,
 * fragment manager, retry button, tab bar and the activity.
 */
public interface IndexDdqPageHost {
  RecyclerIndicatorView getIndicator();

  LinearLayout getLoadingLayout();

  HackyViewPager getViewPager();

  LinearLayout getErrorReloadLayout();

  FragmentManager getPageFragmentManager();

  Button getRetryButton();

  RelativeLayout getTabBarLayout();

  Activity getPageActivity();
}
