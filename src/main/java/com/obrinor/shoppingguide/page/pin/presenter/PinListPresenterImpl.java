/*
 * Loads one pin group's goods into the list and keeps the page's loading, error and floating
 * position views in step. loadData posts a signed pin/goods request with the page position. On the
 * main thread it then either fills a lazily created GoodsAdapter or shows the error layout, whose
 * reload button starts a first-type load again. The adapter and the FloatPositionHelper are
 * created once and reused, and setPosition does nothing until the first list has arrived.
 */
package com.obrinor.shoppingguide.page.pin.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.pin.PinListView;
import com.obrinor.shoppingguide.util.recycler.FloatPositionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 拼团列表页
 */
public class PinListPresenterImpl implements PinListPresenter {

    private PinListView view;
    private GoodsAdapter adapter;
    private FloatPositionHelper floatHelper;

    public PinListPresenterImpl(PinListView view) {
        this.view = view;
    }

    /**
     * Shows the banner's placeholder above the list when the group has a banner (no image is loaded).
     */
    @Override
    public void start() {
        // The banner is searched within the swipe layout's parent, so it has to be inside that
        // parent's view tree.
        View banner = ((View) view.getSwipeLayout().getParent()).findViewById(R.id.pin_banner);
        banner.setVisibility(TextUtils.isEmpty(view.getBanner()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The group's goods in the group's order: 70004 the first load, 70001 a refresh.
     */
    @Override
    public void loadData(int loadType) {
        // Only the first load shows the full loading layout; a refresh relies on the swipe
        // layout's own indicator.
        if (loadType == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Any earlier error is hidden before the new request, so a retry starts clean.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("r", RequestSigner.encode("pin/goods"));
        // The position is sent as a decimal string, e.g. page 0 sends "0".
        requestMap.put("position", RequestSigner.encode(String.valueOf(view.getPosition())));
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
                        // Failures are not logged here; they go straight to the error layout.
                        showError();
                    }
                });
    }

    /**
     * Feeds the activity's float button the list's first visible position.
     */
    @Override
    public void setPosition(int position) {
        // Before the first list arrives there is no adapter, so the call is dropped.
        if (adapter == null) {
            return;
        }
        if (floatHelper == null) {
            RelativeLayout floatBase = view.getFloatBtnLayout();
            // The helper is built on first use from the float layout, the two text views found
            // inside it, and the back-to-top layout.
            floatHelper = new FloatPositionHelper(view.getRecyclerView(), floatBase, (TextView) floatBase.findViewById(R.id.xg),
                    (TextView) floatBase.findViewById(R.id.xh), view.getFloatBtnToTopLayout());
        }
        floatHelper.setPosition(position);
    }

    /**
     * A page going out of sight hides the shared float button; the page coming into sight sets it
     * again through setPosition.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (!visible) {
            // Becoming visible changes nothing here.
            view.getFloatBtnLayout().setVisibility(View.GONE);
        }
    }

    private void showList(List<NormGoodsBean> list) {
        view.getLoadingLayout().setVisibility(View.GONE);
        // Refresh is ended on both the success and the error path, so the swipe indicator stops
        // either way.
        view.getSwipeLayout().setRefreshing(false);
        if (adapter == null) {
            adapter = new GoodsAdapter();
            view.getRecyclerView().setAdapter(adapter);
        }
        // The same adapter instance receives every later list through setData.
        adapter.setData(list);
        // Reporting position 0 after new data builds the float helper on the first load and feeds
        // it the top of the list.
        setPosition(0);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set again on every error, and each set replaces the previous one, so one
        // click starts one reload.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry uses the first-load type, so the loading layout is shown again.
                loadData(70004);
            }
        });
    }
}
