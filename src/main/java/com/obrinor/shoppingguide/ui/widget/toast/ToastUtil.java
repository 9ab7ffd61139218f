/*
 * Shows a short toast through ShoppingGuideApp's context, so callers don't need a Context of their
 * own.
 */
package com.obrinor.shoppingguide.ui.widget.toast;

import android.widget.Toast;

import com.obrinor.shoppingguide.ShoppingGuideApp;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(ShoppingGuideApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
