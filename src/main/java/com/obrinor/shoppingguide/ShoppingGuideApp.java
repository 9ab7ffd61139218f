package com.obrinor.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the static utilities that take none.
 */
public class ShoppingGuideApp extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
