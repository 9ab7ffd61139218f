/*
 * Base for the app's fragments that turns two visibility sources into one pair of hooks.
 * onCreateView takes the starting visibility, then runs initPresenter, initRootView, view binding
 * and initViews in that order. Later, setUserVisibleHint and onHiddenChanged both go through
 * changeVisibility, which records the state in isVisibleToUser and calls onVisible or onInvisible.
 */
package com.obrinor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. The view comes from initRootView and is bound before initViews.
 * Visibility comes from setUserVisibleHint (pager pages) and onHiddenChanged (shown/hidden tabs);
 * each change calls onVisible or onInvisible, and onVisible calls lazyLoad.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity mActivity;
    // 是否对用户可见
    protected boolean isVisibleToUser;
    // 控件是否已初始化
    protected boolean isPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Visible only if the pager marks it visible and it is not hidden, so a shown tab on a
        // pager page the user has not reached starts invisible.
        isVisibleToUser = getUserVisibleHint() && !isHidden();
        initPresenter();
        initRootView(inflater, container, savedInstanceState);
        // initRootView must have assigned rootView by now, as binding and the returned view both
        // use it.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the views bound to this fragment are gone.
        isPrepared = false;
    }

    private void changeVisibility(boolean visible) {
        // Runs the hook on every call, so a repeated true runs onVisible, and lazyLoad with it,
        // again.
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initViews() {
    }

    public void initPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }
}
