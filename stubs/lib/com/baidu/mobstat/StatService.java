// Stand-in for the analytics SDK class com.baidu.mobstat.StatService, written for this project
// (the SDK is not served by any registry). It only logs the page events.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }
}
