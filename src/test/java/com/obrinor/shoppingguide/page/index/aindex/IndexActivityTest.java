/*
 * Drives IndexActivity's bottom tab bar and back key against a stub server that is started fresh
 * for each test and stopped after it. setUp builds the activity and lets it settle for 500 ms so
 * the first load can run. shownTab then finds the one visible BaseChildFragment and fails if two
 * are shown at once. The tests cover switching through all seven tabs, back on the home tab hiding
 * kx without finishing the activity, and back on another tab returning to home.
 */
package com.obrinor.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.obrinor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.obrinor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.obrinor.shoppingguide.page.index.home.IndexHomeFragment;
import com.obrinor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.obrinor.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.obrinor.shoppingguide.stub.ApiStubServer;
import com.obrinor.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private ApiStubServer server;
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("stubs/server/shopguide-data.json");
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AppTestSupport.settle(500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scans every fragment in the activity's manager and skips those that are not
     * BaseChildFragment or are hidden. It returns null if no tab fragment is shown.
     */
    private Fragment shownTab() {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseChildFragment && !fragment.isHidden()) {
                assertEquals("one tab shown at a time", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void eachBottomTabShowsItsFragment() {
        // The two arrays are paired by index. Home comes last, so the loop also checks switching
        // back to the tab that was shown at start.
        int[] tabs = {R.id.index_tab_category, R.id.index_tab_nine, R.id.index_tab_ddq,
                R.id.index_tab_editor, R.id.index_tab_collect, R.id.index_tab_personal, R.id.index_tab_home};
        Class<?>[] fragments = {IndexCategoryPro1Fg.class, IndexNineNewFragment.class, IndexDdqNewFragment.class,
                IndexEditorSayFragment.class, IndexCollectFragment.class, IndexPersonalFragment.class,
                IndexHomeFragment.class};
        assertTrue(shownTab() instanceof IndexHomeFragment);
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Each switch gets 200 ms to settle before the shown fragment's class and the tab's
            // selected state are read.
            AppTestSupport.settle(200);
            assertEquals(fragments[i], shownTab().getClass());
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void backOnHomeClosesTheCategoryPanelFirst() {
        View mask = activity.findViewById(R.id.kx);
        activity.findViewById(R.id.qs).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());

        // A true return means the activity consumed back. The 1000 ms settle lets kx go from
        // VISIBLE, set by the qs click, to GONE, and the activity must still not be finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AppTestSupport.settle(1000);
        assertEquals(View.GONE, mask.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnAnotherTabReturnsHome() {
        activity.findViewById(R.id.index_tab_personal).performClick();
        // The assertions follow with no settle, so the switch to TAB_HOME must happen within the
        // onKeyDown call itself.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());
        assertTrue(shownTab() instanceof IndexHomeFragment);
    }
}
