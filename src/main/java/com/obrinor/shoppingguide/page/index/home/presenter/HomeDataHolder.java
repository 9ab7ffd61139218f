/*
 * Runs the home screen: a tab strip over a ViewPager whose first page is the pick page and whose
 * other pages are server categories, plus the search hint, a float view and a category grid.
 * initTabs must come first, because setPages, initCategoryGrid and getPageFragment all use the
 * page adapter it creates. loadData rebuilds the category pages, loadSearchHint fills the static
 * hot word list and the search box text, and loadFloatView shows the float view when the module
 * has data. pageCids runs parallel to the adapter's pages, so openCategory can turn a cid into a
 * page index.
 */
package com.obrinor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obrinor.shoppingguide.page.index.home.HomeCategoryFragment;
import com.obrinor.shoppingguide.page.index.home.HomePickFragment;
import com.obrinor.shoppingguide.page.index.home.HomeViewHost;
import com.obrinor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obrinor.shoppingguide.page.search.GoodsSearchProActivity;
import com.obrinor.shoppingguide.ui.adapter.PageFragmentAdapter;
import com.obrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.obrinor.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页的Presenter；也保存分类页读取的热搜词
 */
public class HomeDataHolder {

    // 热搜词，搜索框显示其中 assign 为 1 的词
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private HomeViewHost view;
    private PageFragmentAdapter pageAdapter;
    // 页面 i 的分类 id，精选页为 ""
    private List<String> pageCids = new ArrayList<>();
    /**
     * The word shown in the search box. It stays null until loadSearchHint finds a word with
     * assign 1, and toSearch passes it on as it is.
     */
    private Goods_Search_Hot_New hintWord;

    public HomeDataHolder(HomeViewHost view) {
        this.view = view;
    }

    /**
     * Starts every request map with the encoded route under key r; callers add further encoded
     * fields before signing.
     */
    private static Map<String, Object> request(String route) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestSigner.encode(route));
        return map;
    }

    /**
     * 精选页加各分类页，标签栏跟随分页
     */
    public void initTabs() {
        pageAdapter = new PageFragmentAdapter(view.getHostFragment().getChildFragmentManager());
        // An empty category list leaves only the pick page, so the tabs can show before the
        // network answers.
        setPages(new ArrayList<ResponseCategoryPro.DataBean>());
        view.getViewPager().setAdapter(pageAdapter);
        view.getTabLayout().setViewPager(view.getViewPager());
        view.getErrorReloadLayout().findViewById(R.id.ah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    // 精选页保持不变，分类页按服务器的分类重建
    private void setPages(List<ResponseCategoryPro.DataBean> categories) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        String pickName = view.getHostActivity().getString(R.string.pick);
        // Reuses the existing first fragment when the adapter already has pages, so a reload keeps
        // the same pick page instance instead of making a new one.
        fragments.add(pageAdapter.getCount() > 0 ? pageAdapter.getItem(0) : HomePickFragment.newInstance(pickName));
        titles.add(pickName);
        pageCids.clear();
        pageCids.add("");
        for (ResponseCategoryPro.DataBean category : categories) {
            // cid must be a decimal integer string for parseInt, while pageCids keeps the raw
            // string. Example: categories with cid 3 and 7 give the pages pick, 3 and 7, and
            // pageCids "", "3" and "7".
            fragments.add(HomeCategoryFragment.newInstance(category.getName(), Integer.parseInt(category.getCid())));
            titles.add(category.getName());
            pageCids.add(category.getCid());
        }
        pageAdapter.setData(fragments, titles);
    }

    public void loadData() {
        Map<String, Object> map = request("home/agg-class");
        map.put("type", RequestSigner.encode("0"));
        ApiClient.create(ApiClient.BASE_URL)
                .post(RequestSigner.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        if (response.getStatus() != 0) {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        // On success the error layout is hidden before the pages are rebuilt, and
                        // the tab strip is told to redraw because the page count may have changed.
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        setPages(response.getData());
                        view.getTabLayout().notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.debug("HomeDataHolder_loadData--error-->" + throwable);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    public void loadSearchHint() {
        ApiClient.create(ApiClient.BASE_URL)
                .postSearchWords(RequestSigner.sign(request("search/hot-words"), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        if (response.getStatus() != 0) {
                            return;
                        }
                        // Replaces the static list as a whole, so readers elsewhere see the new
                        // words only after a success; a failure keeps the old list.
                        hotSearchList = response.getData();
                        for (Goods_Search_Hot_New word : hotSearchList) {
                            // The loop does not stop at a match, so when several words have assign
                            // 1, the last one becomes the hint.
                            if (word.getAssign() == 1) {
                                hintWord = word;
                                view.getSearchDesc().setText(word.getName());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.debug("HomeDataHolder_loadSearchHint--error-->" + throwable);
                    }
                });
    }

    public void loadFloatView() {
        // The close listener is set before the request, so the float view can be closed however
        // the request ends.
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        Map<String, Object> map = request("home/module");
        map.put("name", RequestSigner.encode("float"));
        ApiClient.create(ApiClient.BASE_URL)
                .postModule(RequestSigner.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<HomePageModulesListBean>>() {
                    @Override
                    public void call(ApiResponse<HomePageModulesListBean> response) {
                        // 有浮窗数据才显示
                        if (response.getStatus() == 0 && !response.getData().getModule_data().isEmpty()) {
                            view.getDragFloatView().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.debug("HomeDataHolder_loadFloatView--error-->" + throwable);
                    }
                });
    }

    public void initCategoryGrid() {
        // Lists the page adapter's titles, pick page first, with one row each in the platform's
        // simple list item layout.
        view.getGridCategory().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, pageAdapter.getTitles()));
    }

    public void toSearch() {
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        // hintWord is null here when no hint word has loaded.
        intent.putExtra("intent_search_data_from", hintWord);
        view.getHostActivity().startActivity(intent);
    }

    /**
     * url 的 cid 参数指明分类，例如 ...?cid=3；没有这个分类时 indexOf 为 -1，分页停在精选页
     */
    public void openCategory(String url) {
        // A url with no cid gives null, which is never in pageCids, so it behaves like an unknown
        // cid.
        view.getViewPager().setCurrentItem(pageCids.indexOf(Uri.parse(url).getQueryParameter("cid")), false);
    }

    public BaseFragment getPageFragment(int position) {
        // The cast requires every page fragment, pick and category alike, to extend BaseFragment.
        return (BaseFragment) pageAdapter.getItem(position);
    }
}
