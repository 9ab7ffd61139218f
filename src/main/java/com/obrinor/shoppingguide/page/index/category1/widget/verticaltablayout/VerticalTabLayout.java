/*
 * A scrolling column of tabs. setTabAdapter rebuilds one TextTabView per adapter entry inside a
 * vertical LinearLayout, gives each a click listener, then checks the first. selectedPosition is
 * the state shared by the click handlers and setTabSelected: a click on the current tab only
 * reports reselection, while any other click checks that tab, scrolls it into view, then reports
 * selection. setTabHeight must be called before setTabAdapter to take effect, since heights are
 * fixed when the tabs are built.
 */
package com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A vertical column of tabs built from a TabProvider; one tab is checked at a time.
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabContainer;
    private int tabHeight;
    /**
     * Index of the checked tab; setTabAdapter resets it to 0 each time it rebuilds.
     */
    private int selectedPosition;
    private OnTabChangeListener onTabChangeListener;

    public interface OnTabChangeListener {
        void onTabSelected(TabItemView tab, int position);

        void onTabReselected(TabItemView tab, int position);
    }

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Default 45 dp truncated to pixels; at density 2.75 that is (int) 123.75, which gives
        // 123.
        tabHeight = (int) (45 * getResources().getDisplayMetrics().density);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single direct child, so all tabs go inside this container.
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void setTabHeight(int px) {
        tabHeight = px;
    }

    public void setTabAdapter(TabProvider adapter) {
        // Drops the old tabs along with their listeners, so a second call fully replaces the
        // column.
        tabContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Final copies so each click listener captures its own index and view.
            final int position = i;
            final TextTabView tab = new TextTabView(getContext());
            tab.setTab(adapter.getTab(i));
            // Heights of 0 or less fall back to tabHeight.
            int height = adapter.getItemHeight(i) > 0 ? adapter.getItemHeight(i) : tabHeight;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == selectedPosition) {
                        if (onTabChangeListener != null) {
                            onTabChangeListener.onTabReselected(tab, position);
                        }
                        return;
                    }
                    // Checks and scrolls before notifying, so the listener sees the new selection
                    // already applied.
                    setTabSelected(position);
                    if (onTabChangeListener != null) {
                        onTabChangeListener.onTabSelected(tab, position);
                    }
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // Checks the first tab without calling the listener; with an empty adapter nothing is
        // checked and the posted scroll finds no child and returns.
        setTabSelected(0);
    }

    /** Checks the tab at position and scrolls it into view; the listener is not called. */
    public void setTabSelected(int position) {
        // A position outside the tabs checks none of them; the loop simply unchecks all.
        selectedPosition = position;
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        // Posted so it runs after layout, when the tab's top and bottom are known; it reads
        // selectedPosition at run time, so after several quick calls only the latest one counts.
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabContainer.getChildAt(selectedPosition);
                if (tab == null) {
                    return;
                }
                // Scrolls the least distance: it aligns the top when the tab is above the view and
                // the bottom when it is below; for example, bottom 900, scrollY 0 and height 600
                // scroll to 300.
                if (tab.getTop() < getScrollY()) {
                    smoothScrollTo(0, tab.getTop());
                } else if (tab.getBottom() > getScrollY() + getHeight()) {
                    smoothScrollTo(0, tab.getBottom() - getHeight());
                }
            }
        });
    }

    public int getTabCount() {
        return tabContainer.getChildCount();
    }

    public TabItemView getTabAt(int position) {
        // The cast holds because setTabAdapter adds only TextTabView children, which extend
        // TabItemView.
        return (TabItemView) tabContainer.getChildAt(position);
    }
}
