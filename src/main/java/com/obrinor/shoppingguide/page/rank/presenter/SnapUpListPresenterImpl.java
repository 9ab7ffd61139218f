/*
 * Loads one category's goods, sorted by sales, into the rank list and manages its loading, empty,
 * error and floating position views. requestData posts a signed goods/list request with the
 * category id and the sales sort. On the main thread it then fills a lazily created GoodsAdapter
 * or shows the error layout. showLoading is a separate call, so callers show the loading state
 * themselves before a first load, as the reload button does.
 */
package com.obrinor.shoppingguide.page.rank.presenter;

import android.view.View;

import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.rank.SnapUpListView;
import com.obrinor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obrinor.shoppingguide.util.recycler.FloatPositionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 榜单列表页
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private SnapUpListView view;
    private GoodsAdapter adapter;
    private FloatPositionHelper floatHelper;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        // Showing the loading state also hides any earlier error layout.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
    }

    /**
     * The category's goods ranked by sales: 70004 the first load, 70001 a refresh.
     */
    @Override
    public void requestData(int loadType) {
        // loadType is not read, so a first load and a refresh send the same request.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("r", RequestSigner.encode("goods/list"));
        // The category id is sent as a decimal string.
        requestMap.put("cid", RequestSigner.encode(String.valueOf(view.getCategoryId())));
        // The sort value is always the sales order, turned into a string by concatenating an empty
        // string.
        requestMap.put("sort", RequestSigner.encode(GoodsListOrderByView.ORDER_SALES + ""));
        ApiClient.create(ApiClient.BASE_URL)
                .postGoodsList(RequestSigner.sign(requestMap, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        if (response.getStatus() == 0) {
                            showList(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors go to the error layout without logging.
                        showError();
                    }
                });
    }

    /**
     * Feeds the activity's float button the list's first visible position.
     */
    @Override
    public void setPage(int position) {
        // Without an adapter there is no list yet, so the call is dropped.
        if (adapter == null) {
            return;
        }
        if (floatHelper == null) {
            // The helper is built once from the view's float button parts and reused for later
            // positions.
            floatHelper = new FloatPositionHelper(view.getRecyclerView(), view.getFloatBtnLayout(),
                    view.getFloatBtnCurrentText(), view.getFloatBtnTotalText(), view.getFloatBtnToTopLayout());
        }
        floatHelper.setPosition(position);
    }

    private void showList(List<NormGoodsBean> list) {
        view.getLoadingLayout().setVisibility(View.GONE);
        // Refresh is ended on both paths, so the swipe indicator stops either way.
        view.getSwipeToLoadLayout().setRefreshing(false);
        if (adapter == null) {
            adapter = new GoodsAdapter();
            view.getRecyclerView().setAdapter(adapter);
        }
        adapter.setData(list);
        // An empty list keeps the adapter but shows the empty layout; a non-empty list hides it
        // again.
        view.getEmptyBaseLayout().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        setPage(0);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Each error sets a new listener, which replaces the old one.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry shows loading itself, because requestData does not.
                showLoading();
                requestData(70004);
            }
        });
    }
}
