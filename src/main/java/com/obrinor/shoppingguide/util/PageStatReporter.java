package com.obrinor.shoppingguide.util;

import android.content.Context;

import com.obrinor.shoppingguide.util.log.LogUtil;

/**
 * The app's own page and event report, recorded to the log.
 */
public class PageStatReporter {

    public static void reportPage(Context context, String pageName) {
        LogUtil.info("page: " + pageName);
    }

    public static void reportEvent(Context context, String userId, String event) {
        LogUtil.info("event: " + event + " user: " + userId);
    }
}
