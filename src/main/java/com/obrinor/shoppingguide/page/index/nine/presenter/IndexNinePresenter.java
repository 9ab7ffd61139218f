/*
 * Builds the nine tab from one server module. Each entry becomes both a nav item and a ViewPager
 * page of category goods, in the same order, so nav position i selects page i. The first loadData
 * call sets up the nav list, the page adapter and the reload button. Every call fetches the
 * module, and loadEnded then settles the loading, error and refresh views. refresh is a load of
 * type 70001, which skips the loading layout.
 */
package com.obrinor.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obrinor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obrinor.shoppingguide.page.index.nine.IndexNineView;
import com.obrinor.shoppingguide.page.index.nine.NineCategoryFragment;
import com.obrinor.shoppingguide.page.index.nine.adapter.NineNavAdapter;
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
 * 新九块九：导航条目即分页，每页是以条目 tag 为分类的商品列表（价格不超过 9.9）
 */
public class IndexNinePresenter {

    private IndexNineView view;
    private NineNavAdapter navAdapter;
    private PageFragmentAdapter pageAdapter;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * 70002 首次加载（显示加载中），70001 下拉刷新
     */
    public void loadData(int loadType) {
        // navAdapter also acts as a first-run flag, so the setup and the reload listener happen
        // only once.
        if (navAdapter == null) {
            navAdapter = new NineNavAdapter(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    view.getViewPager().setCurrentItem(position);
                }
            });
            view.getNavigationRecycler().setLayoutManager(new LinearLayoutManager(view.getHostActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
            view.getNavigationRecycler().setAdapter(navAdapter);
            pageAdapter = new PageFragmentAdapter(view.getPageFragmentManager());
            view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(70002);
                }
            });
        }
        if (loadType == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Any earlier error layout is hidden while the new request is pending.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestSigner.encode("home/module"));
        map.put("name", RequestSigner.encode("nine_nav"));
        ApiClient.create(ApiClient.BASE_URL)
                .postModule(RequestSigner.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<HomePageModulesListBean>>() {
                    @Override
                    public void call(ApiResponse<HomePageModulesListBean> response) {
                        // loadEnded runs for every response, and pages are rebuilt only on status
                        // 0, so a failed refresh keeps the old pages behind the error layout.
                        loadEnded(response.getStatus() == 0);
                        if (response.getStatus() == 0) {
                            showPages(response.getData().getModule_data());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.info("IndexNinePresenter_loadData--error-->" + throwable);
                        loadEnded(false);
                    }
                });
    }

    private void showPages(List<HomePageModulesDataBean> entries) {
        navAdapter.setData(entries);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (HomePageModulesDataBean entry : entries) {
            // id is parsed as the category number, so it must be a decimal integer string; title
            // names both the page and its tab.
            fragments.add(NineCategoryFragment.newInstance(entry.getTitle(), Integer.parseInt(entry.getId())));
            titles.add(entry.getTitle());
        }
        pageAdapter.setData(fragments, titles);
        // The adapter is attached only on the first success; later successes swap its data in
        // place.
        if (view.getViewPager().getAdapter() == null) {
            view.getViewPager().setAdapter(pageAdapter);
        }
        // The tab strip is rebound on every success so that it picks up the new titles.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void loadEnded(boolean ok) {
        view.getLoadingLayout().setVisibility(View.GONE);
        // ok is false for both a nonzero status and a thrown error, and either one shows the error
        // layout.
        view.getErrorReloadLayout().setVisibility(ok ? View.GONE : View.VISIBLE);
        view.getRefreshLayout().setRefreshing(false);
    }

    public void refresh() {
        loadData(70001);
    }

    public void loadUrl(String url) {
        // Opens the url with an ACTION_VIEW intent for the system to resolve.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
