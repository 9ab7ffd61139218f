/*
 * Reuses the home category list page under the nine tab and swaps only the float button views for
 * those from IndexNineNewFragment's static getters, so every nine page drives the same set of
 * float buttons.
 */
package com.obrinor.shoppingguide.page.index.nine;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.index.home.HomeCategoryFragment;

/**
 * 九块九分页：首页分类商品列表，悬浮位置按钮用九块九标签页自己的
 */
public class NineCategoryFragment extends HomeCategoryFragment {

    public static NineCategoryFragment newInstance(String categoryName, int indexCategory) {
        NineCategoryFragment fragment = new NineCategoryFragment();
        // Builds a throwaway HomeCategoryFragment only to copy its argument bundle, so both
        // classes read the same arguments.
        fragment.setArguments(HomeCategoryFragment.newInstance(categoryName, indexCategory).getArguments());
        return fragment;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNewFragment.getFloatBtnLayout();
    }

    @Override
    public TextView getFloatBtnCurrentText() {
        // Both number texts are looked up by id inside the shared number layout each time they are
        // requested.
        return (TextView) IndexNineNewFragment.getFloatBtnNumLayout().findViewById(R.id.xg);
    }

    @Override
    public TextView getFloatBtnTotalText() {
        return (TextView) IndexNineNewFragment.getFloatBtnNumLayout().findViewById(R.id.xh);
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNewFragment.getFloatBtnToTopLayout();
    }
}
