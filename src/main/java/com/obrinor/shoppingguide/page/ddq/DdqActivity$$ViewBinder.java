/*
 * Fills and clears DdqActivity's view fields through Butter Knife. bind looks up nine views by
 * resource id in source and casts each into the matching field of target. unbind sets the same
 * nine fields back to null. The ids here must stay equal to the @Bind ids on DdqActivity's fields,
 * and bind must run before anything reads those fields.
 */
package com.obrinor.shoppingguide.page.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class DdqActivity$$ViewBinder<T extends com.obrinor.shoppingguide.page.ddq.DdqActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source.
   * castView reports the same description when the view is not of the field's type. Either way, a
   * layout mismatch shows up at bind time rather than as a later null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.linear_left_back = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nq, "field 'linear_left_back'"), R.id.nq, "field 'linear_left_back'");
    target.relativeTabBac = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tl, "field 'relativeTabBac'"), R.id.tl, "field 'relativeTabBac'");
    target.recIndicator = (RecyclerIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.sq, "field 'recIndicator'"), R.id.sq, "field 'recIndicator'");
    target.viewpager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.a3u, "field 'viewpager'"), R.id.a3u, "field 'viewpager'");
    target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nt, "field 'linearLoading'"), R.id.nt, "field 'linearLoading'");
    target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
    target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
    target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
    target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
  }

  /**
   * Drops every view reference, so the target holds no views after unbinding and any later read of
   * these fields gets null.
   */
  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
