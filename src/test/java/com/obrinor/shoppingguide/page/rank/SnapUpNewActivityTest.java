/*
 * Robolectric tests for SnapUpNewActivity, which shows one tab per category, each backed by a
 * SnapUpListFragment identified by its category id. setUp opens the activity with a title extra
 * and waits for category 1 to load seven goods. The helpers find a page by category id, read its
 * goods ids from the GoodsAdapter, and read its first visible position. Tab 0 holds category 1 and
 * tab 1 holds category 2, as the waits after tab clicks show. The floating layout sz follows
 * whichever page is shown.
 */
package com.obrinor.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.adapter.GoodsAdapter;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    private ApiStubServer server;
    private SnapUpNewActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("stubs/server/shopguide-data.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class)
                .putExtra("intent_title", "榜单");
        activity = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().get();
        // Every test starts with category 1 holding its seven goods.
        assertTrue(AppTestSupport.waitFor(() -> ids(1).size() == 7));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Casts every fragment to SnapUpListFragment and returns the one for the category id, or null
     * if it is not created yet.
     */
    private SnapUpListFragment page(int cid) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (((SnapUpListFragment) fragment).getCategoryId() == cid) {
                return (SnapUpListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Gives an empty list while the page or its adapter is missing, so it can be polled before
     * loading ends.
     */
    private List<String> ids(int cid) {
        List<String> ids = new ArrayList<>();
        if (page(cid) != null && page(cid).getRecyclerView().getAdapter() != null) {
            for (NormGoodsBean goods : ((GoodsAdapter) page(cid).getRecyclerView().getAdapter()).getData()) {
                ids.add(goods.getId());
            }
        }
        return ids;
    }

    /**
     * Assumes the page exists and uses a LinearLayoutManager.
     */
    private int firstVisible(int cid) {
        return ((LinearLayoutManager) page(cid).getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void tabsPerCategoryPagesRankedBySalesAndBackCloses() {
        assertEquals(6, activity.getTabLayout().getTabCount());
        assertEquals("女装", activity.getTabLayout().getTabView(0).getText().toString());
        assertEquals("数码", activity.getTabLayout().getTabView(5).getText().toString());
        // The order is the ranking, not the id order; in category 2 below, 1013 comes last, after
        // 1008.
        assertEquals(Arrays.asList("1007", "1006", "1005", "1004", "1003", "1002", "1001"), ids(1));

        // The log is cleared first, so the count below covers only the tab switch.
        ShadowLog.clear();
        activity.getTabLayout().getTabView(1).performClick();
        assertTrue(AppTestSupport.waitFor(() -> ids(2).size() == 6));
        assertEquals(Arrays.asList("1012", "1011", "1010", "1009", "1008", "1013"), ids(2));
        // the shown page is reported once
        assertEquals(1, ShadowLog.getLogsForTag("ShoppingGuide").stream()
                .filter(log -> log.msg.equals("page: 榜单")).count());

        activity.findViewById(R.id.pz).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatButtonServesTheShownPage() {
        View floatBase = activity.findViewById(R.id.sz);
        // Scrolling category 1 to its last item, index 6, makes the floating layout appear.
        page(1).getRecyclerView().scrollToPosition(6);
        assertTrue(AppTestSupport.waitFor(() -> floatBase.getVisibility() == View.VISIBLE));

        // Category 2 opens at its top, so the layout hides once its goods are in.
        activity.getTabLayout().getTabView(1).performClick();
        assertTrue(AppTestSupport.waitFor(() -> ids(2).size() == 6 && floatBase.getVisibility() == View.GONE));

        // Back on tab 0, category 1 is still scrolled down, so the layout shows again.
        activity.getTabLayout().getTabView(0).performClick();
        assertTrue(AppTestSupport.waitFor(() -> floatBase.getVisibility() == View.VISIBLE));
        // Clicking m3 must scroll category 1 back to position 0 and hide the layout.
        activity.findViewById(R.id.m3).performClick();
        assertTrue(AppTestSupport.waitFor(() -> firstVisible(1) == 0 && floatBase.getVisibility() == View.GONE));
    }
}
