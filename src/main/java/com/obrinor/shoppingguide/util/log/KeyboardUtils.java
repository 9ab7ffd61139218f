/*
 * Hides the soft keyboard for the window that holds the given view.
 */
package com.obrinor.shoppingguide.util.log;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void closeKeyboard(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flags go unchanged to InputMethodManager.hideSoftInputFromWindow.
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
