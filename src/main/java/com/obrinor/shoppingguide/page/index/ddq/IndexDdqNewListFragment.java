/*
 * Shows the goods list for one rush-buy round inside a parent page, and loads it lazily only once
 * the page is both visible and has its view built. The round arrives through the arguments:
 * newInstance stores it and initRootView reads it back. onCreateView binds the views, then
 * initViews builds the layout manager and touch handling, marks the page prepared and calls
 * lazyLoad, which hands the work to the presenter. The presenter reaches the page only through the
 * IndexDdqListView getters, and several of those forward to static members of IndexDdqNewFragment.
 * sVisibleState is a static flag shared by every instance, set on resume and cleared on pause.
 */
package com.obrinor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.obrinor.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.obrinor.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.obrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.obrinor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 功    能：去抢购Fragment
 */
public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqListView {
  /**
   * 说明：当前页面是否可见
   * 可选值：1，可见  0，不可见
   */
  public static int sVisibleState = 0;
  /**
   * Created in initViews, before isPrepared is set, so lazyLoad can read it once it gets
   * past its guard.
   */
  private LinearLayoutManager layoutManager;
  @Bind(R.id.ve)
  BetterRecyclerView recyclerGoodsList;//商品列表
  @Bind(R.id.vb)
  SwipeToLoadLayout mSwipeToLoadLayout;//刷新框架
  @Bind(R.id.eh)
  ImageView imageErrorReminder;//错误页面操作的图标
  @Bind(R.id.x_)
  TextView tvErrorReminder;//错误提示文字
  @Bind(R.id.ah)
  Button btnErrorReload;//重新加载按钮
  @Bind(R.id.ly)
  LinearLayout linearErrorReload;//重新加载整体布局
  @Bind(R.id.nt)
  LinearLayout linearLoading;//加载布局
  @Bind(R.id.sy)
  RelativeLayout relativeEmptyBase;//空白页面整体布局
  /**
   * Starts as an empty bean so getRushBuyRound has a value before initRootView, which replaces it
   * with the round passed to newInstance.
   */
  private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
  /**
   * Assigned in initPresenter. lazyLoad and onRefresh call it without a null check, so it must
   * exist before lazyLoad gets past its guard.
   */
  private DdqListPresenter presenter;
  /**
   * Raw screen coordinates of the gesture's previous point, used to work out how far each move went.
   */
  private int pageIndex = 0;
  int lastTouchX = 0;
  int lastTouchY = 0;

  /**
   * The round goes in the arguments, not a field, so the fragment can be recreated with it.
   * initRootView reads it back under the same "rushBuyRound" key, so the two keys must match.
   */
  public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRoundBean) {
    Bundle args = new Bundle();
    args.putSerializable("rushBuyRound", rushBuyRoundBean);
    IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onPause() {
    super.onPause();
    // The flag is static, so pausing any instance sets it to 0 for all of them.
    sVisibleState = 0;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (isPrepared) {
      if (null != rushBuyRound.getRound_show()) {
      }
    }
  }

  @Override
  protected void lazyLoad() {
    // Runs only when the page is visible and the view exists. initViews calls it right
    // after setting isPrepared.
    if (!isVisibleToUser || !isPrepared) {
      return;
    }

    // Defaults to 1. On the first load it stays 1. On later passes the line below replaces it with
    // the first visible item, for example 7 if the user had scrolled there.
    presenter.setListPosition(1);
    // A null adapter is taken to mean the list hasn't been set up yet, so only that pass
    // initializes the list and loads data with the first-load code. Later visible passes only
    // restore the position.
    if (recyclerGoodsList.getAdapter() == null) {
      // With no activity, nothing is loaded and the adapter stays null, so the next lazyLoad takes
      // this branch again.
      if (mActivity != null) {
        //初始化列表
        presenter.initList();
        //刷新列表数据
        presenter.loadData(70004);
      }
    } else {
      //重置列表首位位置
      presenter.setListPosition(layoutManager.findFirstVisibleItemPosition());
    }
  }

  /**
   * 初始化列表布局
   */
  @Override
  protected void initViews() {
    // Tells the RecyclerView that adapter changes don't change its own size, so it can skip a full
    // relayout on each change.
    recyclerGoodsList.setHasFixedSize(true);
    layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);//列表方向为垂直方向
    recyclerGoodsList.setLayoutManager(layoutManager);//设置布局管理器
    // 设置item之间的间隔
    SpaceItemDecoration decoration = new SpaceItemDecoration(getContext().getApplicationContext(),
            10018, 15);
    recyclerGoodsList.addItemDecoration(decoration);
    isPrepared = true;
    // If the page became visible before its view existed, the earlier lazyLoad returned at its
    // guard, so this call does the first load.
    lazyLoad();
    mSwipeToLoadLayout.setOnRefreshListener(this);
    mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent ev) {
        // This uses getAction rather than getActionMasked, so secondary-pointer events carry index
        // bits and fall to default, leaving the last point unchanged.
        int touchEventId = ev.getAction();
        int touchX = (int) ev.getRawX();
        int touchY = (int) ev.getRawY();
        switch (touchEventId) {
          case MotionEvent.ACTION_DOWN:
            lastTouchX = touchX;
            lastTouchY = touchY;
            break;
          case MotionEvent.ACTION_MOVE:
            // Each offset is measured from the previous event, and the last point is then moved
            // on, so each move counts only its own step. For example, a down at y=500 then a move
            // to y=520 gives offsetY 20.
            int offsetX = touchX - lastTouchX;
            int offsetY = touchY - lastTouchY;
            lastTouchX = touchX;
            lastTouchY = touchY;
            // Screen y grows downward, so a positive offset means the finger is moving down.
            // Upward or sideways moves leave the refresh setting as it was.
            if (offsetY > 0) {
              //向下滑动
              if (IndexDdqNewFragment.verticalOffset < 0) {
                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                mSwipeToLoadLayout.setRefreshEnabled(false);
              } else {
                mSwipeToLoadLayout.setRefreshEnabled(true);
              }
            }
            LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
            break;
          default:
            break;
        }
        // Returning false leaves the event unconsumed, so the swipe layout still handles it
        // normally.
        return false;
      }
    });
  }

  @Override
  public void initPresenter() {
    // The fragment passes itself as the IndexDdqListView, so the presenter reads and updates views
    // only through the getters below.
    presenter = new IndexDdqNewListPresenter(this);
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
    // This getter and the next four return static members of IndexDdqNewFragment, so every
    // instance of this list gets the same floating button, coordinator and app bar views.
    return IndexDdqNewFragment.getFloatBtnLayout();
  }

  @Override
  public LinearLayout getFloatBtnNumLayout() {
    return IndexDdqNewFragment.getFloatBtnNumLayout();
  }

  @Override
  public LinearLayout getFloatBtnToTopLayout() {
    return IndexDdqNewFragment.getFloatBtnToTopLayout();
  }

  @Override
  public CoordinatorLayout getCoordinatorLayout() {
    return IndexDdqNewFragment.getCoordinatorLayout();
  }

  @Override
  public AppBarLayout getAppBarLayout() {
    return IndexDdqNewFragment.getAppBarLayout();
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
  protected void onVisible() {
    super.onVisible();
    if (isPrepared) {
      // A page view is reported only once the view is prepared and the round has a display value.
      // A null value reports nothing.
      if (null != rushBuyRound.getRound_show()) {
        PageStatReporter.reportPage(getContext(), "咚咚抢");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.bh, container, false);
    Bundle args = getArguments();
    rushBuyRound = (RushBuyRoundBean) args.getSerializable("rushBuyRound");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binds the @Bind fields to the root view that super.onCreateView built from initRootView. They
    // stay null until this runs.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super, and through the binder resets each bound field, pairing with the bind in
    // onCreateView.
    ButterKnife.unbind(this);
  }

  /**
   * 下拉刷新
   */
  @Override
  public void onRefresh() {
    //刷新列表数据
    presenter.loadData(70001);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Stays 1 from resume until the next pause of any instance.
    sVisibleState = 1;
  }

  @Override
  public void onNewIntent(Intent intent) {

  }

  @Override
  public void onItemClick(int position) {

  }
}
