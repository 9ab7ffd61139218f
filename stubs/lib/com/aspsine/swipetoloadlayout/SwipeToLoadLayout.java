// Stand-in for the pull-to-refresh layout of com.aspsine.swipetoloadlayout, written for this
// project (the library is not served by any registry). The support library's SwipeRefreshLayout
// does the real work.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The inherited SwipeRefreshLayout.OnRefreshListener hides the simple name here.
    public void setOnRefreshListener(final com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        if (listener == null) {
            super.setOnRefreshListener(null);
            return;
        }
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
