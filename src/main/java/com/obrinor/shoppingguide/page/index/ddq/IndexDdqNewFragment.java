/*
 * A child fragment page that inflates its layout, hands its views to a presenter through the
 * IndexDdqPageHost getters, and asks the presenter to load data once the page is both prepared and
 * visible. initRootView inflates the root and stores several views in static fields, which the
 * static getters pass to other classes. initViews then links the app bar offset to the static
 * verticalOffset, marks the page prepared and calls lazyLoad. onPageStart and onPageEnd report the
 * page to statistics services. onDestroyView unbinds the injected fields and nulls the statics.
 */
package com.obrinor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.index.ddq.presenter.DdqActivityPresenter;
import com.obrinor.shoppingguide.page.index.ddq.presenter.DdqPresenterImpl;
import com.obrinor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqPageHost {
    /**
     * Filled by IndexDdqNewFragment$$ViewBinder from these same ids; onDestroyView clears them
     * through ButterKnife.unbind.
     */
    @Bind(R.id.tl)
    RelativeLayout relativeTabBac;
    @Bind(R.id.sq)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a3u)
    HackyViewPager viewpager;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * These views are static so other classes can reach them through the static getters. Each
     * initRootView call overwrites them with the latest inflated views; onDestroyView clears them.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    /**
     * Public, and also reachable through getCoordinatorLayout; set in initRootView and nulled in
     * onDestroyView.
     */
    public static CoordinatorLayout coordinatorLayout;

    /**
     * Created in initPresenter with this fragment as its host; lazyLoad calls its loadData.
     */
    private DdqActivityPresenter presenter;
    public static AppBarLayout appBarLayout;

    /**
     * Holds the last offset reported by the app bar listener registered in initViews. It stays 0
     * until the first callback.
     */
    public static int verticalOffset = 0;

    /**
     * The event argument is never read: KEYCODE_BACK gives false and every other key code gives
     * true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    /**
     * Stores the caller's stat tag under the "tag" argument key; nothing in this class reads it
     * back.
     */
    public static IndexDdqNewFragment newInstance(String mainFragmentTagClickStat) {
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", mainFragmentTagClickStat);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host getters return the ButterKnife-bound views, which are null before binding and after
     * onDestroyView.
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {

        presenter = new DdqPresenterImpl(this);

    }

    @Override
    protected void lazyLoad() {
        // Loads only when both flags hold. initViews sets isPrepared and then calls here, so the
        // first call to find both flags set triggers the load.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // While the pager has no adapter, each call that passes the guard requests data again;
        // once an adapter is set, later calls skip loadData.
        try {
            if (null == viewpager.getAdapter()) {
                if (null != viewpager) {
                    presenter.loadData();
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup or the load is logged rather than rethrown, so a
            // failed load leaves the page as it was.
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        StatService.onPageStart(getActivity(), "\u549a\u549a\u62a2");
        StatAgent.onPageStart(getClass().getSimpleName() + "_\u549a\u549a\u62a2");
        PageStatReporter.reportPage(getContext(), "\u549a\u549a\u62a2");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // The pageStarted check keeps an end report from reaching StatService or StatAgent without
        // a matching start.
        if (pageStarted) {
            StatService.onPageEnd(getActivity(), "\u549a\u549a\u62a2");
            StatAgent.onPageEnd();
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


        // Relies on initRootView having already assigned appBarLayout.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is 0 while the bar is fully expanded and goes negative as it
                // collapses.
                verticalOffset = offset;
            }
        });


        // isPrepared must be set before lazyLoad runs; otherwise its guard would return without
        // loading.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container only supplies layout parameters.
        rootView = inflater.inflate(R.layout.bg, container, false);
        // These assignments overwrite the static fields, so if two instances exist, the one
        // inflated last is what the static getters return.
        relativeFloatBtn =(RelativeLayout)rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields and the static fields assigned in initRootView.
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RelativeLayout getTabBarLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getPageActivity() {
        // Returns the activity field inherited from the base fragment.
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Returns the child fragment manager, so fragments added through it belong to this
        // fragment rather than to its activity.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
