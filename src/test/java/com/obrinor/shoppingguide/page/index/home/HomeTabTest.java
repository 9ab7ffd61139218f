/*
 * Tests the IndexHomeFragment inside IndexActivity. It covers the pick tab plus the category tabs,
 * tab clicks moving the pager, the grid filled by clicking qs, static views cleared on destroy,
 * the search bar's word and the search intent it starts, type 6 push intents choosing a pager
 * item, the float view and its close button, the error layout when the API is unreachable, and the
 * footprint entry opening BrowseGoodsActivity. start builds the activity and keeps the fragment
 * tagged tab0 and its view, which tabs and pager search. Each test starts its own server.
 */
package com.obrinor.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.aapush.bean.IntentDataBean;
import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.page.search.GoodsSearchProActivity;
import com.obrinor.shoppingguide.stub.ApiStubServer;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private ApiStubServer server;
    private ActivityController<IndexActivity> controller;
    private IndexHomeFragment fragment;
    private View home;

    @After
    public void tearDown() {
        // server is null if a test fails before it starts one, as the failed-load test opens the
        // tab with no server.
        if (server != null) {
            server.stop();
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        fragment = (IndexHomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tab0");
        home = fragment.getView();
    }

    private CustomTabLayout tabs() {
        return (CustomTabLayout) home.findViewById(R.id.bt);
    }

    private ViewPager pager() {
        return (ViewPager) home.findViewById(R.id.a3u);
    }

    @Test
    public void homeShowsPickAndOneTabPerCategoryAndFollowsTabsAndGrid() throws Exception {
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        start();
        // Three tabs are expected, with 精选 at index 0 and 母婴 at index 2.
        assertTrue(AppTestSupport.waitFor(() -> tabs().getTabCount() == 3));
        assertEquals("精选", tabs().getTabView(0).getText().toString());
        assertEquals("母婴", tabs().getTabView(2).getText().toString());

        tabs().getTabView(2).performClick();
        // The pager must follow the clicked tab within the click, so no wait is needed.
        assertEquals(2, pager().getCurrentItem());

        home.findViewById(R.id.qs).performClick();
        // Clicking qs must fill the grid dy with three entries.
        assertEquals(3, ((android.widget.GridView) home.findViewById(R.id.dy)).getAdapter().getCount());

        // the closed screen's views are let go
        controller.pause().stop().destroy();
        // viewPager and getFloatBtnLayout are static, so they outlive the fragment unless destroy
        // sets them to null.
        assertNull(IndexHomeFragment.viewPager);
        assertNull(IndexHomeFragment.getFloatBtnLayout());
    }

    @Test
    public void searchBarShowsTheAssignedWordAndOpensSearchWithIt() throws Exception {
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        start();
        TextView hint = (TextView) home.findViewById(R.id.a1j);
        // The hint text is set only after the home data loads, so the test polls for 凉鞋.
        assertTrue(AppTestSupport.waitFor(() -> hint.getText().toString().equals("凉鞋")));

        home.findViewById(R.id.qj).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("凉鞋", ((Goods_Search_Hot_New) started.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void pushOfType6SelectsTheNamedCategoryAndAnUnknownOneThePick() throws Exception {
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        start();
        assertTrue(AppTestSupport.waitFor(() -> tabs().getTabCount() == 3));

        // newIntent delivers a type 6 push. cid 12 must select pager item 2, and the unknown cid
        // 99 must fall back to item 0.
        controller.newIntent(push("shopguide://category?cid=12"));
        assertEquals(2, pager().getCurrentItem());
        controller.newIntent(push("shopguide://category?cid=99"));
        assertEquals(0, pager().getCurrentItem());
    }

    /**
     * Puts INTENT_FROM_TYPE set to push and the type 6 bean under intentBean, the two extras these
     * push tests build on.
     */
    private static Intent push(String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(6);
        bean.setUrl(url);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void floatViewShowsAndItsCloseHidesIt() throws Exception {
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        start();
        View floatView = home.findViewById(R.id.c_);
        assertTrue(AppTestSupport.waitFor(() -> floatView.getVisibility() == View.VISIBLE));

        home.findViewById(R.id.m4).performClick();
        assertEquals(View.GONE, floatView.getVisibility());
    }

    @Test
    public void failedLoadShowsTheErrorLayoutAndReloadLoadsAgain() throws Exception {
        // Points the API property at port 1 on the loopback address before start, so the first
        // load fails and only one tab exists.
        System.setProperty("shopguide.api.url", "http://127.0.0.1:1/");
        start();
        View error = fragment.getErrorReloadLayout();
        assertTrue(AppTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertEquals(1, tabs().getTabCount());

        // Reload, clicked after a server starts, must bring the three tabs and hide the error
        // layout.
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        error.findViewById(R.id.ah).performClick();
        assertTrue(AppTestSupport.waitFor(() -> tabs().getTabCount() == 3));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void footprintOpensBrowseGoods() throws Exception {
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        start();
        home.findViewById(R.id.qg).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BrowseGoodsActivity.class.getName(), started.getComponent().getClassName());
        // Building the started intent runs BrowseGoodsActivity's setup with that intent, so the
        // test fails if setup throws.
        Robolectric.buildActivity(BrowseGoodsActivity.class, started).setup();
    }
}
