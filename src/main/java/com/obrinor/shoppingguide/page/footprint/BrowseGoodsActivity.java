/*
 * Shows the logged-in user's browsed goods in a single list with a back button. It has no
 * presenter and makes its one request in initData, filling the adapter on success or showing a
 * toast otherwise.
 */
package com.obrinor.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.ui.activity.base.BaseActivity;
import com.obrinor.shoppingguide.ui.widget.toast.ToastUtil;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.log.LoginChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 足迹
 */
public class BrowseGoodsActivity extends BaseActivity {

    /**
     * Holds the goods; a successful answer replaces its data.
     */
    private GoodsAdapter adapter = new GoodsAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) findViewById(R.id.browse_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The back view is the only view given this listener, so onClick can finish without
        // checking the id.
        findViewById(R.id.browse_back).setOnClickListener(this);
    }

    // 未登录时列表为空
    @Override
    protected void initData() {
        // No message is shown in this case either.
        if (!LoginChecker.isLoggedIn(this)) {
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("r", RequestSigner.encode("user/goods"));
        // Uses the same user/goods action as the collection screen, with list set to "browsed"
        // instead of "favourites".
        requestMap.put("list", RequestSigner.encode("browsed"));
        // The callbacks run on the main thread, as the adapter and the toasts require.
        ApiClient.create(ApiClient.BASE_URL)
                .postGoodsList(RequestSigner.sign(requestMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        if (response.getStatus() == 0) {
                            adapter.setData(response.getData());
                        } else {
                            // A non-zero status shows the server's message and leaves the list
                            // unchanged.
                            ToastUtil.show(response.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("BrowseGoodsActivity-load-->" + throwable);
                        // Failures are logged and reported with a fixed network-error toast.
                        ToastUtil.show("网络异常");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
