package common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的条目：标题、券后价、券和销量
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {

    private List<NormGoodsBean> goodsList = new ArrayList<>();

    public void setData(List<NormGoodsBean> list) {
        goodsList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<NormGoodsBean> list) {
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getData() {
        return goodsList;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        NormGoodsBean goods = goodsList.get(position);
        holder.tvTitle.setText(goods.getTitle());
        holder.tvPrice.setText("¥" + goods.getPrice());
        holder.tvInfo.setText("券" + goods.getCoupon_value() + " 已售" + goods.getSales());
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvPrice, tvInfo;

        GoodsViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.goods_title);
            tvPrice = (TextView) itemView.findViewById(R.id.goods_price);
            tvInfo = (TextView) itemView.findViewById(R.id.goods_info);
        }
    }
}
