/*
 * Fills one round's goods list. initList attaches an empty GoodsAdapter and sets up
 * floating-button tracking; loadData then asks for the round's goods by its round_time and feeds
 * the converted items into that adapter. Answers come back on the main thread and are dropped once
 * the host's list view is gone; otherwise the loading and refresh indicators are stopped, and the
 * outcome is the list, an empty panel or an error panel with a retry. setListPosition forwards a
 * scroll position to a FloatPositionHelper that is created lazily on first use and reused
 * afterwards.
 */
package com.obrinor.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.obrinor.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.obrinor.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obrinor.shoppingguide.util.recycler.FloatPositionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢单场次商品列表
 */
public class IndexDdqNewListPresenter implements DdqListPresenter {

    private IndexDdqListView view;
    /**
     * Created by initList and stays attached to the RecyclerView; each successful load passes its
     * data into this same instance.
     */
    private GoodsAdapter adapter;
    /**
     * Built on the first setListPosition call that finds an adapter present, then kept for the
     * presenter's lifetime.
     */
    private FloatPositionHelper floatHelper;

    public IndexDdqNewListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setListPosition(int position) {
        BetterRecyclerView list = view.getRecyclerView();
        // No adapter means initList has not run yet, so the position is ignored and no helper is
        // created.
        if (list.getAdapter() == null) {
            return;
        }
        // the host's floating button; its xg/xh texts have no getter
        if (floatHelper == null) {
            RelativeLayout floatBase = view.getFloatBtnLayout();
            floatHelper = new FloatPositionHelper(list, floatBase, (TextView) floatBase.findViewById(R.id.xg),
                    (TextView) floatBase.findViewById(R.id.xh), view.getFloatBtnToTopLayout());
        }
        floatHelper.setPosition(position);
    }

    @Override
    public void initList() {
        adapter = new GoodsAdapter();
        view.getRecyclerView().setAdapter(adapter);
        // Reports position 0 right after attaching; since the adapter check now passes, this also
        // creates the float helper.
        setListPosition(0);
    }

    @Override
    public void loadData(final int loadType) {
        // 70004 first load (loading panel), 70001 pull to refresh
        if (loadType == 70004) {
            // Any other type, such as a pull refresh, keeps the list visible and relies on the
            // swipe layout's own spinner.
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides an earlier error before the new request goes out.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("r", RequestSigner.encode("ddq/goods"));
        // The round_time of this page's round, converted to a string and encoded like the route;
        // it ties the request to a single round.
        requestMap.put("round_time", RequestSigner.encode(String.valueOf(view.getRushBuyRound().getRound_time())));
        ApiClient.create(ApiClient.BASE_URL)
                .postDdqData(RequestSigner.sign(requestMap, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<DdqNewDataBean>>() {
                    @Override
                    public void call(ApiResponse<DdqNewDataBean> response) {
                        // the page may be gone before the answer comes
                        if (view.getRecyclerView() == null) {
                            return;
                        }
                        // Runs for both outcomes, so neither the loading panel nor the pull
                        // spinner stays on, whichever load type started the request.
                        endLoading();
                        // Only status 0 with data succeeds; on failure the adapter keeps whatever
                        // it showed before.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        List<NormGoodsBean> goodsList = new ArrayList<>();
                        List<DdqNewListBean> list = response.getData().getList();
                        // A null list is treated like an empty one, which yields no goods and
                        // shows the empty panel.
                        for (int i = 0; list != null && i < list.size(); i++) {
                            goodsList.add(toGoods(list.get(i)));
                        }
                        // Each success hands over a fresh list built only from this response.
                        adapter.setData(goodsList);
                        // The empty panel is visible exactly when the converted list has zero
                        // goods.
                        view.getEmptyBaseLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view.getRecyclerView() == null) {
                            return;
                        }
                        endLoading();
                        showError();
                    }
                });
    }

    private void endLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always uses the first-load type, so the loading panel appears even if the
                // failed request was a pull refresh.
                loadData(70004);
            }
        });
    }

    /**
     * Maps one API item to the shared goods model: image becomes pic, sell_num becomes sales, and
     * the numeric strings are parsed, so price "9.9" becomes 9.9 and sell_num "120" becomes 120.
     */
    private static NormGoodsBean toGoods(DdqNewListBean bean) {
        NormGoodsBean goods = new NormGoodsBean();
        goods.setId(bean.getGoods_id());
        goods.setTitle(bean.getTitle());
        goods.setPic(bean.getImage());
        goods.setPrice(Double.parseDouble(bean.getPrice()));
        goods.setCoupon_value(Double.parseDouble(bean.getCoupon_value()));
        goods.setSales(Integer.parseInt(bean.getSell_num()));
        return goods;
    }
}
