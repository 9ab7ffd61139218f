/*
 * Builds a horizontally scrolling row of single-line TextViews, one per page of a ViewPager,
 * titled from the pager's adapter. Selection reaches selectTab from two places: the pager's page
 * changes through pageListener, and tab clicks, which call setCurrentItem so the pager reports the
 * new page back. selectTab stores the position, restyles every tab through updateTabs and posts a
 * smooth scroll to the chosen tab. setViewPager has to run before notifyDataSetChanged, because
 * the rebuild reads viewPager. The size and spacing setters restyle the tabs that already exist.
 */
package com.obrinor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable tab strip that follows a ViewPager: one TextView per page, titled by the adapter.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#FF4F4F");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    /**
     * The scroll view's only child; a tab's child index equals its page position, which getTabView
     * and selectTab rely on.
     */
    private final LinearLayout tabContainer;
    private ViewPager viewPager;
    /**
     * Read both by updateTabs and by the posted scroll runnable, so when several scrolls are
     * queued each one goes to the latest selection.
     */
    private int currentPosition;
    private float selectedTextSize = 15;
    private float normalTextSize = 14;
    private float spacingLeft = 10;
    private float spacingRight = 10;
    private int scrollOffset;

    /**
     * Kept as a field so that setViewPager can remove this same listener instance from the
     * previous pager.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Text sizes in sp of the selected tab and of the others. */
    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        updateTabs();
    }

    /** Left and right padding of each tab, in dp. */
    public void setTabSpacing(float leftDp, float rightDp) {
        spacingLeft = leftDp;
        spacingRight = rightDp;
        updateTabs();
    }

    /** Pixels added to the selected tab's left edge when it is scrolled into view. */
    public void setScrollOffset(int px) {
        scrollOffset = px;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Detaching stops the old pager from driving this strip once a new one is set.
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter gives zero tabs, but selectTab below still runs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A final copy of the index for the click listener to capture.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title shows as empty text rather than failing.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Newly built tabs keep the default TextView style until this call restyles them and marks
        // the pager's current page.
        selectTab(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return tabContainer.getChildCount();
    }

    public TextView getTabView(int position) {
        return (TextView) tabContainer.getChildAt(position);
    }

    private void selectTab(int position) {
        currentPosition = position;
        updateTabs();
        // An out-of-range position is still stored and styles every tab as normal; only the scroll
        // is skipped. With an empty adapter, getCurrentItem is 0 and the count is 0, so the method
        // returns here.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        // Posted so the scroll runs after layout, when getLeft holds real values. The tab is
        // looked up again at run time because the tabs may have been rebuilt in the meantime.
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabContainer.getChildAt(currentPosition);
                if (tab != null) {
                    // For example, a tab whose left edge is 300 px with an offset of -100 scrolls
                    // the strip to x = 200.
                    smoothScrollTo(tab.getLeft() + scrollOffset, 0);
                }
            }
        });
    }

    private void updateTabs() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getTabCount(); i++) {
            TextView tab = getTabView(i);
            boolean selected = i == currentPosition;
            // Converts dp to px and truncates: 10 dp at density 2.75 gives 27 px.
            tab.setPadding((int) (spacingLeft * density), 0, (int) (spacingRight * density), 0);
            // The sizes are in sp, so they also scale with the user's font-size setting.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
