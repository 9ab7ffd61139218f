/*
 * Robolectric tests that drive the nine tab of IndexActivity against a local API server built from
 * home-data.json. Each test clicks the tab, then checks the navigation list, tabs, pager, floating
 * button, refresh and error layouts that the tab fragment exposes through getters. Network results
 * arrive asynchronously, so those checks go through AppTestSupport.waitFor. The helpers shownPage
 * and shownGoods find the page fragment currently visible inside the tab and read the goods its
 * GoodsAdapter holds. A new server is started before each test and stopped after it.
 */
package com.obrinor.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.page.index.home.HomeCategoryFragment;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import java.util.List;

import common.adapter.GoodsAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NineTabTest {

    /**
     * One server per test; the failed-load test replaces it with a new one, and tearDown stops
     * whichever instance the field holds at the end.
     */
    private ApiStubServer server;
    private IndexActivity activity;
    private IndexNineNewFragment nine;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The nine tab fragment is looked up by its "tab2" tag; the cast throws if another
        // fragment type sits under that tag.
        nine = (IndexNineNewFragment) activity.getSupportFragmentManager().findFragmentByTag("tab2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first child page whose user-visible hint is set, or null while no page has been
     * created or marked visible.
     */
    private HomeCategoryFragment shownPage() {
        for (Fragment page : nine.getPageFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                return (HomeCategoryFragment) page;
            }
        }
        return null;
    }

    private List<NormGoodsBean> shownGoods() {
        // Yields null rather than throwing while no page is shown, so every waitFor condition
        // below checks for null before reading the size.
        return shownPage() == null ? null : ((GoodsAdapter) shownPage().getRecyclerView().getAdapter()).getData();
    }

    @Test
    public void navEntriesGiveNavItemsAndTabsAndANavClickShowsItsPage() {
        activity.findViewById(R.id.index_tab_nine).performClick();
        // The data gives three navigation entries, so both the navigation list and the tab layout
        // must hold three items once loading ends.
        assertTrue(AppTestSupport.waitFor(() -> nine.getNavigationRecycler().getChildCount() == 3));
        assertEquals(3, nine.getTabLayout().getTabCount());
        assertEquals("鞋包", nine.getTabLayout().getTabView(1).getText().toString());
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());

        // Clicking navigation entry 1 must move the pager to item 1 at once, with no wait; only
        // that page's goods load asynchronously.
        nine.getNavigationRecycler().getChildAt(1).performClick();
        assertEquals(1, nine.getViewPager().getCurrentItem());
        // The page opened for entry 1 loads four goods, and each must carry category id "11" and
        // cost at most 9.9.
        assertTrue(AppTestSupport.waitFor(() -> shownGoods() != null && shownGoods().size() == 4));
        for (NormGoodsBean goods : shownGoods()) {
            assertEquals("11", goods.getCid());
            assertTrue(goods.getPrice() <= 9.9);
        }
    }

    @Test
    public void theShownListScrolledPastItsFirstScreenShowsTheNineTabsFloatingButton() {
        activity.findViewById(R.id.index_tab_nine).performClick();
        // The first page of the shown list holds ten goods.
        assertTrue(AppTestSupport.waitFor(() -> shownGoods() != null && shownGoods().size() == 10));
        View floatBase = nine.getFloatBtnLayout();
        RecyclerView list = shownPage().getRecyclerView();
        // the first screen shows six of them; the end of the list loads the next five
        list.scrollBy(0, 10000);
        // Reaching the end loads five more, so the count goes from 10 to 15.
        assertTrue(AppTestSupport.waitFor(() -> shownGoods().size() == 15));
        // Position 14 is the last of the 15 loaded goods.
        list.scrollToPosition(14);
        assertTrue(AppTestSupport.waitFor(() -> floatBase.getVisibility() == View.VISIBLE));
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // xh must show the loaded total, and xg the first visible position plus the visible child
        // count; for example, with item 9 first and 6 children on screen, xg shows "15".
        assertEquals("15", ((TextView) floatBase.findViewById(R.id.xh)).getText().toString());
        assertEquals(String.valueOf(first + list.getChildCount()),
                ((TextView) floatBase.findViewById(R.id.xg)).getText().toString());

        // The to-top click hides the floating layout synchronously, while the scroll back to
        // position 0 is awaited.
        nine.getFloatBtnToTopLayout().performClick();
        assertEquals(View.GONE, floatBase.getVisibility());
        assertTrue(AppTestSupport.waitFor(() ->
                ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0));
    }

    /**
     * Counts every request to the exact route, repeats included, so a rise shows that a new
     * request was made.
     */
    private long requests(String route) {
        return server.getRequestedRoutes().stream().filter(route::equals).count();
    }

    @Test
    public void refreshRequestsAgainAndEndsRefreshing() {
        activity.findViewById(R.id.index_tab_nine).performClick();
        // Both the tabs and at least one goods request must be in before the baseline counts are
        // taken, or the first load would inflate them.
        assertTrue(AppTestSupport.waitFor(() -> nine.getTabLayout().getTabCount() == 3 && requests("goods/list") > 0));
        long navRequests = requests("home/module");
        long goodsRequests = requests("goods/list");

        // The refreshing flag is set by hand before onRefresh is called, so the test can then wait
        // for the fragment to clear it.
        nine.getRefreshLayout().setRefreshing(true);
        nine.onRefresh();
        assertTrue(AppTestSupport.waitFor(() -> !nine.getRefreshLayout().isRefreshing()));
        // A refresh must make exactly one more navigation request.
        assertEquals(navRequests + 1, requests("home/module"));
        // the shown page is a new one that loads its goods again
        assertTrue(AppTestSupport.waitFor(() -> requests("goods/list") > goodsRequests));
        assertEquals(3, nine.getTabLayout().getTabCount());
    }

    @Test
    public void failedLoadShowsTheErrorLayoutAndReloadLoadsAgain() throws Exception {
        // The server is stopped before the tab is clicked, so the tab's first load fails.
        server.stop();
        activity.findViewById(R.id.index_tab_nine).performClick();
        assertTrue(AppTestSupport.waitFor(() -> nine.getErrorReloadLayout().getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());

        // The new server is assigned to the field, so tearDown stops it and not the instance
        // already stopped.
        server = AppTestSupport.startServer("src/test/resources/home-data.json");
        nine.getErrorReloadButton().performClick();
        assertTrue(AppTestSupport.waitFor(() -> nine.getTabLayout().getTabCount() == 3));
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());
    }
}
