/*
 * Forwards every scroll offset change, with new and old values, to one optional listener.
 */
package com.obrinor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes to a listener.
 */
public class NotifyingScrollView extends ScrollView {

    /**
     * A single listener; setting another replaces it, and null stops the reports.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Fires for every change of scroll position, whether from touch, fling or code, after the
        // base class has handled it.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
