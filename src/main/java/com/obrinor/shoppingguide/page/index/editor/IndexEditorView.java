/*
 * Getters through which the presenter reaches the host activity and the page's views;
 * IndexEditorSayFragment implements them and passes itself to IndexEditorPresenterImpl.
 */
package com.obrinor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface IndexEditorView {
    Activity getHostActivity();
    /** 加载进度条 */
    ProgressBar getProgressBar();
    /** WebView */
    AdvancedWebView getWebView();
    /** 加载错误页面重试按钮 */
    Button getReloadButton();
    /** 错误加载页面 */
    LinearLayout getErrorReloadLayout();
    SwipeToLoadLayout getSwipeToLoadLayout();
}
