/*
 * Fills and clears the annotated view fields of UserSettingActivity: bind looks up each view by
 * its resource id in source and casts it to the field's type, and unbind sets every field back to
 * null.
 */
package com.obrinor.shoppingguide.page.personal.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;

public class UserSettingActivity$$ViewBinder<T extends com.obrinor.shoppingguide.page.personal.setting.UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, so a view missing from the layout makes binding fail with
    // an error naming the field from the description string, rather than leaving the field null.
    View view;
    view = finder.findRequiredView(source, R.id.nq, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.nq, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.a2p, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.a2p, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.py, "field 'linear_setting_edt_pass'");
    target.linear_setting_edt_pass = finder.castView(view, R.id.py, "field 'linear_setting_edt_pass'");
    view = finder.findRequiredView(source, R.id.px, "field 'linear_setting_clear_cache'");
    target.linear_setting_clear_cache = finder.castView(view, R.id.px, "field 'linear_setting_clear_cache'");
    view = finder.findRequiredView(source, R.id.a1l, "field 'tv_setting_cache_size'");
    target.tv_setting_cache_size = finder.castView(view, R.id.a1l, "field 'tv_setting_cache_size'");
    view = finder.findRequiredView(source, R.id.a1m, "field 'tv_setting_logout'");
    target.tv_setting_logout = finder.castView(view, R.id.a1m, "field 'tv_setting_logout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's view getters return null, so nothing may touch these views until
    // bind runs again.
    target.linearLeftBack = null;
    target.tvTopTitle = null;
    target.linear_setting_edt_pass = null;
    target.linear_setting_clear_cache = null;
    target.tv_setting_cache_size = null;
    target.tv_setting_logout = null;
  }
}
