/*
 * Lets a presenter reach the activity and its pager and tab strip; SnapUpNewActivity implements it
 * and passes itself to its presenter.
 */
package com.obrinor.shoppingguide.page.rank;

import com.obrinor.shoppingguide.ui.activity.base.BaseActivity;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpActivityView {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
