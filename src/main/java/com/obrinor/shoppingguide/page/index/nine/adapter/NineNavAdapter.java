/*
 * Shows one row per nav entry with its title and reports each click, by position, to the listener
 * given at construction. IndexNinePresenter turns that position into the ViewPager page with the
 * same index.
 */
package com.obrinor.shoppingguide.page.index.nine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.index.home.bean.HomePageModulesDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 九块九导航：图标和名称，点击选中对应的分页
 */
public class NineNavAdapter extends RecyclerView.Adapter<NineNavAdapter.NavViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    private List<HomePageModulesDataBean> navList = new ArrayList<>();
    private OnItemClickListener listener;

    public NineNavAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<HomePageModulesDataBean> list) {
        // Keeps the caller's own list, not a copy, then redraws every row.
        navList = list;
        notifyDataSetChanged();
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nine_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(final NavViewHolder holder, int position) {
        holder.tvName.setText(navList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows later moves of the row; if the
                // row has left the adapter, it is RecyclerView.NO_POSITION.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    static class NavViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        NavViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.nav_name);
        }
    }
}
