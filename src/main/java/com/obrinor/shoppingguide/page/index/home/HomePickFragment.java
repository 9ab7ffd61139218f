/*
 * Shows the home page's picked list in a two-column grid with pull-to-refresh. A HomePickPresenter
 * handles loading and jumps and reaches views through the RecyclerPageHost getters. initViews
 * reads the page name, configures the grid, marks the fragment prepared and calls lazyLoad, which
 * asks for data only while no adapter is set. onNewIntent hands a push link to the presenter, both
 * through the static HomePickPresenter.pushUrl and as an argument. onRefresh clears that link,
 * reloads this list, and also refreshes IndexHomeFragment and the hosting IndexActivity.
 */
package com.obrinor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.aapush.bean.IntentDataBean;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.obrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * The ViewPager and AdapterView callbacks have empty bodies. The working entry points are
 * onRefresh, onNewIntent and the RecyclerPageHost getters.
 */
public class HomePickFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        RecyclerPageHost
{

    private HomePickPresenter presenter;
    /**
     * Set true on each lazyLoad pass and shown in the lifecycle log lines.
     */
    private boolean isOtherBuyTimerStarted = false;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.ve)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    /**
     * Created in initViews and shared with the presenter through getLayoutManager. lazyLoad reads
     * the first visible item from it.
     */
    private GridLayoutManager layoutManager;
    /**
     * Read from the arguments in initViews rather than initRootView, so it is null until initViews
     * runs. onVisible reports it.
     */
    private String pageName;
    /**
     * True while the tab is shown. onVisible sets it when attached, lazyLoad also sets it, and
     * onInvisible clears it.
     */
    private boolean isShowTop = false;
    private boolean hasStartedLoading = false;

    public HomePickFragment() {
    }

    /**
     * A null pageName is stored unchanged and comes back as null in initViews.
     */
    public static HomePickFragment newInstance(String pageName) {

        Bundle args = new Bundle();
        args.putString("page_name", pageName);


        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    /**
     * isShowTop is cleared even when the fragment is not prepared. Statistics end only when
     * prepared and attached, because mActivity supplies the context; the StatService label is the
     * same fixed one onVisible uses.
     */
    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        super.onInvisible();
        isShowTop = false;

        if (isPrepared && mActivity != null) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), "首页");


        }

    }

    /**
     * Uses the same gate as the category tab. Here loadData takes no code, and with an adapter
     * present the presenter is told the first visible item instead.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {

            presenter.updatePosition(1);
            isOtherBuyTimerStarted = true;
            hasStartedLoading = true;

            isShowTop = true;

            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }

        }
    }

    /**
     * getArguments() is used without a check, so a fragment made without arguments fails here.
     * pageName is read before lazyLoad runs, and the refresh listener is attached only after the
     * first load has been requested.
     */
    @Override
    protected void initViews() {
        pageName = getArguments().getString("page_name");

        recyclerNewsArrival.setHasFixedSize(true);


        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);

        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));


        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its host; lazyLoad needs it to exist before
        // initViews runs.
        presenter = new HomePickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexHomeFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexHomeFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnCurrentText() {
        return IndexHomeFragment.getFloatBtnCurrentText();
    }

    @Override
    public TextView getFloatBtnTotalText() {
        return IndexHomeFragment.getFloatBtnTotalText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexHomeFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The intent must be non-null. The method acts only when both the INTENT_FROM_TYPE extra and
     * an IntentDataBean under intentBean are present; the type is checked only for null, and
     * jumpType is only logged. The bean's url goes into the static pushUrl before handlePushJump
     * receives it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickFragment----->" + intent);
        LogUtil.log("HomePickFragment---onNewIntent--push--intent-->" + intent);
        String intentType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickFragment--onNewIntent-push-intent_from_type-->" + intentType);
        if (intentType != null && intentDataBean != null) {
            int jumpType = intentDataBean.getType();
            String jumpValue = intentDataBean.getUrl();
            LogUtil.log("HomePickFragment--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.log("HomePickFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            HomePickPresenter.pushUrl = jumpValue;
            presenter.handlePushJump(jumpValue);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    public View getDividerView() {
        return IndexHomeFragment.getViewShadow();
    }

    /**
     * The same grid manager that lazyLoad queries for the first visible item.
     */
    @Override
    public android.support.v7.widget.GridLayoutManager getLayoutManager() {
        return layoutManager;
    }


    /**
     * Statistics and isShowTop are updated only while mActivity is set, since getContext needs an
     * attached host.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);

        if (mActivity != null) {
            isShowTop = true;

            StatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(getContext(), "首页");
            PageStatReporter.reportPage(getContext(), pageName);
        }

    }

    /**
     * Only inflates layout bw; the arguments are read later, in initViews.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bw, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Resets the static push link set by onNewIntent before loadData runs, and asks
     * IndexHomeFragment to reload as well.
     */
    @Override
    public void onRefresh() {
        IndexHomeFragment.reloadData();
        HomePickPresenter.pushUrl = "";

        presenter.loadData();

        // The cast assumes this fragment is attached to an IndexActivity. Otherwise it throws,
        // after this list's reload has already been requested.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.refreshContent();
        activity.refreshState();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }
}
