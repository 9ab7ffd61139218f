/*
 * Declares the views and launch data that a settings presenter reads from its screen, so the
 * presenter can drive the screen without using the activity class.
 */
package com.obrinor.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 个人中心-设置
 *
 */

public interface SettingView {
    Activity getActivity();

    Intent getLaunchIntent();

    LinearLayout getEditPassLayout();

    LinearLayout getClearCacheLayout();

    TextView getCacheSizeText();

    TextView getLogoutText();
}
