/*
 * Shows one first-level category's rows as a vertical list. newInstance stores the
 * CategoryLevel2Base in the fragment arguments, and onCreateView reads it back and hands its row
 * list to a CategoryLevel2Adapter inside a RecyclerView built in code. Keeping the data in
 * arguments rather than in a field lets the system rebuild the fragment with the same page after
 * recreation.
 */
package com.obrinor.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrinor.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.obrinor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

/**
 * 二级分类的一页：一个一级分类下的标题、图片和二级分类行
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base categoryLevel2Base) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView, and the bean must be Serializable,
        // which is why CategoryLevel2Base and its CategoryLevel2 rows implement it.
        args.putSerializable("category_level2", categoryLevel2Base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Precondition: the fragment was created through newInstance, so the arguments exist and
        // carry this key.
        CategoryLevel2Base categoryLevel2Base = (CategoryLevel2Base) getArguments().getSerializable("category_level2");
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CategoryLevel2Adapter(categoryLevel2Base.getCategoryLevel2()));
        return recyclerView;
    }
}
