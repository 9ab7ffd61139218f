package com.obrinor.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * The contract the list presenter uses to reach the fragment's views and data. The getFloatBtn*
 * methods return views owned by the hosting activity.
 */
public interface SnapUpListView  {

    /**
     * 得到 RecyclerView 对象
     *
     * @return
     */
    BetterRecyclerView getRecyclerView();

    /**
     * 得到 CatId
     *
     * @return
     */
    int getCategoryId();

    /**
     * 得到 LinearLayoutManager 对象
     *
     * @return
     */
    LinearLayoutManager getLayoutManager();

    /**
     * These three and the two LinearLayout getters come from activity-wide statics and may be
     * null.
     */
    RelativeLayout getFloatBtnLayout();

    TextView getFloatBtnCurrentText();

    TextView getFloatBtnTotalText();

    /**
     * 得到 SwipeToLoadLayout 对象
     *
     * @return
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * 获取 Fragment 空页面萌版
     *
     * @return
     */
    RelativeLayout getEmptyBaseLayout();


    /**
     * 活动页面 获取悬浮按钮的数字布局
     *
     * @return
     */
    LinearLayout getFloatBtnNumLayout();

    /**
     * 活动页面 获取悬浮按钮的回到顶部布局
     *
     * @return
     */
    LinearLayout getFloatBtnToTopLayout();

    /**
     * 获取错误重载布局
     *
     * @return
     */
    LinearLayout getErrorReloadLayout();

    /**
     * 获取加载Loading布局
     *
     * @return
     */
    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    /**
     * May return null when the fragment is detached.
     */
    Activity getHostActivity();
}
