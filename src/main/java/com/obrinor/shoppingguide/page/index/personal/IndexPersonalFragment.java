/*
 * Shows the personal page of the index screen and hands its logic to a presenter. initRootView
 * inflates the layout, onCreateView binds the views, and initViews wires clicks, calls
 * presenter.init, starts the scroll listener, marks the views prepared and tries the first load;
 * the presenter created in initPresenter must exist before that. The presenter reads and fills
 * views through the IndexPersonalView getters, and onClick routes each tap to one of its methods
 * or to the settings screen. Visibility callbacks pair the page statistics start and end, refresh
 * the presenter and send a logged-out user to login on the first visible pass.
 */
package com.obrinor.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.obrinor.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.obrinor.shoppingguide.page.personal.login.UserLoginActivity;
import com.obrinor.shoppingguide.page.personal.setting.UserSettingActivity;
import com.obrinor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obrinor.shoppingguide.ui.widget.NotifyingScrollView;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.ScrollTitleHelper;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.log.LoginChecker;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Acts as the click listener for every tappable row and as the view the presenter talks to; the
 * isVisibleToUser and isPrepared flags and rootView it uses come from BaseChildFragment.
 */
public class IndexPersonalFragment extends BaseChildFragment
        implements View.OnClickListener, IndexPersonalView {
    @Bind(R.id.on)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.oo)
    LinearLayout linear_personal_to_setting;
    /**
     * Declared as NotifyingScrollView because initScrollListener needs its
     * setOnScrollChangedListener.
     */
    @Bind(R.id.u7)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.fv)
    ImageView img_personal_user_logo;
    @Bind(R.id.z7)
    TextView tv_personal_login_register;
    @Bind(R.id.z9)
    TextView tv_personal_user_name;
    @Bind(R.id.oj)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.z8)
    TextView tv_personal_save_money_value;
    @Bind(R.id.qo)
    LinearLayout linearToMyOrder;
    @Bind(R.id.qn)
    LinearLayout linearToMyCar;
    @Bind(R.id.of)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.og)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.om)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.ok)
    LinearLayout linearPersonalService;
    @Bind(R.id.oh)
    LinearLayout linear_personal_help;
    @Bind(R.id.ol)
    LinearLayout linearPersonalShare;
    @Bind(R.id.op)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.r8)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.zd)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.zb)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.z_)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.oq)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.r9)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.ze)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.zc)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.za)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.lv)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.z5)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.oc)
    LinearLayout linearPersonalAboutUs;

    /**
     * Created in initPresenter with this fragment as its view; initViews, lazyLoad, onVisible and
     * onClick all call it, so they throw a NullPointerException if it is still null.
     */
    private IndexPersonalPresenter presenter;
    /**
     * Per-instance flag: the first call to redirectToLoginIfNeeded sets it whether or not a login
     * screen was opened, and every later call then returns at once.
     */
    private boolean loginRedirected = false;

    /*
    初始化滚动事件
     */
    private void initScrollListener() {
        // Passes only the new and previous vertical offsets, together with the title bar view, to
        // ScrollTitleHelper; horizontal offsets are not used.
        scrollPersonal.setOnScrollChangedListener(new
                                                          NotifyingScrollView.OnScrollChangedListener() {
                                                              @Override
                                                              public void onScrollChanged(ScrollView scrollView,
                                                                            int x, int y,
                                                                            int oldX, int oldY) {
                                                                  ScrollTitleHelper
                                                                          .changeTitleOnScroll(getContext(),
                                                                                  y,
                                                                                  oldY,
                                                                                  linear_personal_title_base);
                                                              }
                                                          });
    }

    /**
     * Example: the page first becomes visible while logged out, so UserLoginActivity is started
     * and the flag set; if the user comes back still logged out, later visible passes open
     * nothing. When already logged in on the first pass, only the flag is set.
     */
    private void redirectToLoginIfNeeded() {
        if (!loginRedirected) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginRedirected = true;
            } else {
                loginRedirected = true;
            }
        }
    }

    /*
    打开设置
     */
    private void openSetting() {
        // Started from the host activity, so the fragment must be attached when the settings row
        // is tapped.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /*
    按键是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Decides from keyCode alone: KEYCODE_BACK gives false, any other code such as
        // KEYCODE_MENU gives true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /*
    实例化我的fragment的实例
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag travels in the arguments Bundle under the key tag, which the framework keeps
        // when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only logs; loading and the statistics start happen through lazyLoad and onVisible rather
     * than here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its IndexPersonalView.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    /*
     Fragment的懒加载，以及本地数据的加载
      */
    @Override
    protected void lazyLoad() {
        //Fragment是可见的 并且 view已经初始化
        if (isVisibleToUser && isPrepared) {
            // Runs only when views are prepared and the page is visible. initViews calls this
            // right after setting isPrepared, which covers visibility that arrived before the
            // views. Loading errors are only logged, so a failure leaves the page without data.
            try {
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /*
     Fragment的可见回调
      */
    @Override
    protected void onVisible() {
        // super.onVisible runs first; the body then acts only while isVisibleToUser is set. Unlike
        // the login redirect, presenter.onPageVisible and the statistics calls run on every
        // visible pass.
        super.onVisible();
        if (isVisibleToUser) {
            presenter.onPageVisible();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            //百度统计的开始
            StatService.onPageStart(getActivity(), "我的页面");
            // StatAgent names the page by the simple class name plus a suffix, while its onPageEnd
            // takes no name.
            StatAgent.onPageStart(getClass().getSimpleName() + "_我的页面");
            redirectToLoginIfNeeded();
            PageStatReporter.reportPage(getContext(), "我的");
        }
    }

    /*
    Fragment的不可见回调
     */
    @Override
    protected void onInvisible() {
        // Statistics failures are caught and logged at debug level, so hiding the page never
        // throws from here.
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            try {
                //百度统计的结束
                StatService.onPageEnd(getActivity(), "我的页面");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }
        }

    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    /*
    初始化view 并且绑定
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens on the view the base class returns, so the @Bind fields stay null until
        // this line and initViews must not run before it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * These getters hand out the bound views directly, so a presenter that calls them after
     * onDestroyView gets null.
     */
    @Override
    public TextView getTvPersonalSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getLinearPersonalUpdateOld() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getTvPersonalVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getTvPersonalVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    /*
     View初始化以及 事件监听的初始化
      */
    @Override
    protected void initViews() {
        // Twelve rows share this fragment as listener and are told apart by id in onClick, so a
        // new row needs both a registration here and a case there.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        // presenter.init runs before lazyLoad below, so its setup is done before the first
        // loadData.
        presenter.init();
        //打开滚动监听
        initScrollListener();
        //标记view已初始化
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public ImageView getImgPersonalUserLogo() {
        return img_personal_user_logo;
    }

    /**
     * Inflates with attachToRoot false, so the view is not added to mContainer here; the layout
     * must contain every id the ViewBinder requires, or binding throws.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup mContainer, Bundle savedInstanceState) {
        //实例化view 的布局文件
        rootView = inflater.inflate(R.layout.bo, mContainer, false);
    }

    @Override
    public TextView getTvPersonalLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getTvPersonalUserName() {
        return tv_personal_user_name;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs before unbind; after this every @Bind field is null until the
        // view is created again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getLinearPersonalSaveMoneyBase() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getLinearPersonalShare() {
        return linearPersonalShare;
    }

    @Override
    public TextView getTvPersonalVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getLinearPersonalUpdatePro() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getLinearVersionNamePro() {
        return linearVersionNamePro;
    }

    /*
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Case ids must match the @Bind ids of the rows registered in initViews. Order and cart
        // go to openTradeEntrance and the other entries to openPersonalEntrance, with the codes
        // passed unchanged. Unknown ids do nothing.
        switch (v.getId()) {
            //设置
            case R.id.oo:
                openSetting();
                break;
            //我的订单
            case R.id.qo:
                presenter.openTradeEntrance(30002);
                break;
            //我的购物车
            case R.id.qn:
                presenter.openTradeEntrance(30001);
                break;
            //我的收藏
            case R.id.of:
                presenter.openPersonalEntrance(20005);
                break;
            //我的足迹
            case R.id.og:
                presenter.openPersonalEntrance(20006);
                break;
            //意见反馈
            case R.id.om:
                presenter.openPersonalEntrance(20007);
                break;
            //客服
            case R.id.ok:
                presenter.openPersonalEntrance(20008);
                break;
            //使用帮助
            case R.id.oh:
                presenter.openPersonalEntrance(20010);
                break;
            //关于我们
            case R.id.oc:
                presenter.openPersonalEntrance(20009);
                break;
            //分享应用
            case R.id.ol:
                presenter.shareApp();
                break;
            //检查更新
            case R.id.op:
                // The Old and Pro update rows call separate presenter checks; both rows are
                // registered in initViews.
                presenter.checkUpdateOld();
                break;
            //检查更新
            case R.id.oq:
                presenter.checkUpdatePro();
                break;
            default:
                break;
        }
    }

    @Override
    public TextView getTvPersonalVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getTvPersonalVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        // Only logs; the page statistics end in onInvisible, not here.
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getTvPersonalVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getLinearDownloadStatusPro() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getTvPersonalAppUpdateDownloadStatus() {
        return tv_personal_app_update_download_status;
    }
}
