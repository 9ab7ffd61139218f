/*
 * Shows one page of the pin list: a recycler inside a pull-to-refresh container, plus loading and
 * error-reload views, all handed to a PinListPresenterImpl through PinListView. Data loads lazily:
 * initViews sets up the recycler, marks the fragment prepared and calls lazyLoad. lazyLoad starts
 * the presenter and loads once the page is visible and has no adapter. Visibility changes and
 * pull-to-refresh are forwarded to the presenter, and the floating-button getters borrow
 * PinActivity's static views.
 */
package com.obrinor.shoppingguide.page.pin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.obrinor.shoppingguide.page.pin.presenter.PinListPresenter;
import com.obrinor.shoppingguide.page.pin.presenter.PinListPresenterImpl;
import com.obrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.recycler.SpaceItemDecoration;

public class PinListFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        PinListView {
    /**
     * Holds -1 until initRootView reads the arguments; if the argument is missing, it then becomes
     * 0, the getInt default.
     */
    private int position = -1;
    private String banner = "";
    private PinListPresenter presenter;

    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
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


    private LinearLayoutManager layoutManager;

    /**
     * 可见状态：1 可见（resumed），0 不可见（paused）
     */
    public static int visibleState = 0;

    /**
     * The position is stored under the same key that initRootView reads it from; it goes in boxed
     * as a Serializable and is read back with getInt.
     */
    public static PinListFragment newInstance(int position, String cBanner) {
        Bundle arg = new Bundle();
        arg.putSerializable("", position);
        arg.putSerializable("cBanner", cBanner);

        PinListFragment fragment = new PinListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    private int scrollY = 0;


    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // Both forwards wait for isPrepared, so visibility changes before initViews has run reach
        // no presenter.
        if (isPrepared) {
            LogUtil.log("DiscountListFragment_onVisible---->" + position);
            if (presenter != null) {
                presenter.onVisibilityChanged(true);
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared && presenter != null) {
            presenter.onVisibilityChanged(false);
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is both visible and prepared, so the call from initViews does
        // nothing for a page that is not yet shown.
        if (isVisibleToUser && isPrepared) {
            // The position starts at 1 and is overwritten when an adapter already exists: with the
            // first visible item at index 7, the presenter ends up with 7; with an empty list,
            // findFirstVisibleItemPosition gives -1.
            presenter.setPosition(1);
            if (recyclerGoodsList != null) {
                // A missing adapter is taken as the sign that this page has not loaded yet, so the
                // first visible, prepared call with a host activity starts the presenter and calls
                // loadData with 70004; later calls only pass on the scroll position.
                if (recyclerGoodsList.getAdapter() == null) {
                    if (mActivity != null) {
                        presenter.start();

                        presenter.loadData(70004);
                    }

                } else {
                    presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10015, 0));

        // isPrepared must be set before lazyLoad, or the first load would be skipped; the refresh
        // listener is attached only after that first attempt.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PinListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onNewIntent(Intent intent) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * These delegate to PinActivity's static views, so they return null unless a PinActivity has
     * passed onCreate and not yet reached onDestroy.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return PinActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return PinActivity.getFloatBtnToTopLayout();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is dereferenced here, so this fragment must be created through newInstance
        // or otherwise be given arguments.
        rootView = inflater.inflate(R.layout.bp, container, false);
        // 获取传递进 Fragment 内的数据
        position = getArguments().getInt("");
        banner = getArguments().getString("cBanner");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getBanner() {
        return banner;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so getRecyclerView, getSwipeLayout and the error and
        // loading getters return null after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh calls loadData with 70001, rather than the 70004 used for the first
        // load.
        presenter.loadData(70001);
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return PinActivity.getFloatBtnNumLayout();
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }

    @Override
    public void onItemClick(int position) {
    }
}
