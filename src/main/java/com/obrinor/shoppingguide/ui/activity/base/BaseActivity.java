package com.obrinor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the layout, binds the views, creates the presenter, then
 * runs the init hooks in this order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    // 启动本页面的Intent
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        init(savedInstanceState);
        initViews();
        initListeners();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void init(Bundle savedInstanceState);

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
