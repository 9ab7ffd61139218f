/*
 * A child fragment that shows a navigation RecyclerView, a tab strip and a ViewPager, along with
 * loading and error-reload layouts, and leaves loading and paging to an IndexNinePresenter, which
 * reaches the views through the IndexNineView getters. initRootView inflates the root and stores
 * the swipe, coordinator and app-bar layouts in static fields. initViews needs those fields: it
 * adds the tab layout, wires pull-to-refresh and the float-button views, marks the fragment
 * prepared and calls lazyLoad. Pull-to-refresh is allowed only while the app bar is fully
 * expanded. Refreshes and push intents go to the presenter. The static view fields are shared by
 * every instance and are cleared in onDestroyView.
 */
package com.obrinor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.aapush.bean.IntentDataBean;
import com.obrinor.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.obrinor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 新九块九导航列表容器
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * Filled by IndexNineNewFragment$$ViewBinder.bind using these same ids; the ids must match the
     * ones in that binder, and the fields read null after ButterKnife.unbind.
     */
    @Bind(R.id.st)
    RecyclerView        recyclerNineNewNavigation;
    @Bind(R.id.vf)
    FrameLayout indicatorBase;
    @Bind(R.id.a3u)
    HackyViewPager viewpager;
    @Bind(R.id.nt)
    LinearLayout  linearLoading;
    //出错重新加载模块。
    @Bind(R.id.eh)
    ImageView     imageErrorReminder;
    @Bind(R.id.x_)
    TextView      tvErrorReminder;
    @Bind(R.id.ah)
    Button        btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout  linearErrorReload;
    /**
     * Found inside the layout that initViews adds to indicatorBase, so getTabLayout returns null
     * before initViews has run.
     */
    private CustomTabLayout tabLayout;
    /**
     * Created in initPresenter; lazyLoad, onRefresh and onNewIntent all call it, so it must exist
     * before any of them runs.
     */
    private IndexNinePresenter presenter;
    //Push intent数据相关
    private        String               pendingUrl      = "";
    private        boolean              hasPendingUrl   = false;
    //下拉刷新相关
    public static  SwipeToLoadLayout    swipeLayout;
    public static  CoordinatorLayout    coordinatorLayout;
    public static  AppBarLayout         appBarLayout;
    /**
     * The last offset the app bar reported: 0 when it is fully expanded and negative as it
     * collapses, for example -120 after scrolling it 120 pixels up.
     */
    public static  int                  verticalOffset  = 0;
    private static RelativeLayout       relativeFloatBtn;
    private static LinearLayout         linearFloatBtnNum;
    private static LinearLayout         linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    /**
     * These static getters return null before initViews has run and again after onDestroyView.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * Returns true for every key code except KEYCODE_BACK; the event argument plays no part in the
     * result.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores the tag in the arguments Bundle under the key "tag"; nothing in this class reads it
     * back.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the IndexNineView, so the presenter works with the views through
        // the getters below.
        presenter = new IndexNinePresenter(this);
    }

    /**
     * Loads only when the fragment is visible and its views are ready. The null-adapter check
     * limits this to one load per adapter. Any exception from the presenter call is logged here.
     */
    @Override
    protected void lazyLoad() {
        //可见且控件已初始化，并且尚未设置Adapter时才加载数据
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    // The adapter check acts as the once-only guard, because after the presenter
                    // gives the pager an adapter, later lazyLoad calls do nothing.
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
                LogUtil.log("IndexNineNewFragment-->" + e.toString());
            }
        }
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // The page name is the simple class name plus a suffix. onPageEnd closes it only when
        // pageStarted is set.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_九块九");
        PageStatReporter.reportPage(getContext(), "9块9");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // pageStarted comes from the base class.
        if (pageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //接收Push传递过来的Intent数据
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.info("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // The intent must not be null here, and the push URL is handled only when both the
        // INTENT_FROM_TYPE string and the intentBean extra are present.
        String   intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intent_data     = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.info("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intent_data != null) {
            //返回JumpUrl
            pendingUrl = intent_data.getUrl();
            //Push跳转动作标记
            hasPendingUrl = true;
            LogUtil.info("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pendingUrl);
            // Always true at this point, since the flag was set two lines earlier; the URL is
            // handed to the presenter at once and the flag is reset, so hasPendingUrl is false
            // whenever this method returns.
            if (hasPendingUrl) {
                presenter.loadUrl(pendingUrl);
                hasPendingUrl = false;
            }
        }
    }

    /**
     * IndexNineView
     */
    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void initViews() {
        // Inflated with attachToRoot false and then added explicitly, so each initViews call adds
        // exactly one copy to indicatorBase.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gp, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bt);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        //下拉刷新
        swipeLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts off and is enabled only by the offset listener below. swipeLayout
        // and appBarLayout come from initRootView, which must have run first.
        swipeLayout.setRefreshEnabled(false);
        // These are looked up on rootView rather than bound, because they are static and
        // ButterKnife binds only instance fields.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        //AppBarLayout完全展开时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

                // Worked case: an offset of 0 means fully expanded, so refresh is enabled; an
                // offset of -1 or lower disables it, so the pull gesture cannot clash with
                // collapsing the app bar.
                verticalOffset = offset;

                if (verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }

            }
        });
        // Set only after every view is wired, so lazyLoad cannot reach the presenter
        // before the pager and tabs exist.
        isPrepared = true;
        //控件初始化后在加载数据
        lazyLoad();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field held by the base class; this class never assigns it.
        return activity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without attaching it to container; any of the three ids missing
        // from the layout leaves its static field null, and initViews then fails on it.
        rootView = inflater.inflate(R.layout.bk, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.vb);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // After unbind, the @Bind fields are null; the static views above are cleared too.
        super.onDestroyView();
        //解绑定
        ButterKnife.unbind(this);
        // The static fields are reset by hand because ButterKnife.unbind clears only the @Bind
        // fields.
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this when the user pulls, which can happen only while the offset
        // listener has refresh enabled.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return swipeLayout;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

}
