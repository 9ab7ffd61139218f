/*
 * Feeds VerticalTabLayout one text tab per first-level category, titled with the category's title
 * at 14 sp with fixed selected and normal colours. A height of 0 makes VerticalTabLayout fall back
 * to its own tab height, and no section is given.
 */
package com.obrinor.shoppingguide.page.index.category1.adapter;

import android.content.Context;
import android.graphics.Color;

import com.obrinor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout.TabParts;
import com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout.TabProvider;

import java.util.List;

/**
 * Tabs of the first-level categories, one per entry.
 */
public class CategoryLevel1Adapter implements TabProvider {

    private static final int SELECTED_COLOR = Color.parseColor("#FF4F4F");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    /**
     * Kept by reference; VerticalTabLayout reads it only inside setTabAdapter, so later changes
     * show only after the tabs are rebuilt.
     */
    private final List<CategoryLevel1> list;

    public CategoryLevel1Adapter(Context context, List<CategoryLevel1> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /** 0: the layout's tab height. */
    @Override
    public int getItemHeight(int position) {
        return 0;
    }

    @Override
    public TabParts.Tab getTab(int position) {
        // A new Tab on each call; 14 is the text size in sp that TextTabView.setTab applies.
        return new TabParts.Tab(list.get(position).getTitle(), SELECTED_COLOR, NORMAL_COLOR, 14);
    }

    @Override
    public TabParts.Section getSection(int position) {
        return null;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
