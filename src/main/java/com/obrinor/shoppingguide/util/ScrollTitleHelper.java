package com.obrinor.shoppingguide.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/**
 * Fades the title bar's background in as the page scrolls down: fully clear at the top,
 * fully shown from 100dp on.
 */
public class ScrollTitleHelper {

    public static void changeTitleOnScroll(Context context, int y, int oldY, LinearLayout titleBar) {
        float full = 100 * context.getResources().getDisplayMetrics().density;
        int alpha = (int) (Math.min(Math.max(y, 0), full) / full * 255);
        Drawable background = titleBar.getBackground();
        if (background != null) {
            background.mutate().setAlpha(alpha);
        } else {
            titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
    }
}
