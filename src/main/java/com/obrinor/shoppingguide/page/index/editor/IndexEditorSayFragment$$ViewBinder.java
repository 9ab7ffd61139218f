/*
 * Binds the seven @Bind fields of IndexEditorSayFragment to views found in source by id, and
 * clears them again on unbind; webView is not among them.
 */
package com.obrinor.shoppingguide.page.index.editor;

import android.view.View;

import com.dataoke.shoppingguide.app681307.R;

public class IndexEditorSayFragment$$ViewBinder<T extends com.obrinor.shoppingguide.page.index.editor.IndexEditorSayFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from source, and castView throws when the
     * view's class does not match the field, each naming the field through the description string;
     * so every listed id must exist in the inflated layout.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.tvWebTitle = finder.castView((View) finder.findRequiredView(source, R.id.gi, "field 'tvWebTitle'"), R.id.gi, "field 'tvWebTitle'");
        target.progressBarWeb = finder.castView((View) finder.findRequiredView(source, R.id.sc, "field 'progressBarWeb'"), R.id.sc, "field 'progressBarWeb'");
        target.mSwipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'"), R.id.vb, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    /**
     * Nulls the same seven fields that bind set, so the views can be collected once the hierarchy
     * is gone; the target itself is not released.
     */
    @Override
    public void unbind(T target) {
        target.tvWebTitle = null;
        target.progressBarWeb = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
