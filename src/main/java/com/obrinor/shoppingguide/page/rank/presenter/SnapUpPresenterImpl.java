/*
 * Builds the rank page's tabs from the server's category list. init posts a signed home/agg-class
 * request with type 0 on an IO thread. A status-0 reply, handled on the main thread, becomes one
 * SnapUpListFragment and one tab title per category. Other statuses and errors leave the pager
 * empty, and errors are only logged.
 */
package com.obrinor.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;

import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obrinor.shoppingguide.page.rank.SnapUpActivityView;
import com.obrinor.shoppingguide.page.rank.SnapUpListFragment;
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
 * 榜单页
 */
public class SnapUpPresenterImpl implements SnapUpPresenter {

    private SnapUpActivityView view;

    public SnapUpPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    /**
     * Asks the server for the rank's categories. They arrive on the main looper after the
     * activity's onCreate has assigned the pager, and then give one page each.
     */
    @Override
    public void init() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("r", RequestSigner.encode("home/agg-class"));
        // The type field is sent as the encoded string 0 alongside the route.
        requestMap.put("type", RequestSigner.encode("0"));
        ApiClient.create(ApiClient.BASE_URL)
                .post(RequestSigner.sign(requestMap, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro pro) {
                        if (pro.getStatus() == 0) {
                            setPages(pro.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("SnapUpPresenterImpl--init---->" + throwable);
                    }
                });
    }

    private void setPages(List<ResponseCategoryPro.DataBean> list) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ResponseCategoryPro.DataBean category : list) {
            // The category id arrives as a string and is parsed to an int for the fragment, e.g.
            // "12" becomes 12.
            pages.add(SnapUpListFragment.newInstance(Integer.parseInt(category.getCid())));
            titles.add(category.getName());
        }
        // Every successful reply builds a new adapter on the activity's fragment manager and
        // replaces the pager's adapter.
        PageFragmentAdapter adapter = new PageFragmentAdapter(view.getBaseActivity().getSupportFragmentManager());
        adapter.setData(pages, titles);
        view.getViewPager().setAdapter(adapter);
        // The tabs are bound only after the pager has its new adapter.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
