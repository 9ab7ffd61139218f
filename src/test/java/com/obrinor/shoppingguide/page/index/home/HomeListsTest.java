/*
 * Tests the home tab's child pages against a stub server loaded from home-data.json. It covers a
 * category page's first page of goods, reordering by price, loading more at the end of the list
 * and stopping after a short page, the page's error layout and reload, and the pick page with its
 * saving text and refresh. setUp builds IndexActivity and keeps the IndexHomeFragment tagged tab0.
 * page finds the child fragment of a given class whose user-visible hint is set. rows reads a
 * page's adapter data through GoodsListHost.
 */
package com.obrinor.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.stub.ApiStubServer;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.List;

import common.adapter.GoodsAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    private ApiStubServer server;
    private IndexHomeFragment home;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        home = (IndexHomeFragment) Robolectric.buildActivity(IndexActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentByTag("tab0");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * page returns null until the pager has made a page of that class visible, which is why
     * callers wait for it to be non-null.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getUserVisibleHint()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static List<NormGoodsBean> rows(GoodsListHost host) {
        return ((GoodsAdapter) host.getRecyclerView().getAdapter()).getData();
    }

    @Test
    public void categoryPageShowsItsGoodsOrdersByPriceAndLoadsMoreAtTheEnd() {
        CustomTabLayout tabs = home.getTabLayout();
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() == 3));
        tabs.getTabView(1).performClick();
        assertTrue(AppTestSupport.waitFor(() -> page(HomeCategoryFragment.class) != null));
        HomeCategoryFragment category = page(HomeCategoryFragment.class);
        // The first request gives 10 rows with g1 first, and the loading layout is gone by the
        // time they show.
        assertTrue(AppTestSupport.waitFor(() -> rows(category).size() == 10));
        assertEquals("g1", rows(category).get(0).getTitle());
        assertEquals(View.GONE, category.getLoadingLayout().getVisibility());

        // Option 2 of the order-by view must reorder the list so that g11 comes first.
        category.getOrderByView().getOptionView(2).performClick();
        assertTrue(AppTestSupport.waitFor(() -> rows(category).get(0).getTitle().equals("g11")));
        // Scrolling far past the end triggers the next request. The list grows from 10 to 12 rows,
        // so that page held only 2.
        category.getRecyclerView().scrollBy(0, 10000);
        assertTrue(AppTestSupport.waitFor(() -> rows(category).size() == 12));
        // Every row must keep cid 11, and prices must never decrease from one row to the next. For
        // example, 5.0 then 5.0 passes, but 6.0 then 5.0 fails.
        for (int i = 0; i < 12; i++) {
            assertEquals("11", rows(category).get(i).getCid());
            assertTrue(i == 0 || rows(category).get(i - 1).getPrice() <= rows(category).get(i).getPrice());
        }
        // a last page that was not full: no further request at the end
        int requests = server.getRequestedRoutes().size();
        // The route count is taken before this scroll. If it is still the same after 300 ms, no
        // further page was requested.
        category.getRecyclerView().scrollBy(0, 10000);
        AppTestSupport.settle(300);
        assertEquals(requests, server.getRequestedRoutes().size());
    }

    @Test
    public void failedCategoryLoadShowsTheErrorLayoutAndReloadLoadsAgain() throws Exception {
        assertTrue(AppTestSupport.waitFor(() -> home.getTabLayout().getTabCount() == 3));
        // The server stops after the tabs have loaded but before tab 2's page opens, so only that
        // page's first load fails.
        server.stop();
        home.getTabLayout().getTabView(2).performClick();
        assertTrue(AppTestSupport.waitFor(() -> page(HomeCategoryFragment.class) != null));
        HomeCategoryFragment category = page(HomeCategoryFragment.class);
        assertTrue(AppTestSupport.waitFor(() -> category.getErrorReloadLayout().getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, category.getLoadingLayout().getVisibility());

        // The new server is assigned to the field so that tearDown stops it. Reload must then
        // bring two rows and hide the error layout.
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        category.getReloadButton().performClick();
        assertTrue(AppTestSupport.waitFor(() -> rows(category).size() == 2));
        assertEquals(View.GONE, category.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void pickPageShowsTheNewestRoundAndItsSavingAndRefreshReloads() {
        // The pick page must become visible with no tab click.
        assertTrue(AppTestSupport.waitFor(() -> page(HomePickFragment.class) != null));
        HomePickFragment pick = page(HomePickFragment.class);
        TextView saving = (TextView) pick.getView().findViewById(R.id.pick_saving);
        assertTrue(AppTestSupport.waitFor(() -> pick.getRecyclerView().getAdapter().getItemCount() == 3));
        assertEquals("g4", ((GoodsAdapter) pick.getRecyclerView().getAdapter()).getData().get(0).getTitle());
        assertEquals("本轮优惠券节省10元", saving.getText().toString());

        pick.getRefreshLayout().setRefreshing(true);
        pick.onRefresh();
        assertTrue(AppTestSupport.waitFor(() -> !pick.getRefreshLayout().isRefreshing()));
        // Two home/pick requests are expected: the first load plus the refresh.
        assertEquals(2, server.getRequestedRoutes().stream().filter("home/pick"::equals).count());
    }
}
