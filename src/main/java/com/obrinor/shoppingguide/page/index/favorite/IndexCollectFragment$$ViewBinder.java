/*
 * Wires the fragment's layout views into its fields and clears them again. bind looks up each of
 * the fragment's 34 view fields by resource id through the supplied Finder, casts the result to
 * the field's declared type and stores it on the target. unbind sets every one of those fields
 * back to null. The fragment calls bind from onCreateView once its root view exists and unbind
 * from onDestroyView, so the fields are non-null only between those two calls. The quoted field
 * name passed with each lookup only feeds the error message when a view is missing or has the
 * wrong type.
 */
package com.obrinor.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;

/**
 * T is bounded by IndexCollectFragment, so a subclass of the fragment reuses these assignments.
 * The fields are written directly, which is why they cannot be private in the fragment.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the cast on the next
        // line before it is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.xw, "field 'tvGoodsListTitle'");
        // castView returns the view as the field's declared type (TextView here). A layout that
        // puts a different widget under this id therefore fails during bind instead of at first
        // use.
        target.tvGoodsListTitle = finder.castView(view, R.id.xw, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.nq, "field 'linearRightBack'");
        target.linearRightBack = finder.castView(view, R.id.nq, "field 'linearRightBack'");
        view = finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
        target.linear_collect_manage = finder.castView(view, R.id.lj, "field 'linear_collect_manage'");
        view = finder.findRequiredView(source, R.id.wp, "field 'tv_collect_manage'");
        target.tv_collect_manage = finder.castView(view, R.id.wp, "field 'tv_collect_manage'");
        view = finder.findRequiredView(source, R.id.n_, "field 'linear_invalid_base'");
        target.linear_invalid_base = finder.castView(view, R.id.n_, "field 'linear_invalid_base'");
        view = finder.findRequiredView(source, R.id.na, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = finder.castView(view, R.id.na, "field 'linear_invalid_cbx'");
        view = finder.findRequiredView(source, R.id.ax, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = finder.castView(view, R.id.ax, "field 'checkbox_collect_invalid'");
        view = finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = finder.castView(view, R.id.wo, "field 'tv_collect_invalid_remind'");
        view = finder.findRequiredView(source, R.id.wl, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.wl, "field 'tv_collect_invalid_bracket1'");
        view = finder.findRequiredView(source, R.id.wn, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = finder.castView(view, R.id.wn, "field 'tv_collect_invalid_num'");
        view = finder.findRequiredView(source, R.id.wm, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.wm, "field 'tv_collect_invalid_bracket2'");
        view = finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
        target.linear_all_base = finder.castView(view, R.id.l9, "field 'linear_all_base'");
        view = finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
        target.linear_all_cbx = finder.castView(view, R.id.l_, "field 'linear_all_cbx'");
        view = finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = finder.castView(view, R.id.aw, "field 'checkbox_collect_all'");
        view = finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = finder.castView(view, R.id.wk, "field 'tv_collect_all_remind'");
        view = finder.findRequiredView(source, R.id.wh, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = finder.castView(view, R.id.wh, "field 'tv_collect_all_bracket1'");
        view = finder.findRequiredView(source, R.id.wj, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = finder.castView(view, R.id.wj, "field 'tv_collect_all_num'");
        view = finder.findRequiredView(source, R.id.wi, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = finder.castView(view, R.id.wi, "field 'tv_collect_all_bracket2'");
        view = finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
        target.linear_collect_delete = finder.castView(view, R.id.li, "field 'linear_collect_delete'");
        // recyclerGoodsList and mSwipeToLoadLayout are handed to the presenter for the goods list
        // and pull-to-refresh. initViews registers the fragment as refresh listener on the latter,
        // so it needs this assignment to have happened first.
        view = finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.ve, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.vb, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.sz, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.sz, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.m2, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.m2, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.xg, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.xg, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.xh, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.xh, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.m3, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.m3, "field 'linearFloatBtnToTop'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        // The error, loading and not-logged-in views bound from here down are likewise exposed to
        // the presenter through the fragment's getters.
        view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.br, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.br, "field 'tvLoadingMessage'");
        view = finder.findRequiredView(source, R.id.o1, "field 'linear_not_login'");
        target.linear_not_login = finder.castView(view, R.id.o1, "field 'linear_not_login'");
        view = finder.findRequiredView(source, R.id.am, "field 'btn_to_login'");
        target.btn_to_login = finder.castView(view, R.id.am, "field 'btn_to_login'");
    }

    /**
     * Called from the fragment's onDestroyView. It only drops references and does not touch the
     * views themselves, so the same fragment can be bound again to a newly created view.
     */
    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here; a field added to bind but not here would
        // keep the destroyed view tree reachable from the fragment.
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        // After this, every getter on the fragment returns null until the next bind, so presenter
        // work that outlives the view cannot rely on them.
        target.btn_to_login = null;
    }
}
