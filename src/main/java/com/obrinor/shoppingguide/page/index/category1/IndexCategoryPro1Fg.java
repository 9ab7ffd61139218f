/*
 * Shows a two-level category browser: a vertical tab list of top-level categories next to a
 * vertical pager with one page per category, plus a search bar labelled with a hot search word.
 * initRootView inflates the layout, stores the activity, tab layout and pager in static fields,
 * and calls lazyLoad. lazyLoad refreshes the search label and starts loadCategoryData only while
 * the pager has no adapter. loadCategoryData posts a signed request and, on the main thread, turns
 * each returned category into one tab and one page at the same index, passing them to setupTabs
 * and setLevel2Data. Listeners from initViews keep tab and page selection in step, and a failure
 * swaps the loading view for a reload button that repeats the request.
 */
package com.obrinor.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.obrinor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obrinor.shoppingguide.page.index.category.util.CategoryTextUtils;
import com.obrinor.shoppingguide.page.index.category.util.DimenUtils;
import com.obrinor.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.obrinor.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.obrinor.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.obrinor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.obrinor.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.obrinor.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.obrinor.shoppingguide.page.search.GoodsSearchProActivity;
import com.obrinor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obrinor.shoppingguide.util.log.DensityUtil;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @描述 索引-分类
 */

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener
        , OnRefreshListener {

    /**
     * The bound views are set by the view binder and nulled by ButterKnife.unbind in
     * onDestroyView, so they are null outside the view's lifetime.
     */
    @Bind(R.id.qj)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a1j)
    TextView tvSearch;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.le)
    LinearLayout linearCategoryBase;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    //  搜索关键字
    Goods_Search_Hot_New hotSearchWord;

    /**
     * Static and overwritten in initRootView on every view creation, so the static methods below act
     * on the views of the most recently created instance; onDestroyView clears them.
     */
    static FragmentActivity activity;

    //  一级分类列表控件
    static VerticalTabLayout tabLayout;
    //  二级分类Fragment的ViewPage
    static VerticalViewPager viewPager;
    /**
     * Created empty in loadCategoryData and filled later by setLevel2Data. It is null before the
     * first load and after onDestroyView, and setLevel2Data checks for that.
     */
    static CategoryLevel2FgAdapter level2Adapter;

    /**
     * Attaches an empty argument Bundle; no shown code reads arguments back.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the last entry in HomeDataHolder.hotSearchList whose assign is 1, because each match
     * overwrites the one before. For assigns [0, 1, 1], the third entry wins. hotSearchList must
     * be non-null here, since its size is logged before the loop. If the chosen word's name is
     * empty, the label falls back to "搜索".
     */
    private void updateSearchText() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataHolder.hotSearchList;
            LogUtil.d("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            // A fresh object is made on each call, so a word picked earlier does not survive when
            // no entry is assigned now.
            hotSearchWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    hotSearchWord = gshn;
                }
            }
            String name = hotSearchWord.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * Links the two static views both ways: choosing tab n moves the pager to page n, and settling
     * on page n marks tab n selected. This works only because loadCategoryData builds tabs and
     * pages in the same index order. Reselecting a tab and scroll callbacks do nothing.
     */
    private void setupTabAndPageListeners() {
        //设置viewpager和Tab的切换监听
        tabLayout.setOnTabChangeListener(new VerticalTabLayout.OnTabChangeListener() {
            @Override
            public void onTabSelected(TabItemView tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItemView tab, int position) {
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * Builds an empty adapter before the request starts, so viewPager.getAdapter() is non-null
     * from then on. This stops lazyLoad from requesting again. The real pages arrive
     * later through setLevel2Data. INVISIBLE keeps the content's layout space while loading.
     */
    private void loadCategoryData() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        //  创建二级分类FragmentPage
        List<CategoryLevel2Base> emptyCategory2List = new ArrayList<>();
        level2Adapter = new CategoryLevel2FgAdapter(getChildFragmentManager(), emptyCategory2List);
        viewPager.setAdapter(level2Adapter);
        //  设置ViewPage-Fragment之间的距离
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        //  间距-Fragment之间的
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.eq)));

        // Hides any error view left from a failed attempt, since the reload button re-enters this
        // method.
        linearErrorReload.setVisibility(View.GONE);
        //  请求数据
        Map<String, Object> requestMap = new HashMap<>();
        // Each parameter is passed through RequestSigner.encode and the whole map through
        // RequestSigner.sign before posting. The request runs on an IO thread, and both callbacks
        // run on the main thread, so they may touch views directly.
        requestMap.put("r", RequestSigner.encode("home/agg-class"));
        requestMap.put("type", RequestSigner.encode("0"));
        ApiClient
                .create(ApiClient.BASE_URL)
                .post(RequestSigner.sign(requestMap, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro pro) {
                        LogUtil.d("IndexCategoryProFragment--call---->" + pro.getStatus());
                        if (pro != null) {
                            List<ResponseCategoryPro.DataBean> data = pro.getData();
                            //  设置一级分类数据
                            List<CategoryLevel1> category1List = new ArrayList<>();
                            //  二级分类数据
                            List<CategoryLevel2Base> category2List = new ArrayList<>();

                            // Top-level category i yields tab i and page i, and every item on that
                            // page records parentPosition i. For example, three categories give
                            // three tabs and three pages, and items on page 1 all carry
                            // parentPosition 1.
                            for (int i = 0; i < data.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = data.get(i);
                                //  一级分类-----------------------------
                                CategoryLevel1 categoryLevel1bean = new CategoryLevel1();
                                categoryLevel1bean.setC_id(dataBean.getCid());
                                categoryLevel1bean.setTitle(dataBean.getName());
                                category1List.add(categoryLevel1bean);

                                String categoryLevel2_Title = dataBean.getName();

                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                                //  二级分类-----------------------------
                                if (!CategoryTextUtils.isEmpty(categoryLevel2_Title)) {
                                    // The page's id and name are set only inside this check. A
                                    // category with an empty name still gets a tab, but its page
                                    // has no id or name.
                                    categoryLevel2Base.setC_id(dataBean.getCid());
                                    categoryLevel2Base.setC_name(categoryLevel2_Title);
                                    //  二级分类---标题条数据
                                    CategoryLevel2 categoryTitle = new CategoryLevel2();
                                    categoryTitle.setParentPosition(i);
                                    categoryTitle.setC_id(dataBean.getCid());
                                    categoryTitle.setItem_type(4);
                                    categoryTitle.setTitle(dataBean.getName());
                                    categoryTitle.setJump_type(dataBean.getJump_type());
                                    categoryTitle.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(categoryTitle);
                                }
                                String categoryLevel2_PicUrl = dataBean.getBanner();

                                if (!CategoryTextUtils.isEmpty(categoryLevel2_PicUrl)) {
                                    //  二级分类-图片条数据
                                    CategoryLevel2 categoryPicUrl = new CategoryLevel2();
                                    categoryPicUrl.setParentPosition(i);
                                    categoryPicUrl.setC_id(dataBean.getCid());
                                    categoryPicUrl.setItem_type(2);
                                    categoryPicUrl.setTitle(dataBean.getName());
                                    categoryPicUrl.setPic(categoryLevel2_PicUrl);
                                    categoryPicUrl.setJump_type(dataBean.getJump_type());
                                    categoryPicUrl.setJump_value(dataBean.getJump_value());
                                    categoryLevel2List.add(categoryPicUrl);
                                }
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClassBeanList = dataBean.getSub_class();
                                // sub_class must be non-null. Each row keeps the parent's cid and
                                // index but takes its own name, icon and jump target from the
                                // sub-class.
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClassBeanList) {
                                    //  二级分类---图片+二级标题
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    categoryLevel2.setItem_type(1);
                                    categoryLevel2.setTitle(subClassBean.getName());
                                    categoryLevel2.setPic(subClassBean.getIcon());
                                    categoryLevel2.setJump_type(subClassBean.getJump_type());
                                    categoryLevel2.setJump_value(subClassBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2);
                                }
                                categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                                category2List.add(categoryLevel2Base);
                            }
                            // The content is shown just before tabs and pages are filled, all
                            // within this one main-thread callback, so no half-filled state is
                            // drawn between them.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            setupTabs(category1List);
                            setLevel2Data(category2List);
                        } else {
                            // Reached when the response object itself is null.
                            showErrorReload();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Request or response errors only show the reload view and log the throwable;
                    // nothing is retried automatically.
                    @Override
                    public void call(Throwable throwable) {
                        showErrorReload();
                        LogUtil.d("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.e("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });


    }

    /**
     * The null check covers a response arriving after onDestroyView has unbound the views. Each
     * call sets a fresh click listener that reruns loadCategoryData, which hides this view again
     * and installs a new empty adapter.
     */
    private void showErrorReload() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategoryData();
                }
            });
        }
    }

    /**
     * 初始化分类/一级分类
     *
     * @param list 一级分类对象
     */
    public static void setupTabs(List<CategoryLevel1> list) {
        // Relies on the static activity and tabLayout, so it must run while a view exists. Each
        // call fixes the tab height at 45dp and installs a new adapter built from list.
        tabLayout.setTabHeight(DimenUtils.dp2px(45.0F));
        CategoryLevel1Adapter categoryAdapter = new CategoryLevel1Adapter(activity, list);
        tabLayout.setTabAdapter(categoryAdapter);
    }

    //  判断按键是否不是返回键
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key code except KEYCODE_BACK; the event argument is not used.
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    //  二级分类的数据
    public static void setLevel2Data(List<CategoryLevel2Base> category2List) {
        // Does nothing when there is no adapter, that is, before the first loadCategoryData or
        // after onDestroyView has cleared it.
        if (level2Adapter != null) {
            level2Adapter.setData(category2List);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the fragment is both visible and prepared; isPrepared is set in
        // initRootView. The search label refreshes on every call, but categories load once per
        // pager, because loadCategoryData sets an adapter before its request starts. Exceptions
        // from the check or the load are logged, not thrown.
        if (isVisibleToUser && isPrepared) {
            //  显示的时候才去加载数据
            updateSearchText();
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategoryData();
                }
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }

    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // Both statistics services get the same page name here and in onPageEnd, so start and end
        // events match.
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // The end event is sent only if pageStarted is set. Any exception from the end calls is
        // logged rather than propagated.
        if (pageStarted) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initViews() {
        // A click opens GoodsSearchProActivity with hotSearchWord under "intent_search_data_from".
        // If there is no word with a non-empty name, it first stores a default named and described
        // "搜索", with type 0 and assign 1. Later clicks reuse that default until updateSearchText
        // replaces it.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            /**
             * 点击跳转至搜索页
             */
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                if (hotSearchWord != null && hotSearchWord.getName() != null && !hotSearchWord.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                } else {
                    hotSearchWord = new Goods_Search_Hot_New();
                    hotSearchWord.setDescribe("搜索");
                    hotSearchWord.setName("搜索");
                    hotSearchWord.setType(0);
                    hotSearchWord.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                }
                intent.putExtras(bundle);
                LogUtil.d("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearchWord.getDescribe());
                LogUtil.d("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearchWord.getName());
                activity.startActivity(intent);
            }
        });
        // Needs tabLayout and viewPager, which initRootView assigns.
        setupTabAndPageListeners();
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity and the static views must be assigned before lazyLoad, because
        // loadCategoryData uses activity's resources. isPrepared must be set first, or
        // lazyLoad does nothing.
        rootView = inflater.inflate(R.layout.be, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.vi);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.a38);
        activity = getActivity();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views and every static reference, so the destroyed view and its
        // activity are no longer reachable through this class. The next initRootView assigns them
        // again, and lazyLoad then loads anew because the new pager has no adapter.
        super.onDestroyView();
        ButterKnife.unbind(this);
        activity = null;
        tabLayout = null;
        viewPager = null;
        level2Adapter = null;
    }

    @Override
    public void onRefresh() {
        // Reloads unconditionally. The pager shows a new empty adapter until the response arrives.
        loadCategoryData();
    }

    @Override
    public void onClick(View v) {
        // There are no cases, so clicks routed here do nothing; the search bar and reload button
        // have their own listeners.
        switch (v.getId()) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
