/*
 * Settings screen activity that exposes its bound views to a SettingPresenterImpl and leaves all
 * settings behaviour to it. onCreate binds the view fields through ButterKnife, and initPresenter
 * builds the presenter from this activity. init then wires the back button and calls
 * presenter.start, which needs both the bound views and the launch intent.
 */
package com.obrinor.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.personal.setting.presenter.SettingPresenter;
import com.obrinor.shoppingguide.page.personal.setting.presenter.SettingPresenterImpl;
import com.obrinor.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 个人中心-设置
 *
 */

public class UserSettingActivity extends BaseActivity implements SettingView {

    @Bind(R.id.nq)
    LinearLayout linearLeftBack;

    @Bind(R.id.a2p)
    TextView tvTopTitle;
    @Bind(R.id.py)
    LinearLayout linear_setting_edt_pass;
    @Bind(R.id.px)
    LinearLayout linear_setting_clear_cache;
    @Bind(R.id.a1l)
    TextView tv_setting_cache_size;
    @Bind(R.id.a1m)
    TextView tv_setting_logout;

    /**
     * Set only by initPresenter; init dereferences it, so initPresenter must run before init.
     */
    private SettingPresenter presenter;


    @Override
    protected void initViews(){}

    @Override
    protected void initListeners() {

    }

    @Override
    public Activity getActivity(){
        return this;
    }

    @Override
    public LinearLayout getEditPassLayout() {
        return linear_setting_edt_pass;
    }

    @Override
    public LinearLayout getClearCacheLayout() {
        return linear_setting_clear_cache;
    }

    @Override
    public TextView getCacheSizeText() {
        return tv_setting_cache_size;
    }

    @Override
    public TextView getLogoutText() {
        return tv_setting_logout;
    }

    /**
     * The back layout gets this activity as its listener, so its clicks arrive at onClick below.
     */
    @Override
    public void init(Bundle savedInstanceState){
        linearLeftBack.setOnClickListener(this);
        presenter.start();
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the intent field inherited from BaseActivity; the presenter reads it once in its
        // constructor, so it must already be set when initPresenter runs.
        return intent;
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenterImpl(this);
    }

    public void goBack() {
        this.finish();
    }

    /**
     * Only the back layout's id is handled; clicks from any other view using this listener are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nq:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through UserSettingActivity$$ViewBinder; every view getter above
        // returns null until this has run.
        ButterKnife.bind(UserSettingActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aq;
    }
}
