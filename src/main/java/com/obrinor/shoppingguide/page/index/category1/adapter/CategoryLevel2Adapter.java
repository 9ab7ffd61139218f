/*
 * Turns a list of CategoryLevel2 rows into RecyclerView items. Each row's item_type doubles as the
 * view type, onCreateViewHolder maps it to one of three layouts, and onBindViewHolder sets only
 * the title text. Holders are anonymous subclasses because RecyclerView.ViewHolder is abstract.
 */
package com.obrinor.shoppingguide.page.index.category1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.util.List;

/**
 * 二级分类的行：item_type 4 标题, 2 图片, 1 图标+二级分类名；图片只显示占位
 */
public class CategoryLevel2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryLevel2> list;

    public CategoryLevel2Adapter(List<CategoryLevel2> list) {
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning item_type directly means RecyclerView recycles views only between rows of the
        // same type.
        return list.get(position).getItem_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 4 gives the title layout, 2 the banner layout, and anything else, type 1 included, the
        // sub layout.
        int layout = viewType == 4 ? R.layout.item_category_title
                : viewType == 2 ? R.layout.item_category_banner : R.layout.item_category_sub;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Looked up on every bind; the null check lets a layout without a category_name view bind
        // without error.
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.category_name);
        if (tvName != null) {
            tvName.setText(list.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
