/*
 * Tests the favourites tab of IndexActivity against the stub server. When logged out, the tab
 * shows o1, an empty list, and starts UserLoginActivity. After login and a return to the screen,
 * it lists four goods. When logged in, the tab shows the counts wj and wn, an edit mode with row
 * check boxes and an expired mark, and a removal of the expired goods that leaves three rows, both
 * at once and after the tab is opened again. openTab builds a new activity on each call and
 * returns the view of the fragment tagged tab5. rows and text read the adapter data and the label
 * texts from that view.
 */
package com.obrinor.shoppingguide.page.index.favorite;

import static com.obrinor.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.LoginSupport;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.page.personal.login.UserLoginActivity;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import common.adapter.GoodsAdapter;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("stubs/server/shopguide-data.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    // the favourites tab's view (other tabs use the same ids)
    private View openTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.index_tab_collect).performClick();
        return activity.getSupportFragmentManager().findFragmentByTag("tab5").getView();
    }

    private static List<NormGoodsBean> rows(View tab) {
        return ((GoodsAdapter) ((RecyclerView) tab.findViewById(R.id.ve)).getAdapter()).getData();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutOpensLoginAndTheFavouritesShowOnReturnFromIt() {
        View tab = openTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.o1).getVisibility());
        assertTrue(rows(tab).isEmpty());
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The activity is stopped before login and restarted afterwards, so the new login is
        // picked up on the tab's return to the screen.
        controller.pause().stop();
        LoginSupport.login("demo", "demo123");
        controller.restart().resume();
        assertTrue(waitFor(() -> rows(tab).size() == 4));
        assertEquals(View.GONE, tab.findViewById(R.id.o1).getVisibility());
        // The earlier getNextStartedActivity call already took the first login intent, so null
        // here means nothing else was started after the return.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void listsTheFavouritesAndDeletesTheInvalidOnesOnTheServer() {
        LoginSupport.login("demo", "demo123");
        View tab = openTab();
        assertTrue(waitFor(() -> rows(tab).size() == 4));
        assertEquals(View.GONE, tab.findViewById(R.id.o1).getVisibility());
        // wj and wn read 4 and 1 at this point. wn drops to 0 once the expired row is removed.
        assertEquals("4", text(tab, R.id.wj));
        assertEquals("1", text(tab, R.id.wn));
        // Clicking lj changes wp's text and makes li visible, and the rows then show goods_check.
        tab.findViewById(R.id.lj).performClick();
        assertEquals("完成", text(tab, R.id.wp));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.li).getVisibility());
        RecyclerView list = tab.findViewById(R.id.ve);
        assertTrue(waitFor(() -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.goods_check).getVisibility() == View.VISIBLE));
        // Scrolling to position 3 brings the last row on screen, and the last laid-out child is
        // the one whose goods_expired view is checked.
        list.scrollToPosition(3);
        assertTrue(waitFor(() -> list.getChildAt(list.getChildCount() - 1)
                .findViewById(R.id.goods_expired).getVisibility() == View.VISIBLE));

        // After na and then li are clicked, the list must hold 3 rows with none expired.
        tab.findViewById(R.id.na).performClick();
        tab.findViewById(R.id.li).performClick();
        assertTrue(waitFor(() -> rows(tab).size() == 3));
        assertFalse(rows(tab).stream().anyMatch(NormGoodsBean::isExpired));
        assertEquals("0", text(tab, R.id.wn));

        // A new activity fetches the list again, so three rows here show that the removal holds on
        // the server side.
        View again = openTab();
        assertTrue(waitFor(() -> rows(again).size() == 3));
    }
}
