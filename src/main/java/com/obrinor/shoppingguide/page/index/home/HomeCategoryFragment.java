/*
 * Shows one category's goods in a two-column grid with pull-to-refresh. A HomeCategoryPresenter
 * does the list set-up, loading and paging, and it reads this fragment's views through the
 * GoodsListHost getters. newInstance stores the category index and name as arguments; initRootView
 * copies them into categoryId, which serves as the page tag, and categoryName, which labels page
 * statistics. initViews configures the grid, marks the fragment prepared and calls lazyLoad.
 * lazyLoad builds and loads the list only the first time the tab is both prepared and visible, and
 * later visits just report the scroll position.
 */
package com.obrinor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.obrinor.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.obrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.obrinor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * One category tab of the home page: a two-column goods grid whose views are handed to the
 * presenter through GoodsListHost. The floating button views it reports come from
 * IndexHomeFragment.
 */
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, GoodsListHost {

    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rx)
    GoodsListOrderByView orderView;
    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.x_)
    TextView tvErrorReminder;

    /**
     * Created in initViews. lazyLoad uses it to find the first visible item, and the presenter
     * gets it through getGridLayoutManager.
     */
    private GridLayoutManager layoutManager;
    private HomeCategoryPresenter presenter;
    /**
     * Stays "" unless initRootView finds a non-empty argument. newInstance always writes the index
     * as text, so an index of 3 gives "3".
     */
    private String categoryId = "";
    /**
     * A null name passed to newInstance is stored as the text "null", which is non-empty, so
     * initRootView keeps it.
     */
    private String categoryName = "";

    public HomeCategoryFragment() {
    }

    /**
     * Both values go into the arguments bundle as strings, so they are restored when the system
     * recreates the fragment. The index becomes text by concatenation.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int indexCategory) {                             // index page category fragment
        Bundle args = new Bundle();
        args.putString("category_id", indexCategory + "");
        args.putString("category_name", categoryName + "");
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Page statistics end only once views are prepared, so a tab hidden before set-up sends no end
     * event; onVisible has no such check.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. initViews sets isPrepared just before calling this, so the
        // first run can happen only once the views are bound.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is reported on every visible pass. When an adapter already exists, it is
            // overwritten at once by the grid's real first visible item.
            presenter.updatePosition(1);
            // A null adapter means the list was never built, so the presenter creates it, attaches
            // its events, then loads with code 70002. Later visits keep the existing adapter and
            // data.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initListEvents();
                presenter.loadData(70002);
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * The grid and recycler are fully set up before isPrepared is set, because lazyLoad may use
     * both immediately.
     */
    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // RecyclerView管理
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // RecyclerView item divider
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(),
                10005,
                5));
        // Swipe刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Swipe刷新初始化
        isPrepared = true;
        // Starts the first load right away if the tab is already visible; otherwise this call does
        // nothing.
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its host and reaches views only through the
        // getters below. lazyLoad dereferences it, so it must exist before initViews calls
        // lazyLoad.
        presenter = new HomeCategoryPresenterImpl(this);

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * The category index as text, or "" when no argument was found.
     */
    @Override
    public String getPageTag() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and binding here fills every @Bind field from it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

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
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getViewShadow();
    }

    /**
     * Runs on each visibility change, without checking isPrepared. The StatAgent page name is the
     * category name behind a fixed prefix, and StatService uses the bare name.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(getContext(), categoryName);
        PageStatReporter.reportPage(getContext(), categoryName);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Inflates layout bv without attaching it to the container. getArguments() is used without a
     * null check, so the fragment must be created with arguments set, as newInstance does.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bv, container, false);

        String category_id = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(category_id)) {
            categoryId = category_id;
        }
        String category_name = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(category_name)) {
            categoryName = category_name;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    /**
     * After this, every bound view field is null, so later callbacks must not touch them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Pull-to-refresh reloads with code 70001, unlike the 70002 used for the first load in
     * lazyLoad.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
