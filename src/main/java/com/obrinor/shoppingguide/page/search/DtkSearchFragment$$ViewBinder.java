/*
 * Connects the search fragment's view fields to views found under a layout root by resource id,
 * and disconnects them again. bind looks each id up with findRequiredView and then castView, which
 * converts the result to the type of the field it is assigned to. unbind sets every field that
 * bind filled back to null, so the fragment keeps no reference to a released view tree. Both
 * methods cover the same nineteen fields; a field added to one must also be added to the other, or
 * it stays unbound or keeps a stale view.
 */
package com.obrinor.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The target's fields have no access modifier, so this binder can assign them directly only
 * because it is in the same package as DtkSearchFragment.
 */
public class DtkSearchFragment$$ViewBinder<T extends com.obrinor.shoppingguide.page.search.DtkSearchFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the root that the ids are searched under; each lookup is independent, so the order
     * of the assignments does not matter.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The "field '…'" text is only used to name the field in the error raised when the id is
        // missing. A missing id stops bind partway, leaving fields assigned before it set and
        // those after it null.
        target.linear_left_back = finder.castView((View) finder.findRequiredView(
                source, R.id.nq, "field 'linear_left_back'"), R.id.nq, "field 'linear_left_back'");
        target.linearSearchEditBac = finder.castView((View) finder.findRequiredView(
                source, R.id.ps, "field 'linearSearchEditBac'"), R.id.ps, "field 'linearSearchEditBac'");
        // castView must produce a CleanableEditText here, so the view with this id in the layout
        // has to be that widget type, not a plain EditText.
        target.edtSearchKeyword = finder.castView((View) finder.findRequiredView(
                source, R.id.cr, "field 'edtSearchKeyword'"), R.id.cr, "field 'edtSearchKeyword'");
        target.linearSearchTvBac = finder.castView((View) finder.findRequiredView(
                source, R.id.pt, "field 'linearSearchTvBac'"), R.id.pt, "field 'linearSearchTvBac'");
        target.tvSearchKeyword = finder.castView((View) finder.findRequiredView(
                source, R.id.a1j, "field 'tvSearchKeyword'"), R.id.a1j, "field 'tvSearchKeyword'");
        target.linearRightIconSearch = finder.castView((View) finder.findRequiredView(
                source, R.id.pk, "field 'linearRightIconSearch'"), R.id.pk, "field 'linearRightIconSearch'");
        target.layout_search_word_relative = finder.castView((View) finder.findRequiredView(
                source, R.id.kt, "field 'layout_search_word_relative'"), R.id.kt, "field 'layout_search_word_relative'");
        target.list_relative_search_word = finder.castView((View) finder.findRequiredView(
                source, R.id.rh, "field 'list_relative_search_word'"), R.id.rh, "field 'list_relative_search_word'");
        target.searchHistoryScrollview = finder.castView((View) finder.findRequiredView(
                source, R.id.uh, "field 'searchHistoryScrollview'"), R.id.uh, "field 'searchHistoryScrollview'");
        target.linearHotList = finder.castView((View) finder.findRequiredView(
                source, R.id.n6, "field 'linearHotList'"), R.id.n6, "field 'linearHotList'");
        target.tvSearchHot = finder.castView((View) finder.findRequiredView(
                source, R.id.a1i, "field 'tvSearchHot'"), R.id.a1i, "field 'tvSearchHot'");
        // The three TagFlowLayout fields bound here and below are the hot, category and history
        // tag areas that the presenter fills.
        target.flowlayoutSearchHot = finder.castView((View) finder.findRequiredView(
                source, R.id.di, "field 'flowlayoutSearchHot'"), R.id.di, "field 'flowlayoutSearchHot'");
        target.linearCategoryList = finder.castView((View) finder.findRequiredView(
                source, R.id.lg, "field 'linearCategoryList'"), R.id.lg, "field 'linearCategoryList'");
        target.tvSearchCategory = finder.castView((View) finder.findRequiredView(
                source, R.id.a1g, "field 'tvSearchCategory'"), R.id.a1g, "field 'tvSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView((View) finder.findRequiredView(
                source, R.id.dg, "field 'flowlayoutSearchCategory'"), R.id.dg, "field 'flowlayoutSearchCategory'");
        target.linearHistoryList = finder.castView((View) finder.findRequiredView(
                source, R.id.mx, "field 'linearHistoryList'"), R.id.mx, "field 'linearHistoryList'");
        target.tvSearchHistory = finder.castView((View) finder.findRequiredView(
                source, R.id.a1h, "field 'tvSearchHistory'"), R.id.a1h, "field 'tvSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView((View) finder.findRequiredView(
                source, R.id.dh, "field 'flowlayoutSearchHistory'"), R.id.dh, "field 'flowlayoutSearchHistory'");
        target.linearClearHistory = finder.castView((View) finder.findRequiredView(
                source, R.id.lh, "field 'linearClearHistory'"), R.id.lh, "field 'linearClearHistory'");
    }

    /**
     * Must stay in step with bind: every field assigned there is cleared here.
     */
    @Override
    public void unbind(T target) {
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
