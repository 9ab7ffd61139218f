/*
 * Shows a web page chosen by the server in a WebView. init wires the WebView client and the reload
 * button; loadData asks the API for the page path and loads it; refresh reloads whatever is
 * showing. The progress bar follows page start and finish. The error layout appears on a web
 * error, a nonzero status or a network failure, and is hidden again only when the reload button is
 * clicked.
 */
package com.obrinor.shoppingguide.page.index.editor.presenter;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.editor.IndexEditorView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 小编说
 */
public class IndexEditorPresenterImpl implements IndexEditorPresenter {

    private IndexEditorView view;

    public IndexEditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Must run before loadData so the progress and error callbacks are in place for the first
        // page load.
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
        // Reload hides the error layout before asking again, and a second failure shows it anew.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                loadData();
            }
        });
    }

    // The server names the page's path; it lies under the base url the API client uses.
    @Override
    public void loadData() {
        Map<String, Object> requestMap = new HashMap<>();
        // The route goes through RequestSigner.encode like every parameter, and the whole map is
        // signed with the host activity before posting.
        requestMap.put("r", RequestSigner.encode("editor/url"));
        ApiClient.create(ApiClient.BASE_URL)
                .postString(RequestSigner.sign(requestMap, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<String>>() {
                    @Override
                    public void call(ApiResponse<String> response) {
                        // Only status 0 counts as success; any other status leaves the WebView as
                        // it was and shows the error layout.
                        if (response.getStatus() == 0) {
                            view.getWebView().loadUrl(ApiClient.baseUrl(ApiClient.BASE_URL) + response.getData());
                        } else {
                            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void refresh() {
        view.getWebView().reload();
        // The swipe indicator stops as soon as the reload starts, not when the page finishes; the
        // progress bar set up in init covers the load itself.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
