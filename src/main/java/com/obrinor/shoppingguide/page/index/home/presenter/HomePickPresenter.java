/*
 * Fills the pick page list in two chained requests: first the coupon time slots, then the pick
 * goods for the first slot's round. The adapter and the reload click are set up on the first
 * loadData and reused afterwards, so loadData also serves refresh and retry. Views the host
 * interface does not expose are found by id under the parent of the refresh layout. updatePosition
 * builds its float position helper on first use.
 */
package com.obrinor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.home.RecyclerPageHost;
import com.obrinor.shoppingguide.page.index.home.bean.HomePickGoods;
import com.obrinor.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.recycler.FloatPositionHelper;

import java.util.HashMap;
import java.util.Map;

import common.adapter.GoodsAdapter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 首页精选列表
 */
public class HomePickPresenter {
    // Push 跳转的地址
    public static String pushUrl = "";

    private RecyclerPageHost view;
    private GoodsAdapter adapter;
    private FloatPositionHelper floatHelper;

    public HomePickPresenter(RecyclerPageHost view) {
        this.view = view;
    }

    /**
     * Reads the float button views from the host only on the first call; later calls move the same
     * helper.
     */
    public void updatePosition(int position) {
        if (floatHelper == null) {
            floatHelper = new FloatPositionHelper(view.getRecyclerView(), view.getFloatBtnLayout(),
                    view.getFloatBtnCurrentText(), view.getFloatBtnTotalText(), view.getFloatBtnToTopLayout());
        }
        floatHelper.setPosition(position);
    }

    /**
     * 先取优惠券时间段，再取最新一轮（第一个时间段）的精选商品和本轮节省
     */
    public void loadData() {
        // 出错面板和节省金额在列表的页面里，host 没有它们的 getter
        final View page = (View) view.getRefreshLayout().getParent();
        // adapter also acts as a first-run flag, so the reload listener is attached only once.
        if (adapter == null) {
            adapter = new GoodsAdapter();
            view.getRecyclerView().setAdapter(adapter);
            page.findViewById(R.id.ah).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
        // One api instance is kept so that the chained pick request is built on the same client.
        final ApiClient.Api api = ApiClient.create(ApiClient.BASE_URL);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestSigner.encode("home/coupon-times"));
        // subscribeOn applies to the whole chain, so both requests and the flatMap run on the io
        // scheduler; only the results come back on the main thread.
        api.postCouponTimes(RequestSigner.sign(map, view.getHostActivity()))
                .flatMap(new Func1<ResponseGetCouponTimes, Observable<ApiResponse<HomePickGoods>>>() {
                    @Override
                    public Observable<ApiResponse<HomePickGoods>> call(ResponseGetCouponTimes times) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("r", RequestSigner.encode("home/pick"));
                        // The round is the time of the first total_saving entry, turned into a
                        // string before encoding.
                        map.put("round", RequestSigner.encode(times.getData().getTotal_saving().get(0).getTime() + ""));
                        return api.postPickGoods(RequestSigner.sign(map, view.getHostActivity()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<HomePickGoods>>() {
                    @Override
                    public void call(ApiResponse<HomePickGoods> response) {
                        // The refresh spinner stops on every outcome, on this path and in the
                        // error handler.
                        view.getRefreshLayout().setRefreshing(false);
                        // The R.id.ly view is hidden for status 0 and shown for any other status;
                        // the error path shows it too.
                        page.findViewById(R.id.ly).setVisibility(response.getStatus() == 0 ? View.GONE : View.VISIBLE);
                        if (response.getStatus() == 0) {
                            // Success replaces the whole list and formats the saving amount into
                            // the pick_saving string.
                            adapter.setData(response.getData().getList());
                            ((TextView) page.findViewById(R.id.pick_saving)).setText(page.getContext()
                                    .getString(R.string.pick_saving, response.getData().getSaving()));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // 时间段的应答没有数据时也到这里
                        LogUtil.log("HomePickPresenter_loadData--error-->" + throwable);
                        view.getRefreshLayout().setRefreshing(false);
                        page.findViewById(R.id.ly).setVisibility(View.VISIBLE);
                    }
                });
    }

    public void handlePushJump(String url) {
        // Opens the url with an ACTION_VIEW intent, so the system picks the handler for its
        // scheme.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
