/*
 * Shows one rush-buy round's goods in a pull-to-refresh list. Its views, round and layout manager
 * reach DdqListPresenterImpl through the IndexDdqListView getters. The round arrives through
 * newInstance's arguments and is read in initRootView. Loading is lazy: initViews marks the
 * fragment prepared and calls lazyLoad, which acts only while the fragment is visible, and a
 * pull-down reloads through onRefresh. The floating-button, CoordinatorLayout and AppBarLayout
 * views are not its own; they come from DdqActivity's static getters.
 */
package com.obrinor.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.model.RushBuyRoundBean;
import com.obrinor.shoppingguide.page.ddq.presenter.DdqListPresenterImpl;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.obrinor.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.obrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 咚咚抢 -- 列表页
 */
public class DdqListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqListView {

    /**
     * Bound in onCreateView and nulled in onDestroyView. The ids must match
     * DdqListFragment$$ViewBinder.
     */
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.eh)
    ImageView imageErrorReminder;

    @Bind(R.id.x_)
    TextView tvErrorReminder;

    @Bind(R.id.ah)
    Button btnErrorReload;

    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    @Bind(R.id.nt)
    LinearLayout linearLoading;

    @Bind(R.id.sy)
    RelativeLayout relativeEmptyBase;

    /**
     * Built in initPresenter; lazyLoad and onRefresh call into it.
     */
    private DdqListPresenter presenter;
    /**
     * Starts as an empty bean so early reads have an object. initRootView replaces it with the
     * value from the arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int roundPosition = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Static, so one value is shared by every instance and reflects whichever fragment last became
     * visible or invisible.
     */
    public static int visibleState = 0; // 0 不可见，1 可见

    int pageIndex = 0;
    int pageSize = 0;

    /**
     * Create instances through this so that initRootView finds the round under the "rushBuyRound"
     * key.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", bean);
        DdqListFragment fragment = new DdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        visibleState = 0;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        visibleState = 1;
    }

    /**
     * Reports only while the user can see this page and the round has a show value, so pages the
     * user cannot see are not counted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser && rushBuyRound.getRound_show() != null) {
            PageStatReporter.reportPage(getContext(), "咚咚抢");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * attachToRoot is false because the fragment manager attaches the view to container itself.
     * getArguments is used without a check, so the fragment must be created through newInstance.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.bh, container, false);
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isVisibleToUser && rushBuyRound.getRound_show() != null) {

        }
    }

    /**
     * The position is set to 1 first. With no adapter yet this is the first show, so the list is
     * built and loaded with 70004; that step is skipped when no activity is attached. Once an
     * adapter exists, the 1 is overwritten by the first visible row, e.g. 12 after the user
     * scrolled down to it, and no reload happens.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            presenter.setListPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.initList();
                    presenter.loadData(70004);

                }
            } else {
                // Depends on layoutManager, so initViews must have run first.
                presenter.setListPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * Sets up a vertical list whose adapter changes do not resize the RecyclerView, then marks the
     * fragment ready and tries a first load.
     */
    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10023, 15));
        // Set before lazyLoad because that method's guard checks this flag.
        isPrepared = true;
        lazyLoad();

        // A pull-down gesture calls onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new DdqListPresenterImpl(this);
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Null until initViews has run.
     */
    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }


    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These views come from DdqActivity's static fields, so they stay null until some activity
        // instance has run init.
        return DdqActivity.getFloatBtnLayout();
    }

    /**
     * Same static source as getFloatBtnLayout; DdqActivity.onDestroy sets these to null as well.
     */
    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return DdqActivity.getFloatBtnNumLayout();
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
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return DdqActivity.getFloatBtnToTopLayout();
    }

    /**
     * Also read from DdqActivity's statics, which its init fills.
     */
    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return DdqActivity.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return DdqActivity.getAppBarLayout();
    }

    @Override
    public void onRefresh() {

        // A refresh passes 70001, while the first load in lazyLoad passes 70004.
        presenter.loadData(70001);
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
