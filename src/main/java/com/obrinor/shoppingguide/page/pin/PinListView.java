/*
 * Declares what a pin list page gives its presenter: the list and its layout manager, swipe
 * refresh, the loading and error-reload views, the parts of the floating position button, the host
 * activity, and the group's banner and position.
 */
package com.obrinor.shoppingguide.page.pin;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 拼团列表页
 */
public interface PinListView {
    LinearLayout getErrorReloadLayout();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnToTopLayout();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * An empty value means the group has no banner, and the presenter then hides the banner view.
     */
    String getBanner();

    int getPosition();

    LinearLayoutManager getLayoutManager();

    LinearLayout getFloatBtnNumLayout();

    Button getReloadButton();

    LinearLayout getLoadingLayout();
}
