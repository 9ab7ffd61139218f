/*
 * Checks the browsed-goods screen against a stub API server. With no user logged in, the list is
 * empty after setup and no user/goods request has been made. After logging in as the demo user,
 * the list fills with four goods and the back control finishes the activity. The rows helper reads
 * the GoodsAdapter data behind browse_list, so the assertions see the adapter's contents rather
 * than laid-out views.
 */
package com.obrinor.shoppingguide.page.footprint;

import static com.obrinor.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.LoginSupport;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import common.adapter.GoodsAdapter;

@RunWith(RobolectricTestRunner.class)
public class BrowseGoodsActivityTest {

    private static List<NormGoodsBean> rows(BrowseGoodsActivity activity) {
        return ((GoodsAdapter) ((RecyclerView) activity.findViewById(R.id.browse_list)).getAdapter()).getData();
    }

    @Test
    public void listsTheLoggedInUsersBrowsedGoodsAndBackFinishes() throws Exception {
        ApiStubServer server = AppTestSupport.startServer("stubs/server/shopguide-data.json");
        BrowseGoodsActivity loggedOut = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertTrue(rows(loggedOut).isEmpty());
        // This check runs right after setup with no wait, so it only covers requests sent while
        // the activity was being set up.
        assertFalse(server.getRequestedRoutes().contains("user/goods"));

        LoginSupport.login("demo", "demo123");
        BrowseGoodsActivity activity = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        // The goods load asynchronously, so the test polls until all four rows are in the adapter
        // before it reads the id of the third one.
        assertTrue(waitFor(() -> rows(activity).size() == 4));
        assertEquals("1012", rows(activity).get(2).getId());
        activity.findViewById(R.id.browse_back).performClick();
        assertTrue(activity.isFinishing());
        server.stop();
    }
}
