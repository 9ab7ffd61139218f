/*
 * Binds and releases IndexHomeFragment's annotated view fields: bind looks up each id in source
 * through the Finder and casts the result to the field's type, and unbind sets the same sixteen
 * fields back to null. The ids and field names here mirror the @Bind annotations in
 * IndexHomeFragment, so adding, removing or renaming a bound field needs matching edits in that
 * class and in both methods here.
 */
package com.obrinor.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.ui.widget.DragFloatView;

/**
 * The bound type is any IndexHomeFragment or subclass; the fields are written directly, so they
 * must stay non-private in that class.
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; findRequiredView fails when the id is absent from
        // source, and the quoted field description names the missing field in that error.
        View view;
        view = finder.findRequiredView(source, R.id.qj, "field 'linearTitleSearchBac'");
        // castView checks the found view against the field's type and fails, again naming the
        // field, when the layout holds a different widget class under that id.
        target.linearTitleSearchBac = finder.<LinearLayout>castView(view, R.id.qj, "field 'linearTitleSearchBac'");
        view = finder.findRequiredView(source, R.id.a1j, "field 'tvTitleSearchDesc'");
        target.tvTitleSearchDesc = finder.<TextView>castView(view, R.id.a1j, "field 'tvTitleSearchDesc'");
        view = finder.findRequiredView(source, R.id.qg, "field 'linearTitleFoot'");
        target.linearTitleFoot = finder.<LinearLayout>castView(view, R.id.qg, "field 'linearTitleFoot'");
        view = finder.findRequiredView(source, R.id.qs, "field 'linearTodayDeploy'");
        target.linearTodayDeploy = finder.<LinearLayout>castView(view, R.id.qs, "field 'linearTodayDeploy'");
        view = finder.findRequiredView(source, R.id.vf, "field 'tab'");
        target.tab = finder.<FrameLayout>castView(view, R.id.vf, "field 'tab'");
        view = finder.findRequiredView(source, R.id.qb, "field 'linearTab'");
        target.linearTab = finder.<LinearLayout>castView(view, R.id.qb, "field 'linearTab'");
        view = finder.findRequiredView(source, R.id.qc, "field 'linear_tab_pick'");
        target.linear_tab_pick = finder.<LinearLayout>castView(view, R.id.qc, "field 'linear_tab_pick'");
        view = finder.findRequiredView(source, R.id.a24, "field 'tv_tab_pick'");
        target.tv_tab_pick = finder.<TextView>castView(view, R.id.a24, "field 'tv_tab_pick'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.<ImageView>castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.<TextView>castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = finder.<Button>castView(view, R.id.ah, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.<LinearLayout>castView(view, R.id.ly, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.c_, "field 'dragFloatViewBase'");
        target.dragFloatViewBase = finder.<DragFloatView>castView(view, R.id.c_, "field 'dragFloatViewBase'");
        view = finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'");
        target.linearFloatClose = finder.<LinearLayout>castView(view, R.id.m4, "field 'linearFloatClose'");
        view = finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'");
        target.imageFloatContent = finder.<ImageView>castView(view, R.id.ei, "field 'imageFloatContent'");
        // The last field is a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.a3e, "field 'viewCutLineIndicator'");
        target.viewCutLineIndicator = view;
    }

    /**
     * Reached through ButterKnife.unbind in the fragment's onDestroyView; nulling each field drops
     * the fragment's references to the destroyed view tree, and any later use of these fields
     * before another bind meets null.
     */
    @Override
    public void unbind(T target) {
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
