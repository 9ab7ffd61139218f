/*
 * Fragment that shows a web page titled 小编说 inside a pull-to-refresh layout, handing loading,
 * refreshing and error display to IndexEditorPresenterImpl through the IndexEditorView getters.
 * initRootView inflates the layout and looks up the WebView by hand, while the @Bind fields come
 * from the generated binder. initViews then sets the title, hooks up the refresh gesture and
 * starts the presenter. Visibility changes start and end page statistics with two services and
 * resume or pause the WebView; onDestroyView unbinds the fields and destroys the WebView.
 */
package com.obrinor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.obrinor.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.obrinor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexEditorView {

    @Bind(R.id.gi)
    TextView tvWebTitle;
    /**
     * Not annotated, so the binder neither sets nor clears it; it is assigned in initRootView and
     * may be null before that, hence the null checks in onVisible and onInvisible.
     */
    AdvancedWebView webView;
    @Bind(R.id.sc)
    ProgressBar progressBarWeb;
    private IndexEditorPresenter presenter;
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

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void initPresenter() {
        // initViews dereferences presenter, so this must have run before initViews.
        presenter = new IndexEditorPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || isPrepared) {
            return;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        //统计页面
        StatService.onPageStart(getContext().getApplicationContext(), "小编说");
        // The second service gets the class name with the page label appended, e.g.
        // IndexEditorSayFragment_小编说 for this class.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_小编说");
        if (webView != null) {
            webView.onResume();

        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // Any exception from ending statistics or pausing the WebView is logged and swallowed, so
        // hiding the page does not fail on it.
        try {
            StatService.onPageEnd(getContext(), "小编说");
            StatAgent.onPageEnd();
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.log("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initViews() {

        // tvWebTitle and mSwipeToLoadLayout are dereferenced without checks, so the binder must
        // already have filled them.
        tvWebTitle.setText("小编说");
        // The fragment itself is the refresh listener, routing pull-downs to onRefresh and so to
        // presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        presenter.init();
        presenter.loadData();

    }

    @Override
    public Activity getHostActivity() {


        return activity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bi, container, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.ve);
        // isPrepared is set before lazyLoad runs, and lazyLoad returns early whenever isPrepared
        // is true.
        isPrepared = true;

        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null; webView is not among them, so it is destroyed here.
        ButterKnife.unbind(this);
        // Unlike onVisible and onInvisible, this has no null check: webView must have been
        // assigned by initRootView.
        webView.destroy();
    }

    @Override
    public void onRefresh() {

        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
