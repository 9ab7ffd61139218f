/*
 * Hosts the 咚咚抢 page: a back button, a tab indicator over a view pager, and loading and error
 * views. These are handed through IndexDdqPageHost getters to the DdqActivityPresenterImpl built
 * in initPresenter. init finds the floating-button views, CoordinatorLayout and AppBarLayout and
 * stores them in static fields, wires the back button, then starts loading through the presenter.
 * DdqListFragment reads those static views through the static getters, and onDestroy sets them to
 * null.
 */
package com.obrinor.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.ddq.presenter.DdqActivityPresenterImpl;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqPageHost;
import com.obrinor.shoppingguide.page.index.ddq.presenter.DdqActivityPresenter;
import com.obrinor.shoppingguide.ui.activity.base.BaseActivity;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.obrinor.shoppingguide.util.PageStatReporter;

/**
 *
 * 咚咚抢页面
 */
public class DdqActivity extends BaseActivity implements IndexDdqPageHost {


    /**
     * Filled by DdqActivity$$ViewBinder using these same ids, so an id changed here must change
     * there too.
     */
    @Bind(R.id.nq)
    LinearLayout linear_left_back;

    @Bind(R.id.tl)
    RelativeLayout relativeTabBac;

    @Bind(R.id.sq)
    RecyclerIndicatorView recIndicator;

    @Bind(R.id.a3u)
    HackyViewPager viewpager;


    //loading、错误 相关控件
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

    private String title = "Title";



    /**
     * Set by initPresenter. init calls loadData on it, so initPresenter has to run before init or
     * this is still null.
     */
    private DdqActivityPresenter presenter;

    //CoordinatorLayout 相关属性
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Written only by the offset listener in init; holds the last offset the AppBarLayout
     * reported.
     */
    public static int appBarOffset = 0;
    /**
     * These views are static, so each new instance overwrites them in init and fragments read
     * them through the static getters below. onDestroy clears them.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    /**
     * Return whatever the most recent init stored, or null before any init and after onDestroy.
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

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    /**
     * linear_left_back must already be bound when this runs, since a listener is set on it.
     * loadData is called last, after every static view and listener is in place.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        //初始化 CoordinatorLayout 相关
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.xh);

        //初始化 CoordinatorLayout
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.b7);
        //初始化 AppBarLayout
        appBarLayout = (AppBarLayout) findViewById(R.id.y);

        // AppBarLayout reports 0 when fully expanded and increasingly negative offsets as it
        // collapses. Each report overwrites the static appBarOffset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                appBarOffset = offset;
            }
        });

        // Passing this works because the activity is a View.OnClickListener through its
        // supertypes, so clicks land in onClick below.
        linear_left_back.setOnClickListener(this);

        /**
         * 加载数据
         */
        presenter.loadData();
    }
     /**
      * Only the back button's id is handled. Clicks from any other view fall through and do
      * nothing.
      */
     @Override
     public void onClick(View view) {
         switch (view.getId()){
             case R.id.nq:
                 goBack();
                 break;
         }
     }
    @Override
    public int getLayoutId() {
        return R.layout.a3;
    }

    @Override
    public void initPresenter() {
        presenter = new DdqActivityPresenterImpl(this);
    }


    @Override
    public Activity getPageActivity() {
        return this;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicator() {
        return recIndicator;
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
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Reports the page on every resume, so coming back to this screen from another one counts
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PageStatReporter.reportPage(getApplicationContext(), "咚咚抢");
    }

    /**
     * super runs first, then the static view references are dropped so they do not keep this
     * activity's views alive. From here on, DdqListFragment's calls to the static getters return
     * null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
    }

    /**
     * Closes the activity; onClick calls it for the back button.
     */
    public  void goBack() {
        finish();
    }
}
