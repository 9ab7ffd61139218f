/*
 * Drives a goods list page: it inflates its layout, binds the widgets below and exposes them
 * through the CollectView getters to a CollectPresenterImpl that loads and shows the data.
 * initViews needs the presenter from initPresenter and the fields bound in onCreateView, so it has
 * to run after both. It sets the title, registers pull-to-refresh, starts the presenter and issues
 * a first load with code 70002. Each later time the page becomes visible, and each
 * pull-to-refresh, calls loadData with 70001. A visible page also sends a page report and, at most
 * once per instance, opens the login screen when the user is not logged in.
 */
package com.obrinor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.favorite.CollectView;
import com.obrinor.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.obrinor.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.obrinor.shoppingguide.page.personal.login.UserLoginActivity;
import com.obrinor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.log.LoginChecker;
import common.adapter.GoodsAdapter;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    @Bind(R.id.xw)
    TextView tvGoodsListTitle;
    @Bind(R.id.nq)
    LinearLayout linearRightBack;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.wp)
    TextView tv_collect_manage;
    @Bind(R.id.n_)
    LinearLayout linear_invalid_base;
    @Bind(R.id.na)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.ax)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.wo)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.wl)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.wn)
    TextView tv_collect_invalid_num;
    @Bind(R.id.wm)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.l9)
    LinearLayout linear_all_base;
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;
    @Bind(R.id.aw)
    CheckBox checkbox_collect_all;
    @Bind(R.id.wk)
    TextView tv_collect_all_remind;
    @Bind(R.id.wh)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.wj)
    TextView tv_collect_all_num;
    @Bind(R.id.wi)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;
    @Bind(R.id.ve)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.sz)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.xg)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xh)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;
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
    @Bind(R.id.br)
    TextView tvLoadingMessage;
    @Bind(R.id.o1)
    LinearLayout linear_not_login;
    @Bind(R.id.am)
    TextView btn_to_login;

    /**
     * Created in initRootView, before ButterKnife binds any views.
     */
    protected GoodsAdapter goodsAdapter;
    /**
     * Keeps "Title" until initViews runs. A page report made before then carries this value.
     */
    private String title = "Title";

    /**
     * Assigned only in initPresenter. initViews, onVisible and onRefresh all dereference it, so
     * initPresenter must run before any of them.
     */
    private CollectPresenter presenter;

    /**
     * Stores tag in the argument bundle under the key "tag". The fragment is built through its
     * no-argument constructor so the platform can recreate it with the same arguments.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Both flags are inherited. initViews sets isPrepared and then calls this method, so the
        // branch runs there only when the page is already visible. Any exception inside is logged
        // rather than thrown.
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Only when the page is actually shown: the list loads with code 70001, the login prompt
        // may open, and the page report uses the current title, which is the Chinese heading once
        // initViews has run.
        if (isVisibleToUser) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageStatReporter.reportPage(getContext(), title);
        }
    }

    /**
     * Becomes true on the first checkLogin call whatever the login result, and nothing resets it.
     * The login screen is therefore launched at most once per fragment instance, even if the user
     * stays logged out.
     */
    private boolean loginChecked = false;

    // Opens the login screen once if the user is not logged in.
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                // Started with startActivity and no result request, so nothing in this fragment
                // reacts when the login screen finishes.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else
                loginChecked = true;
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding against the returned view fills every @Bind field; any code that reads those
        // fields, such as initViews, has to run after this line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initViews() {
        // Set before the lazyLoad call at the end of this method, whose check needs it.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        // The presenter is started before its first load, which passes code 70002, unlike the
        // 70001 passed on later visibility and refresh.
        presenter.start();
        presenter.loadData(70002);
        lazyLoad();
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates into the inherited rootView without attaching it to container, leaving that to
        // the fragment framework.
        rootView = inflater.inflate(R.layout.bf, container, false);
        goodsAdapter = new GoodsAdapter();
    }

    @Override
    public void onDestroyView() {
        // super runs first and unbind second, so the fields stay set through the base teardown.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        // Passing this gives the presenter the host activity and every getter below.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is detached, so the presenter gets null then
        // too.
        return getActivity();
    }

    @Override
    public Button getBtnErrorReload() {
        // These getters return the bound fields directly with no check, so each returns null
        // before binding and after onDestroyView.
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void onRefresh() {
        // Uses the same load code as onVisible. It runs through the refresh listener registered in
        // initViews, so it is reachable only after that method.
        presenter.loadData(70001);
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        // The not-logged-in panel is handed to the presenter; checkLogin works from LoginChecker
        // alone and never touches this view.
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.am:
                break;
        }
    }
}
