/*
 * Tests the editor tab's WebView inside IndexActivity through Robolectric's ShadowWebView. It
 * covers the URL loaded from the stub server, the progress view sc during a page load, the error
 * layout ly and its reload button ah, pull-to-refresh, and destroying the WebView with the
 * activity. Each test starts its own server, because one test needs it stopped before the tab
 * opens. showTab must run after that start, since it builds the activity and records the fragment
 * and WebView that view() and loaded() read.
 */
package com.obrinor.shoppingguide.page.index.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {

    private static final String DATA = "stubs/server/shopguide-data.json";
    private ApiStubServer server;
    private IndexEditorSayFragment fragment;
    private WebView webView;
    private ActivityController<IndexActivity> controller;

    @After
    public void tearDown() {
        server.stop();
    }

    private ShadowWebView showTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        activity.findViewById(R.id.index_tab_editor).performClick();
        fragment = (IndexEditorSayFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("tab" + IndexActivity.TAB_EDITOR);
        // view() searches inside the fragment's own view, which is why fragment has to be assigned
        // first.
        webView = view(R.id.ve);
        return shadowOf(webView);
    }

    private boolean loaded(ShadowWebView web) {
        // The tab must load the server's base URL followed by editor. Polling the last loaded URL
        // covers the asynchronous start of that load.
        return AppTestSupport.waitFor(() -> (server.getBaseUrl() + "editor").equals(web.getLastLoadedUrl()));
    }

    // the tab's own view (other tabs use the same ids)
    private <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void tabLoadsTheEditorPageWithProgressWhileLoading() throws Exception {
        server = AppTestSupport.startServer(DATA);
        ShadowWebView web = showTab();
        assertTrue(loaded(web));
        WebViewClient client = web.getWebViewClient();
        // The client callbacks are called by hand with a null view. sc must be VISIBLE between the
        // started and finished callbacks and GONE afterwards.
        client.onPageStarted(null, web.getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, view(R.id.sc).getVisibility());
        client.onPageFinished(null, web.getLastLoadedUrl());
        assertEquals(View.GONE, view(R.id.sc).getVisibility());

        // the page goes with its screen
        controller.pause().stop().destroy();
        assertTrue(web.wasDestroyCalled());
    }

    @Test
    public void loadErrorShowsErrorLayoutAndReloadLoadsAgain() throws Exception {
        server = AppTestSupport.startServer(DATA);
        ShadowWebView web = showTab();
        assertTrue(loaded(web));
        // A connect error reported for the current URL must make the error layout ly visible.
        web.getWebViewClient().onReceivedError(null, WebViewClient.ERROR_CONNECT, "", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, view(R.id.ly).getVisibility());
        webView.loadUrl("about:blank"); // so the reload's own load shows
        view(R.id.ah).performClick();
        // Clicking ah hides ly at once, and the reload must load the editor URL again.
        assertEquals(View.GONE, view(R.id.ly).getVisibility());
        assertTrue(loaded(web));
    }

    @Test
    public void unreachableServerShowsErrorLayoutUntilReload() throws Exception {
        server = AppTestSupport.startServer(DATA);
        // The server is stopped before the tab opens, so the first load fails. The later
        // startServer replaces the field, so tearDown stops the new server.
        server.stop();
        ShadowWebView web = showTab();
        assertTrue(AppTestSupport.waitFor(() -> view(R.id.ly).getVisibility() == View.VISIBLE));
        server = AppTestSupport.startServer(DATA);
        view(R.id.ah).performClick();
        assertTrue(loaded(web));
        assertEquals(View.GONE, view(R.id.ly).getVisibility());
    }

    @Test
    public void refreshReloadsAndEndsRefreshing() throws Exception {
        server = AppTestSupport.startServer(DATA);
        ShadowWebView web = showTab();
        assertTrue(loaded(web));
        SwipeToLoadLayout swipe = view(R.id.vb);
        swipe.setRefreshing(true);
        fragment.onRefresh();
        // onRefresh is called directly. It must reload the WebView exactly once and turn
        // refreshing off with no wait.
        assertEquals(1, web.getReloadInvocations());
        assertFalse(swipe.isRefreshing());
    }
}
