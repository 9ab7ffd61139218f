/*
 * Fills and clears the view fields of IndexNineNewFragment through ButterKnife's ViewBinder
 * interface. bind looks up each view by its resource id in source through the Finder, casts it to
 * the field's declared type and assigns it to the target. The text passed with each id names the
 * field, so a missing or wrongly typed view can be reported against that field. unbind sets the
 * same eight fields back to null, so the fragment keeps no view references after its view is torn
 * down. The ids here must stay in step with the @Bind annotations on the fragment, because this
 * class does not read those annotations.
 */
package com.obrinor.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;

/**
 * The bound T extends IndexNineNewFragment so that bind can write straight into the fragment's
 * package-private fields.
 */
public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView treats each view as mandatory, and castView then converts the result to
        // the field type, so a layout without R.id.st, or with another view class there, fails
        // during bind rather than later.
        target.recyclerNineNewNavigation = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.st, "field 'recyclerNineNewNavigation'"), R.id.st, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.vf, "field 'indicatorBase'"), R.id.vf, "field 'indicatorBase'");
        target.viewpager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.a3u, "field 'viewpager'"), R.id.a3u, "field 'viewpager'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nt, "field 'linearLoading'"), R.id.nt, "field 'linearLoading'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        // btnErrorReload and linearErrorReload are bound like the other views; this binder
        // attaches no click listener to them.
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    /**
     * ButterKnife.unbind(this) in the fragment's onDestroyView reaches this method, after which
     * every field listed here reads null.
     */
    @Override
    public void unbind(T target) {
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
