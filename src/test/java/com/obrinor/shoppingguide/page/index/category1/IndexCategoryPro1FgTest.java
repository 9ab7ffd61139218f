/*
 * Tests the category tab of IndexActivity against a stub server loaded from category-data.json. It
 * covers the vertical tabs and their paged second-level lists, the search bar's hint word and the
 * intent it starts, the error layout and reload when the server is down, and a signed request
 * refused after one field is changed. openCategory builds the activity, optionally waits for the
 * three hot words, clicks the category tab and returns the VerticalTabLayout from the fragment
 * tagged tab1. shownRows turns the visible CategoryLevel2Fragment's laid-out rows into one string,
 * so a single assertion checks both item types and names.
 */
package com.obrinor.shoppingguide.page.index.category1;

import static com.obrinor.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.obrinor.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.obrinor.shoppingguide.page.search.GoodsSearchProActivity;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    private ApiStubServer server;
    private IndexActivity activity;
    private View page;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("src/test/resources/category-data.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With serverUp false, the || returns before waitFor runs, because no hot words can arrive
     * from a stopped server.
     */
    private VerticalTabLayout openCategory(boolean serverUp) {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // the home tab loads the hot words the search bar reads
        assertTrue(!serverUp || waitFor(() -> HomeDataHolder.hotSearchList.size() == 3));
        activity.findViewById(R.id.index_tab_category).performClick();
        // page is kept in a field so that later id lookups stay inside the category fragment's own
        // view.
        page = activity.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        return (VerticalTabLayout) page.findViewById(R.id.vi);
    }

    // the shown page's rows: item type[:name]
    private String shownRows() {
        // Only the child fragment whose user-visible hint is set counts as the shown page. If none
        // is set, the method returns null, which keeps waitFor polling.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentByTag("tab1").getChildFragmentManager().getFragments()) {
            if (f instanceof CategoryLevel2Fragment && f.getUserVisibleHint()) {
                RecyclerView list = (RecyclerView) f.getView();
                String rows = "";
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView name = (TextView) list.getChildAt(i).findViewById(R.id.category_name);
                    // Each row adds its view type and, only when it has a category_name text, a
                    // colon and that text. For example, a named type 4 row followed by a nameless
                    // type 2 row gives "4:X 2".
                    rows += " " + list.getChildViewHolder(list.getChildAt(i)).getItemViewType()
                            + (name == null ? "" : ":" + name.getText());
                }
                // Every row is added with a leading space, so trim removes the first one. A list
                // with no children gives an empty string.
                return rows.trim();
            }
        }
        return null;
    }

    @Test
    public void tabsPagesAndSearchBar() {
        VerticalTabLayout tabs = openCategory(true);
        // The first tab's page must show without any click.
        assertTrue(waitFor(() -> "4:鞋包 1:单肩包".equals(shownRows())));
        assertEquals(3, tabs.getTabCount());

        tabs.getTabAt(1).performClick();
        assertTrue(waitFor(() -> "4:运动 2 1:跑鞋 1:球衣".equals(shownRows())));
        assertTrue(tabs.getTabAt(1).isChecked() && !tabs.getTabAt(0).isChecked());

        // a swipe selects the tab; no name, no title row
        ((ViewPager) page.findViewById(R.id.a38)).setCurrentItem(2);
        // Setting the pager's item directly must check tab 2 and uncheck tab 1, so the pager and
        // the tab layout follow each other in both directions.
        assertTrue(waitFor(() -> "1:帆布包".equals(shownRows())));
        assertTrue(tabs.getTabAt(2).isChecked() && !tabs.getTabAt(1).isChecked());

        // the last word with assign 1
        assertEquals("B1", ((TextView) page.findViewById(R.id.a1j)).getText().toString());
        // Clicking qj must start GoodsSearchProActivity with the hint word B1 carried as a
        // Goods_Search_Hot_New extra.
        page.findViewById(R.id.qj).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("B1", ((Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void serverDownShowsErrorAndReloadLoads() throws Exception {
        // The port is read before stopping so that the server can later start again on the same
        // address the app already uses.
        int port = java.net.URI.create(server.getBaseUrl()).getPort();
        server.stop();
        VerticalTabLayout tabs = openCategory(false);
        View error = page.findViewById(R.id.ly);
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        // While the error layout ly is shown, nt must be GONE.
        assertEquals(View.GONE, page.findViewById(R.id.nt).getVisibility());

        server.start(port);
        // After the restart, clicking ah must load again: the three tabs appear and ly is hidden.
        page.findViewById(R.id.ah).performClick();
        assertTrue(waitFor(() -> tabs.getTabCount() == 3));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void signatureIsRefusedWhenAFieldIsAltered() {
        Map<String, Object> map = new HashMap<>();
        // Each value goes through RequestSigner.encode before signing. The changed field is
        // encoded the same way, so only its value differs from what was signed.
        map.put("r", RequestSigner.encode("home/agg-class"));
        map.put("type", RequestSigner.encode("0"));
        Map<String, String> fields = RequestSigner.sign(map, RuntimeEnvironment.getApplication());
        fields.put("type", RequestSigner.encode("1"));
        // The post blocks for the first emitted response, so the status is read only after the
        // server has answered the altered request.
        assertEquals(1, ApiClient.create(ApiClient.BASE_URL).post(fields).toBlocking().first().getStatus());
    }
}
