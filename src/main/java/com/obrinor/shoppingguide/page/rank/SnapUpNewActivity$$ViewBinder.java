/*
 * Connects SnapUpNewActivity's four annotated fields to views in its layout. bind finds each view
 * by resource id in source, fails if one is missing, and casts it to the field's type. unbind sets
 * all four fields back to null. Each id must match the @Bind id on the activity's field.
 */
package com.obrinor.shoppingguide.page.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tab container is bound as a plain FrameLayout; the tab strip itself is inflated into it
    // later in init.
    view = finder.findRequiredView(source, R.id.pz, "field 'linear_snap_up_back'");
    target.linear_snap_up_back = finder.castView(view, R.id.pz, "field 'linear_snap_up_back'");
    view = finder.findRequiredView(source, R.id.a1o, "field 'tv_snap_up_new_title'");
    target.tv_snap_up_new_title = finder.castView(view, R.id.a1o, "field 'tv_snap_up_new_title'");
    view = finder.findRequiredView(source, R.id.g6, "field 'img_snap_up_new_title'");
    target.img_snap_up_new_title = finder.castView(view, R.id.g6, "field 'img_snap_up_new_title'");
    view = finder.findRequiredView(source, R.id.vf, "field 'tab'");
    target.tab = finder.castView(view, R.id.vf, "field 'tab'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields bind set.
    target.linear_snap_up_back = null;
    target.tv_snap_up_new_title = null;
    target.img_snap_up_new_title = null;
    target.tab = null;
  }
}
