/*
 * Shows a clear button in the right compound drawable slot; updateClearIcon decides it again on
 * every text or focus change, and onTouchEvent treats a release over that slot as a clear.
 */
package com.obrinor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear button on the right (a grey dot) while it has text and focus; tapping
 * the button clears the text.
 */
public class CleanableEditText extends AppCompatEditText {

    private GradientDrawable clearDrawable;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 16 density-independent pixels in pixels, e.g. 48 at density 3.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearDrawable = new GradientDrawable();
        clearDrawable.setShape(GradientDrawable.OVAL);
        clearDrawable.setColor(Color.parseColor("#BBBBBB"));
        // Bounds are required because setCompoundDrawables draws at the drawable's own bounds, and
        // a GradientDrawable without a size has no intrinsic size.
        clearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // Left, top and bottom drawables are passed back unchanged, so only the right one is
        // swapped.
        setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            int end = getWidth() - getPaddingRight();
            // Only the horizontal span of the icon is tested: width 300, right padding 20 and a 48
            // px icon accept x from 232 to 280 at any height.
            if (event.getX() <= end && event.getX() >= end - right.getBounds().width()) {
                setText("");
                // Returning true skips the base handling of this release.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
