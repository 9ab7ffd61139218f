// Stand-in for the analytics SDK class com.xckj.stat.sdk.agent.StatAgent, written for this
// project (the SDK is not served by any registry). It only records the current page and logs.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    private static final String TAG = "StatAgent";

    private static String currentPage;

    public static void onPageStart(String pageName) {
        currentPage = pageName;
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd() {
        Log.d(TAG, "onPageEnd " + currentPage);
        currentPage = null;
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "onEvent " + eventId + " " + label);
    }

    public static void onPageVisible() {
        Log.d(TAG, "onPageVisible " + currentPage);
    }
}
