/*
 * Shows one category's snap-up list inside SnapUpNewActivity's pager. newInstance stores the
 * category id in the arguments, initRootView inflates the layout and reads the id back, and
 * onCreateView binds the view fields. initViews sets up the recycler, marks the fragment prepared
 * and triggers lazyLoad, which asks SnapUpListPresenterImpl to load once the page is visible. The
 * fragment implements SnapUpListView so the presenter can reach its views and category id. The
 * floating-button getters forward to static fields of the hosting activity.
 */
package com.obrinor.shoppingguide.page.rank;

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
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.obrinor.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.obrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, SnapUpListView {


  //分类Id
  private int categoryId = -1;

  //控件相关
  private LinearLayoutManager layoutManager;

  //控件相关
  @Bind(R.id.nt)
  LinearLayout linearLoading;

  @Bind(R.id.ly)
  LinearLayout linearErrorReload;

  @Bind(R.id.sy)
  RelativeLayout relativeEmptyBase;

  @Bind(R.id.ah)
  Button btnErrorReload;

  @Bind(R.id.eh)
  ImageView imageErrorReminder;

  @Bind(R.id.x_)
  TextView tvErrorReminder;

  @Bind(R.id.ve)
  BetterRecyclerView recyclerGoodsList;

  @Bind(R.id.vb)
  SwipeToLoadLayout mSwipeToLoadLayout;

  private SnapUpListPresenter presenter;

  private int pageIndex = 0;


  /**
   * The system uses this constructor when it recreates the fragment; the category id survives
   * because newInstance stores it in the arguments rather than in a field.
   */
  public SnapUpListFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment SnapUpListFragment.
   */
  public static SnapUpListFragment newInstance(int catId) {
    Bundle args = new Bundle();
    // The int is boxed to an Integer, which getInt in initRootView reads back. If the key is
    // missing, getInt gives 0, not -1.
    args.putSerializable("cid", catId);
    SnapUpListFragment fragment = new SnapUpListFragment();
    fragment.setArguments(args);
    return fragment;
  }


  // 1 while resumed, 0 while paused
  public static int visibleFlag = 0;

  @Override
  public void onPause() {
    super.onPause();
    // The flag is static, so every list fragment writes to the same value and the last one paused
    // or resumed decides it.
    visibleFlag = 0;
  }

  @Override
  public void onResume() {
    super.onResume();
    visibleFlag = 1;
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();

    if (isVisibleToUser) {

    }

  }

  @Override
  protected void onVisible() {
    super.onVisible();
    // Records the page view only when the base class reports the page as visible to the user.
    if (isVisibleToUser) {
      PageStatReporter.reportPage(getContext(), "榜单");
      LogUtil.log("SnapUpListFragment_onVisible---->" + categoryId);
    }

  }

  @Override
  protected void lazyLoad() {
    LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);

    // Both flags must be set. isPrepared becomes true only in initViews, after the recycler and
    // layout manager exist, so loading never touches views that are not ready.
    if (isVisibleToUser && isPrepared) {
      //重置page
      presenter.setPage(1);

      //刷新
      if (recyclerGoodsList.getAdapter() == null) {

        // mActivity can be null while the fragment is not attached, and then no request is made.
        if (mActivity != null) {

          presenter.showLoading();
          presenter.requestData(70004);
        }
      } else {
        // Replaces the page 1 set above with the index of the first visible row. For example, if
        // row 12 is at the top, the page becomes 12.
        presenter.setPage(layoutManager.findFirstVisibleItemPosition());
      }
    }


  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

  }


  @Override
  protected void initViews() {
    recyclerGoodsList.setHasFixedSize(true);


    layoutManager = new LinearLayoutManager(
            mActivity, LinearLayoutManager.VERTICAL, false);
    recyclerGoodsList.setLayoutManager(layoutManager);

    // The decoration gets the application context, so it holds no reference to the activity.
    recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
            getActivity().getApplicationContext(),
            10014,
            5));

    // Must be set before the call below, because lazyLoad skips loading while isPrepared is false.
    isPrepared = true;

    lazyLoad();


    // The listener is registered, but refresh is disabled on the next line, so onRefresh runs only
    // if refresh is enabled again elsewhere.
    mSwipeToLoadLayout.setOnRefreshListener(this);

    mSwipeToLoadLayout.setRefreshEnabled(false);

  }

  @Override
  public void initPresenter() {
    // The presenter receives this fragment as its SnapUpListView and reads views and the category
    // id through it.
    presenter = new SnapUpListPresenterImpl(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // Fills the @Bind fields from the returned root view by calling
    // SnapUpListFragment$$ViewBinder.
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onItemClick(int i) {

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

  }

  @Override
  public void onNewIntent(Intent intent) {

  }

  @Override
  public Activity getHostActivity() {
    return mActivity;
  }

  @Override
  protected void initRootView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflate.inflate(R.layout.bu, container, false);
    // Requires the arguments set by newInstance; a fragment built with the bare constructor has
    // none.
    categoryId = getArguments().getInt("cid");
  }


  @Override
  public BetterRecyclerView getRecyclerView() {
    return recyclerGoodsList;
  }

  @Override
  public int getCategoryId() {
    return categoryId;
  }

  @Override
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }


  @Override
  public RelativeLayout getFloatBtnLayout() {
    // These forward to static fields that SnapUpNewActivity sets in onCreate and clears in
    // onDestroy, so they return null outside that span.
    return SnapUpNewActivity.getFloatBtnLayout();
  }

  @Override
  public TextView getFloatBtnCurrentText() {

    return SnapUpNewActivity.getFloatBtnCurrentText();
  }

  @Override
  public TextView getFloatBtnTotalText() {
    return SnapUpNewActivity.getFloatBtnTotalText();
  }

  @Override
  public LinearLayout getFloatBtnNumLayout() {
    return SnapUpNewActivity.getFloatBtnNumLayout();
  }

  @Override
  public LinearLayout getFloatBtnToTopLayout() {
    return SnapUpNewActivity.getFloatBtnToTopLayout();
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound fields, so the fragment holds no views once its view is destroyed.
    ButterKnife.unbind(this);
  }

  @Override
  public void onRefresh() {
    // Pull refresh reloads with request code 70001.
    presenter.requestData(70001);
  }

  @Override
  public SwipeToLoadLayout getSwipeToLoadLayout() {
    return mSwipeToLoadLayout;
  }

  @Override
  public RelativeLayout getEmptyBaseLayout() {
    return relativeEmptyBase;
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


}
