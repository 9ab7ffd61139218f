/*
 * Loads one category's goods into a grid list page by page and keeps the loading, refresh and
 * error views in step. initList must run before any load completes or the list scrolls, because
 * those paths use the adapter. A first load or a reorder fetches page 1 and replaces the list;
 * scrolling to the end fetches the next page and appends it. The fields page, order, loading and
 * hasMore are shared by the scroll listener and the response callbacks, which all run on the main
 * thread.
 */
package com.obrinor.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.home.GoodsListHost;
import com.obrinor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.recycler.FloatPositionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页分类商品列表
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    // 70002 首次加载（显示加载中），70001 下拉刷新，70003 加载下一页
    private static final int LOAD_MORE = 70003;
    /**
     * Sent as page_size, and the size of each response is compared with it to set hasMore.
     */
    private static final int PAGE_SIZE = 10;

    private GoodsListHost view;
    private GoodsAdapter adapter;
    private FloatPositionHelper floatHelper;
    /**
     * The last page that loaded successfully. It changes only on success, so a failed next-page
     * load retries the same page number.
     */
    private int page = 1;
    private int order = GoodsListOrderByView.ORDER_COMPOSITE;
    /**
     * Set when a request starts and cleared in loadEnded; the scroll listener checks it so
     * scrolling starts no next-page load while one is pending.
     */
    private boolean loading;
    // 上一页满页时才可能还有下一页
    private boolean hasMore;

    public HomeCategoryPresenterImpl(GoodsListHost view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        // Created on the first call, which reads the float button views from the host at that
        // moment; later calls reuse those same views.
        if (floatHelper == null) {
            floatHelper = new FloatPositionHelper(view.getRecyclerView(), view.getFloatBtnLayout(),
                    view.getFloatBtnCurrentText(), view.getFloatBtnTotalText(), view.getFloatBtnToTopLayout());
        }
        floatHelper.setPosition(position);
    }

    @Override
    public void initList() {
        adapter = new GoodsAdapter();
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initListEvents() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(int newOrder) {
                order = newOrder;
                // A new order starts over from page 1 with the loading layout shown.
                loadData(70002);
            }
        });
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 items, a downward scroll that makes position 19 visible
                // requests page + 1. hasMore is false until the first success, so no next-page
                // load happens before then.
                if (dy > 0 && !loading && hasMore
                        && view.getGridLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadData(LOAD_MORE);
                }
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(final int loadType) {
        // Example: with page at 3, LOAD_MORE asks for page 4, while 70002 or 70001 ask for page 1.
        final int requestPage = loadType == LOAD_MORE ? page + 1 : 1;
        loading = true;
        if (loadType == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestSigner.encode("goods/list"));
        map.put("cid", RequestSigner.encode(view.getPageTag()));
        // sort, page and page_size are sent as decimal strings, passed through the same encoding
        // as the route.
        map.put("sort", RequestSigner.encode(order + ""));
        map.put("page", RequestSigner.encode(requestPage + ""));
        map.put("page_size", RequestSigner.encode(PAGE_SIZE + ""));
        ApiClient.create(ApiClient.BASE_URL)
                .postGoodsList(RequestSigner.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        if (response.getStatus() != 0) {
                            loadFailed();
                            return;
                        }
                        List<NormGoodsBean> list = response.getData();
                        // Page 1 replaces the list, so a refresh or reorder drops earlier pages;
                        // later pages are appended.
                        if (requestPage == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        page = requestPage;
                        // Example: a page of 10 items sets hasMore to true; a page of 7 sets it to
                        // false and stops scroll loads until a page 1 load recomputes it.
                        hasMore = list.size() == PAGE_SIZE;
                        loadEnded();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HomeCategoryPresenterImpl_loadData--error-->" + throwable);
                        loadFailed();
                    }
                });
    }

    private void loadEnded() {
        loading = false;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
    }

    /**
     * Runs for both a nonzero status and a thrown error, for every load type including a next
     * page, so the error layout can show over an already filled list.
     */
    private void loadFailed() {
        loadEnded();
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }
}
