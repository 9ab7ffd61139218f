/*
 * Binds a list of NormGoodsBean to item_goods rows. manageMode shows or hides the checkbox on
 * every row at once. Checked state lives in checkedIds, keyed by goods id, rather than in the
 * views, so a recycled holder shows the right state for its new item. Goods that share an id also
 * share one checked state.
 */
package common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 商品列表的条目：标题、券后价、券和销量；失效的标出；管理模式下每条有勾选框
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {

    private List<NormGoodsBean> goodsList = new ArrayList<>();
    private boolean manageMode;
    // 管理模式下勾选的商品 id
    private Set<String> checkedIds = new HashSet<>();

    public void setData(List<NormGoodsBean> list) {
        // Copies the caller's list, so later changes the caller makes to it don't reach the
        // adapter; addData then appends to this copy.
        goodsList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<NormGoodsBean> list) {
        goodsList.addAll(list);
        // Rebinds every row instead of notifying only the appended range.
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getData() {
        // Returns the adapter's live list, not a copy.
        return goodsList;
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // checkedIds is not cleared here, so selections survive leaving and re-entering manage
        // mode.
        notifyDataSetChanged();
    }

    public Set<String> getCheckedIds() {
        // The live set: callers see every later toggle, and anything they change shows on the next
        // bind.
        return checkedIds;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.tvTitle.setText(goods.getTitle());
        holder.tvPrice.setText("¥" + goods.getPrice());
        holder.tvInfo.setText("券" + goods.getCoupon_value() + " 已售" + goods.getSales());
        holder.tvExpired.setVisibility(goods.isExpired() ? View.VISIBLE : View.GONE);
        holder.cbCheck.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // A click listener fires only on user taps, so this programmatic setChecked never changes
        // checkedIds.
        holder.cbCheck.setChecked(checkedIds.contains(goods.getId()));
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click is reported, the CheckBox has already toggled, so
                // isChecked is the new state.
                if (((CheckBox) v).isChecked()) {
                    checkedIds.add(goods.getId());
                } else {
                    checkedIds.remove(goods.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvPrice, tvInfo, tvExpired;
        CheckBox cbCheck;

        GoodsViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.goods_title);
            tvPrice = (TextView) itemView.findViewById(R.id.goods_price);
            tvInfo = (TextView) itemView.findViewById(R.id.goods_info);
            tvExpired = (TextView) itemView.findViewById(R.id.goods_expired);
            cbCheck = (CheckBox) itemView.findViewById(R.id.goods_check);
        }
    }
}
