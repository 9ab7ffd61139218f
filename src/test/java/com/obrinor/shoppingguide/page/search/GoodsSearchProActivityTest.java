/*
 * Robolectric tests for GoodsSearchProActivity covering hot and category tags, related words while
 * typing, search history and empty server lists. The start helpers start the local server on their
 * first call within a test and build a new activity on every call, so several activities in one
 * test share one server and the stored history. tags reads the texts of a flow group's children,
 * and search types a keyword and clicks pk. Expected hot words are read from the same data file
 * the server serves.
 */
package com.obrinor.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest {

    private static final String DATA = "stubs/server/shopguide-data.json";
    /**
     * Started lazily by start; every test calls start, so tearDown always has a server to stop.
     */
    private ApiStubServer server;

    /**
     * The data file is used only on the first call; later calls in the same test reuse the running
     * server whatever file they name.
     */
    private Activity start(String dataFile, Intent intent) throws Exception {
        if (server == null) {
            server = AppTestSupport.startServer(dataFile);
        }
        return Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
    }

    private Activity start() throws Exception {
        return start(DATA, new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Assumes every child of the group is a TextView and returns their texts in child order.
     */
    private static List<String> tags(Activity activity, int id) {
        ViewGroup flow = activity.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            texts.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.cr)).setText(text);
        activity.findViewById(R.id.pk).performClick();
    }

    @Test
    public void hotAndCategoryTagsComeFromTheServerAndATagSearches() throws Exception {
        // A search entry passed under "intent_search_data_from" must become the hint of cr.
        Goods_Search_Hot_New hint = new Goods_Search_Hot_New();
        hint.setName("数据线");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class);
        intent.putExtra("intent_search_data_from", hint);
        Activity activity = start(DATA, intent);
        assertEquals("数据线", ((EditText) activity.findViewById(R.id.cr)).getHint().toString());

        List<String> hot = new ArrayList<>();
        // Expected hot words are read from the "hot_words" array of the data file, so the test
        // follows whatever that file holds.
        for (JsonElement word : JsonParser.parseReader(new FileReader(DATA)).getAsJsonObject().getAsJsonArray("hot_words")) {
            hot.add(word.getAsJsonObject().get("name").getAsString());
        }
        // Both tag groups load asynchronously, so both must be non-empty before either is
        // compared.
        assertTrue(AppTestSupport.waitFor(() -> tags(activity, R.id.di).size() > 0 && tags(activity, R.id.dg).size() > 0));
        assertEquals(hot, tags(activity, R.id.di));
        assertEquals(Arrays.asList("女装", "男装", "美食", "美妆", "居家", "数码"), tags(activity, R.id.dg));

        ((ViewGroup) activity.findViewById(R.id.di)).getChildAt(1).performClick();
        assertEquals(hot.get(1), ((EditText) activity.findViewById(R.id.cr)).getText().toString());
        assertEquals(Arrays.asList(hot.get(1)), tags(activity, R.id.dh));
    }

    @Test
    public void typingShowsRelatedWordsAndSearchOrEmptyTextHidesThem() throws Exception {
        Activity activity = start();
        View related = activity.findViewById(R.id.kt);
        ListView list = activity.findViewById(R.id.rh);
        ((EditText) activity.findViewById(R.id.cr)).setText("连衣");
        // Related words load asynchronously; the first must be the exact word below, and each word
        // must contain the typed text.
        assertTrue(AppTestSupport.waitFor(() -> related.getVisibility() == View.VISIBLE));
        assertEquals("连衣裙", list.getAdapter().getItem(0));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(((String) list.getAdapter().getItem(i)).contains("连衣"));
        }

        ((EditText) activity.findViewById(R.id.cr)).setText("");
        assertEquals(View.GONE, related.getVisibility());

        // picking a word searches it; the related answer for the word set by the search stays hidden
        ((EditText) activity.findViewById(R.id.cr)).setText("连衣");
        assertTrue(AppTestSupport.waitFor(() -> related.getVisibility() == View.VISIBLE));
        // The request count before the pick lets the wait below detect the search request it
        // triggers.
        int asked = server.getRequestedRoutes().size();
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("连衣裙"), tags(activity, R.id.dh));
        assertTrue(AppTestSupport.waitFor(() -> server.getRequestedRoutes().size() > asked));
        // A fixed pause gives any late related answer time to arrive before the panel is checked.
        AppTestSupport.settle(300);
        assertEquals(View.GONE, related.getVisibility());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsSurvivesANewActivityAndClears() throws Exception {
        Activity activity = start();
        // Searching abc, xyz, abc again yields abc then xyz: a repeat moves to the front and is
        // not listed twice.
        search(activity, "abc");
        search(activity, "xyz");
        search(activity, "abc");
        assertEquals(Arrays.asList("abc", "xyz"), tags(activity, R.id.dh));

        // A second activity shows the same history, so the history is stored beyond the first
        // activity.
        Activity again = start();
        assertEquals(Arrays.asList("abc", "xyz"), tags(again, R.id.dh));
        // Clearing with lh empties the history, hides mx, and a third activity also starts empty.
        again.findViewById(R.id.lh).performClick();
        assertEquals(0, tags(again, R.id.dh).size());
        assertEquals(View.GONE, again.findViewById(R.id.mx).getVisibility());
        assertEquals(0, tags(start(), R.id.dh).size());
    }

    @Test
    public void anEmptyKeywordDoesNotSearch() throws Exception {
        Activity activity = start();
        // Neither an empty keyword nor one made only of spaces is added to the history.
        search(activity, "");
        search(activity, "   ");
        assertEquals(0, tags(activity, R.id.dh).size());
    }

    @Test
    public void emptyServerListsHideTheirPanels() throws Exception {
        // With search-empty.json the server returns empty lists, so both n6 and lg end up hidden.
        Activity activity = start("src/test/resources/search-empty.json",
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class));
        assertTrue(AppTestSupport.waitFor(() -> activity.findViewById(R.id.n6).getVisibility() == View.GONE
                && activity.findViewById(R.id.lg).getVisibility() == View.GONE));
    }
}
