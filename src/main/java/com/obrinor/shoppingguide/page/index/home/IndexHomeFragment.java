/*
 * Runs the home screen: a tab strip over a HackyViewPager, a category grid that animates in over a
 * mask layer, title-bar search and footprint entries, and floating-button views, while
 * HomeDataHolder loads data, fills the grid and tabs and handles navigation. initRootView inflates
 * the root and keeps most views in static fields, onCreateView binds the annotated instance
 * fields, and initViews reads both kinds plus the holder from initPresenter to wire listeners and
 * start loading. The statics let handleBackKey, reloadData and the static getters work without an
 * instance; they hold the latest instance's views until onDestroyView nulls them.
 */
package com.obrinor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.aapush.bean.IntentDataBean;
import com.obrinor.shoppingguide.common.tracking.PageTracker;
import com.obrinor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obrinor.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.obrinor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obrinor.shoppingguide.ui.widget.DragFloatView;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.MyGridView;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.log.DensityUtil;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页
 */

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, HomeViewHost {

    /**
     * Annotated fields are instance fields filled by ButterKnife.bind in onCreateView and nulled
     * by ButterKnife.unbind in onDestroyView, unlike the static views below that initRootView
     * finds itself.
     */
    @Bind(R.id.qj)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a1j)
    TextView tvTitleSearchDesc;
    @Bind(R.id.qg)
    LinearLayout linearTitleFoot;

    @Bind(R.id.qs)
    LinearLayout linearTodayDeploy;

    @Bind(R.id.vf)
    FrameLayout tab;
    @Bind(R.id.qb)
    LinearLayout linearTab;
    @Bind(R.id.qc)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a24)
    TextView tv_tab_pick;

    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    @Bind(R.id.c_)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;
    @Bind(R.id.ei)
    ImageView imageFloatContent;

    @Bind(R.id.a3e)
    View viewCutLineIndicator;

    /**
     * Public static flag; the only write in this class is the reset to false in onDestroyView.
     */
    public static boolean isFragmentShown = false;

    /**
     * Called with true from onVisible and false from onInvisible, and only while
     * visibilityListener is non-null.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    private VisibilityListener visibilityListener;

    /**
     * This is static, like the fields below, so the static methods can reach it without an
     * instance. Each run of initRootView overwrites it, so it always holds the views of the most
     * recently inflated instance; onDestroyView clears them.
     */
    public static HackyViewPager viewPager;

    /**
     * Created in initViews by inflating a layout into the tab frame and finding the tab layout
     * inside it; onDestroyView does not clear it.
     */
    private CustomTabLayout tabLayout;

    /**
     * These static views are assigned only in initRootView. handleBackKey and toggleCategoryPanel
     * fail with a null reference if they run before that.
     */
    private static LinearLayout linearMaskLayer;
    private static ImageView imageArrow;
    private static RelativeLayout relativeFloatBtn;
    private static MyGridView gridCategory;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearBottomBar;

    /**
     * Set by initPresenter and cleared in onDestroyView; reloadData and the click handlers call it
     * directly, so they throw NullPointerException outside that window.
     */
    private static HomeDataHolder homePresenter;
    private static TextView textTitleBadge, tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private static View viewMaskClose, viewShadow;
    // 0: category panel hidden, 1: category panel shown
    private static int panelState;
    /**
     * toggleCategoryPanel resets the previous arrow animation before loading the next, so
     * animationArrowIn must be non-null by then; the deploy click in initViews assigns it before
     * the first open.
     */
    private static Animation animationArrowIn;
    private static Animation animationOut;
    private static Animation animationGrid;

    /**
     * These static getters hand out views from the latest initRootView, or null once onDestroyView
     * has run.
     */
    public static View getViewShadow() {
        return viewShadow;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    public static TextView getFloatBtnCurrentText() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getFloatBtnTotalText() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * Static entry point that asks the current holder to load again; it throws if no fragment has
     * run initPresenter or the last one was destroyed.
     */
    public static void reloadData() {
        homePresenter.loadData();
    }

    /**
     * Closes the panel first, which does nothing if the mask is not shown, then scrolls the pager
     * with animation; grid item positions are passed here unchanged as page indexes.
     */
    private void selectPage(int position) {
        toggleCategoryPanel(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Worked cases: back with the mask shown closes the panel and returns true; back with it
     * hidden returns false so the caller can go on; any other key code also returns true. It
     * throws if linearMaskLayer is null.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean isConsumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearMaskLayer.isShown()) {
                toggleCategoryPanel(false);
            } else {
                isConsumed = false;
            }
        }
        return isConsumed;
    }

    /**
     * Runs on each open from the closed state, so the grid is filled again and its listener
     * replaced every time; a picked item selects that page and hides the floating button.
     */
    private void bindGridItemClick() {
        homePresenter.initCategoryGrid();
        gridCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Logs a stat event, closes the panel so it is not left open behind the search screen, then
     * lets the holder navigate.
     */
    private void onSearchClick() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleCategoryPanel(false);
        homePresenter.toSearch();
    }

    /**
     * Same pattern as search, but starts BrowseGoodsActivity itself through the activity field.
     */
    private void onFootClick() {
        StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleCategoryPanel(false);
        Intent browseGoodsIntent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(browseGoodsIntent);
    }

    /**
     * The tag goes into the arguments bundle under the key "tag", which the platform keeps when it
     * re-creates the fragment.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 选择栏显示和隐藏动画
     * true显示 false隐藏
     */
    private static void toggleCategoryPanel(boolean makeVisible) {
        // The open branch runs unconditionally and sets panelState to 1 at once. The close branch
        // sets panelState to 0 at once but hides the mask only when the grid's out-animation ends;
        // a close during that animation still sees the mask shown and restarts the animations.
        if (makeVisible) {
            animationArrowIn.reset();
            animationArrowIn = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageArrow.startAnimation(animationArrowIn);

            linearMaskLayer.setVisibility(View.VISIBLE);

            //从下面弹出
            animationGrid = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridCategory.startAnimation(animationGrid);
            textTitleBadge.setVisibility(View.VISIBLE);
            panelState = 1;
            // The floating button stays hidden while the category panel is open. It is also hidden
            // after a grid item is picked.
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            if (linearMaskLayer.isShown()) {
                //收起动画
                animationArrowIn.reset();
                animationArrowIn = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageArrow.startAnimation(animationArrowIn);


                animationGrid = AnimationUtils.loadAnimation(activity, R.anim.a0);
                gridCategory.startAnimation(animationGrid);
                animationOut = AnimationUtils.loadAnimation(activity, R.anim.y);
                // Attaching the listener right after startAnimation still catches
                // onAnimationStart, since the animation only begins on the next draw pass.
                animationGrid.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textTitleBadge.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewMaskClose.setClickable(true);
                        linearMaskLayer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                panelState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Creates a new holder with this fragment and stores it statically, replacing any holder from
     * an earlier instance.
     */
    @Override
    public void initPresenter() {
        homePresenter = new HomeDataHolder(this);
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Starts the stat page and reports the page before telling the listener the fragment is
     * visible.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatReporter.reportPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }

    }

    /**
     * The listener is told on every call, but the stat page is ended only once the base class's
     * isPrepared flag is set.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (isPrepared) {
            StatAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }


    }

    @Override
    public MyGridView getGridCategory() {
        return gridCategory;
    }

    /**
     * The base class builds the view; the annotated fields are bound against it before it is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Both the "INTENT_FROM_TYPE" string and the "intentBean" extra must be present or the intent
     * is ignored. Type 6 closes the panel and has the holder open the bean's url; type 13 jumps to
     * page 0 without animation and passes the intent to that page's fragment; other types do
     * nothing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null &&
                intentDataBean != null
                ) {
            int type = intentDataBean.getType();
            if (type == 6) {
                String categoryUrl = intentDataBean.getUrl();
                toggleCategoryPanel(false);
                homePresenter.openCategory(categoryUrl);
            } else if (type == 13) {
                viewPager.setCurrentItem(0, false);
                homePresenter.getPageFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineView() {
        return viewCutLineIndicator;
    }

    /**
     * Needs the bound fields, the static views from initRootView and the holder from
     * initPresenter; tabLayout is created here before the holder's initTabs runs.
     */
    @Override
    protected void initViews() {

        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gm, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(-DensityUtil.dp2px(28.0));

        homePresenter.initTabs();
        homePresenter.loadData();
        homePresenter.loadSearchHint();
        homePresenter.loadFloatView();
        //点击事件注册
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // panelState is static and may still hold 1 from an earlier instance, so each setup starts
        // from closed.
        panelState = 0;
        viewMaskClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategoryPanel(false);
            }
        });
        linearMaskLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategoryPanel(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading the arrow animation here gives toggleCategoryPanel a non-null animation
                // to reset on the first open; panelState 0 fills the grid and opens, 1 closes.
                animationArrowIn = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageArrow.setAnimation(animationArrowIn);
                if (panelState == 0) {
                    bindGridItemClick();
                    toggleCategoryPanel(true);
                } else if (panelState == 1) {
                    toggleCategoryPanel(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // setOnPageChangeListener replaces any single listener set before; page 0 gives the pick
        // label one colour and every other page the other.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position==0){
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bl));
                }else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
                }
            }
        });
        // Scrolls the tab strip back to its start and shows page 0, which also closes the panel.
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.scrollTo(0,0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Only looks views up; these statics overwrite those of any older instance, and their
     * listeners are attached later in initViews.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bj, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.a3u);

        linearMaskLayer = (LinearLayout) rootView.findViewById(R.id.kx);
        imageArrow = (ImageView) rootView.findViewById(R.id.ge);

        gridCategory = (MyGridView) rootView.findViewById(R.id.dy);
        textTitleBadge = (TextView) rootView.findViewById(R.id.a2a);
        viewMaskClose = rootView.findViewById(R.id.a3m);

        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearBottomBar = (LinearLayout) rootView.findViewById(R.id.qk);
        viewShadow = rootView.findViewById(R.id.a3d);
    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }


    /**
     * After the statics are nulled, the static getters return null and reloadData or handleBackKey
     * throw until a new instance inflates its views; the page tracker is set to "-1".
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //解绑
        ButterKnife.unbind(this);
        PageTracker.setCurrentPage("-1");
        isFragmentShown = false;
        viewPager = null;
        linearMaskLayer = linearFloatBtnNum = linearFloatBtnToTop = linearBottomBar = null;
        imageArrow = null;
        relativeFloatBtn = null;
        gridCategory = null;
        homePresenter = null;
        textTitleBadge = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        viewMaskClose = viewShadow = null;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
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
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qj:
                onSearchClick();
                break;
            case R.id.qg:
                onFootClick();
                break;

            default:
                break;

        }
    }


}
