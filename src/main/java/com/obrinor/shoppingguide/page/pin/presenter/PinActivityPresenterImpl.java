/*
 * Builds the pin page's tabs from the server. start posts a signed pin/groups request on an IO
 * thread. On a status-0 reply, handled on the main thread, setPages turns each group into a list
 * fragment and a tab title. Any other status or an error leaves the pager without pages, and
 * errors are only logged.
 */
package com.obrinor.shoppingguide.page.pin.presenter;

import android.support.v4.app.Fragment;

import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.pin.PinListFragment;
import com.obrinor.shoppingguide.page.pin.PinView;
import com.obrinor.shoppingguide.page.pin.bean.PinGroupBean;
import com.obrinor.shoppingguide.ui.adapter.PageFragmentAdapter;
import com.obrinor.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 拼团页
 */
public class PinActivityPresenterImpl implements PinActivityPresenter {

    private PinView view;

    public PinActivityPresenterImpl(PinView view) {
        this.view = view;
    }

    /**
     * Asks the server for the pin groups. They arrive on the main looper after the activity's
     * onCreate has assigned the pager, and then give one page each.
     */
    @Override
    public void start() {
        Map<String, Object> requestMap = new HashMap<>();
        // The map holds only the route before signing.
        requestMap.put("r", RequestSigner.encode("pin/groups"));
        ApiClient.create(ApiClient.BASE_URL)
                .postPinGroups(RequestSigner.sign(requestMap, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<PinGroupBean>>>() {
                    @Override
                    public void call(ApiResponse<List<PinGroupBean>> response) {
                        if (response.getStatus() == 0) {
                            setPages(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("PinActivityPresenterImpl--start---->" + throwable);
                    }
                });
    }

    private void setPages(List<PinGroupBean> list) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each fragment gets its index in the server's list plus its banner, e.g. the third
            // group gets index 2.
            pages.add(PinListFragment.newInstance(i, list.get(i).getBanner()));
            titles.add(list.get(i).getName());
        }
        // Every successful reply builds a new adapter on the activity's fragment manager and
        // replaces the pager's adapter.
        PageFragmentAdapter adapter = new PageFragmentAdapter(view.getActivity().getSupportFragmentManager());
        adapter.setData(pages, titles);
        view.getViewPager().setAdapter(adapter);
        // The tab layout is bound only after the pager has its new adapter.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
