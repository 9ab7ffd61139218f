/*
 * Declares the host activity, view pager and tab layout that PinActivityPresenterImpl fills with
 * one page per pin group.
 */
package com.obrinor.shoppingguide.page.pin;

import com.obrinor.shoppingguide.ui.activity.base.BaseActivity;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 拼团页
 */
public interface PinView {
    BaseActivity getActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
