/*
 * Converts dp to whole pixels using the system display density and rounding to the nearest pixel:
 * 10 dp at density 2.75 gives 27.5, which rounds to 28.
 */
package com.obrinor.shoppingguide.util.log;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
