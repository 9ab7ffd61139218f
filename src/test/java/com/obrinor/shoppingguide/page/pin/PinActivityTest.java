/*
 * Robolectric tests for PinActivity, which shows one tab per group, each backed by a
 * PinListFragment holding a goods list. setUp starts the local server, opens the activity with a
 * title extra and waits until page 0 has loaded three goods. Page lookup scans the activity's
 * fragments by position, and ids reads the adapter's goods ids. The controller is kept so one test
 * can take the activity through destroy.
 */
package com.obrinor.shoppingguide.page.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.adapter.GoodsAdapter;

@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {

    private ApiStubServer server;
    private PinActivity activity;
    /**
     * Kept so a test can drive the lifecycle past finishing, up to destroy.
     */
    private ActivityController<PinActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("stubs/server/shopguide-data.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinActivity.class)
                .putExtra("intent_title", "拼团");
        controller = Robolectric.buildActivity(PinActivity.class, intent).setup();
        activity = controller.get();
        // Every test starts with page 0 already holding its three goods.
        assertTrue(AppTestSupport.waitFor(() -> ids(0).size() == 3));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Casts every fragment to PinListFragment and returns the one at the position, or null if that
     * page is not created yet.
     */
    private PinListFragment page(int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (((PinListFragment) fragment).getPosition() == position) {
                return (PinListFragment) fragment;
            }
        }
        return null;
    }

    private View page(int position, int id) {
        return page(position).getView().findViewById(id);
    }

    /**
     * Gives an empty list while the page or its adapter is missing, so waitFor can poll it before
     * loading ends.
     */
    private List<String> ids(int position) {
        List<String> ids = new ArrayList<>();
        if (page(position) != null && page(position).getRecyclerView().getAdapter() != null) {
            for (NormGoodsBean goods : ((GoodsAdapter) page(position).getRecyclerView().getAdapter()).getData()) {
                ids.add(goods.getId());
            }
        }
        return ids;
    }

    @Test
    public void tabsPerGroupGoodsInGroupOrderBannerAndBackCloses() {
        assertEquals(3, activity.getTabLayout().getTabCount());
        assertEquals("居家拼", activity.getTabLayout().getTabView(1).getText().toString());
        // Ids must come in the group's own order, not sorted by value.
        assertEquals(Arrays.asList("1036", "1004", "1020"), ids(0));
        // The banner shows only on page 0; page 1 hides it.
        assertEquals(View.VISIBLE, page(0, R.id.pin_banner).getVisibility());

        activity.getTabLayout().getTabView(1).performClick();
        assertTrue(AppTestSupport.waitFor(() -> ids(1).size() == 3));
        assertEquals(Arrays.asList("1030", "1029", "1032"), ids(1));
        assertEquals(View.GONE, page(1, R.id.pin_banner).getVisibility());

        activity.findViewById(R.id.nq).performClick();
        assertTrue(activity.isFinishing());
        // the closed screen's views are let go
        controller.pause().stop().destroy();
        // After destroy both static float-button getters must return null.
        assertNull(PinActivity.getFloatBtnLayout());
        assertNull(PinActivity.getFloatBtnToTopLayout());
    }

    @Test
    public void failedLoadShowsErrorPanelAndReloadLoads() throws Exception {
        // Stopping the server before page 1 is opened makes its first load fail, showing ly and
        // hiding nt.
        server.stop();
        activity.getTabLayout().getTabView(1).performClick();
        assertTrue(AppTestSupport.waitFor(() -> page(1, R.id.ly).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, page(1, R.id.nt).getVisibility());

        // The field takes the new server so tearDown stops it; clicking ah then reloads page 1 and
        // hides ly.
        server = AppTestSupport.startServer("stubs/server/shopguide-data.json");
        page(1, R.id.ah).performClick();
        assertTrue(AppTestSupport.waitFor(() -> ids(1).size() == 3));
        assertEquals(View.GONE, page(1, R.id.ly).getVisibility());
    }
}
