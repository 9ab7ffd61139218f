/*
 * Declares what the home screen's host exposes to code that fills it: its activity and fragment,
 * the pager and its tab layout, the category grid, the floating image with its drag and close
 * views, a cut-line view, the error layout and the search text. IndexHomeFragment implements it
 * with its bound or inflated views.
 */
package com.obrinor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrinor.shoppingguide.ui.widget.DragFloatView;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.MyGridView;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页
 */

public interface HomeViewHost {

    Activity getHostActivity();

    Fragment getHostFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getGridCategory();

    ImageView getFloatImage();

    DragFloatView getDragFloatView();

    View getCutLineView();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();

    /**
     * 获取搜索框内容显示item
     *
     * @return
     */
    TextView getSearchDesc();

}
