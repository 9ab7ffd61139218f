/*
 * Fills and clears the annotated view fields of PinActivity. bind finds each view by resource id
 * in source, casts it to the field's type, and fails with the field's description if the view is
 * missing. unbind sets each field to null.
 */
package com.obrinor.shoppingguide.page.pin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;

public class PinActivity$$ViewBinder<T extends com.obrinor.shoppingguide.page.pin.PinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nq, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.nq, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.a25, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.a25, "field 'tv_title'");
    // The cast target comes from the field type, so a layout view of another type under this id,
    // or under the tab id, makes binding fail instead of filling img_title or tab.
    view = finder.findRequiredView(source, R.id.gd, "field 'img_title'");
    target.img_title = finder.castView(view, R.id.gd, "field 'img_title'");
    view = finder.findRequiredView(source, R.id.qb, "field 'linear_tab'");
    target.linear_tab = finder.castView(view, R.id.qb, "field 'linear_tab'");
    view = finder.findRequiredView(source, R.id.vf, "field 'tab'");
    target.tab = finder.castView(view, R.id.vf, "field 'tab'");
  }

  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.tv_title = null;
    target.img_title = null;
    target.linear_tab = null;
    target.tab = null;
  }
}
