/*
 * Converts dp to whole pixels with the system density; 14 dp at density 2.75 gives 38.5, which
 * rounds up to 39.
 */
package com.obrinor.shoppingguide.page.index.category.util;

import android.content.res.Resources;

public class DimenUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
