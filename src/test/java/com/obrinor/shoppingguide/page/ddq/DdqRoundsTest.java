/*
 * Robolectric tests of the rush-buy rounds pages, both as IndexActivity's tab and as DdqActivity,
 * against an ApiStubServer serving DATA. shownPage finds the page fragment the pager is showing.
 * showsGoods checks that page's item count and that the first title appears in the dumped visible
 * list. The tests cover how the indicator and the pager follow each other, touch handling over a
 * collapsed app bar, the error panel and its retry, the floating position button, and the release
 * of static views when the screen closes.
 */
package com.obrinor.shoppingguide.page.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqPageHost;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DdqRoundsTest {

    /**
     * A path relative to the working directory the tests run in.
     */
    private static final String DATA = "stubs/server/shopguide-data.json";
    /**
     * The most recent server; a test that restarts it reassigns this field so tearDown stops the
     * live one.
     */
    private ApiStubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    // the page of the round the pager shows
    private static IndexDdqListView shownPage(IndexDdqPageHost host) {
        FragmentManager manager = host.getPageFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            // The pager keeps neighbouring page fragments in the same manager; only the one shown
            // has its user-visible hint set.
            if (fragment.getUserVisibleHint() && fragment instanceof IndexDdqListView) {
                return (IndexDdqListView) fragment;
            }
        }
        return null;
    }

    private static boolean showsGoods(IndexDdqPageHost host, int count, String firstTitle) {
        IndexDdqListView page = shownPage(host);
        // A count of 0 skips the title check, so firstTitle may be null. dump lists only visible
        // views, so the title has to be bound and shown.
        return page != null && page.getRecyclerView().getAdapter() != null
                && page.getRecyclerView().getAdapter().getItemCount() == count
                && (count == 0 || AppTestSupport.dump(page.getRecyclerView()).contains(firstTitle));
    }

    // the index ddq tab with the current round's goods shown
    private IndexDdqPageHost showIndexTab() throws Exception {
        server = AppTestSupport.startServer(DATA);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.index_tab_ddq).performClick();
        // The tab's fragment is found by the tag "tab" followed by TAB_DDQ.
        IndexDdqPageHost host = (IndexDdqPageHost) activity.getSupportFragmentManager().findFragmentByTag("tab" + IndexActivity.TAB_DDQ);
        // Eight goods with this first title belong to the current round in DATA.
        assertTrue(AppTestSupport.waitFor(() -> showsGoods(host, 8, "夏季碎花雪纺连衣裙")));
        return host;
    }

    @Test
    public void indexTabShowsOneIndicatorItemAndPagePerRoundWithTheCurrentRoundSelected() throws Exception {
        IndexDdqPageHost host = showIndexTab();
        // Five rounds in DATA; index 2 is the current one, with status 1.
        assertEquals(5, host.getIndicator().getAdapter().getItemCount());
        assertEquals(5, host.getViewPager().getAdapter().getCount());
        assertEquals(2, host.getViewPager().getCurrentItem());
        assertEquals(2, host.getIndicator().getSelectedPosition());
        assertTrue(shownPage(host) instanceof IndexDdqNewListFragment);
        assertEquals(1, shownPage(host).getRushBuyRound().getStatus());
    }

    @Test
    public void aGestureOnTheRoundsListIsMeasuredFromItsOwnFirstPoint() throws Exception {
        IndexDdqPageHost host = showIndexTab();
        View swipe = ((Fragment) shownPage(host)).getView().findViewById(R.id.vb);
        View.OnTouchListener listener = shadowOf(swipe).getOnTouchListener();
        // verticalOffset is static, so it is reset at the end to keep other tests from seeing
        // -120.
        IndexDdqNewFragment.verticalOffset = -120; // the app bar reports itself collapsed

        // the first gesture moves up: the list scrolls, refresh stays on
        listener.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        // The move goes from y 300 to 290, 10 px upward from the gesture's first point.
        listener.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 290, 0));
        assertTrue(swipe.isEnabled());
        // a pull down over the collapsed bar expands it instead of refreshing
        listener.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 320, 0));
        // At y 320 the finger is 20 px below the first point of 300, so the pull over a collapsed
        // bar turns refresh off.
        assertTrue(!swipe.isEnabled());
        IndexDdqNewFragment.verticalOffset = 0;
    }

    @Test
    public void selectingARoundShowsItsGoodsAndAnEmptyRoundShowsTheEmptyLayout() throws Exception {
        server = AppTestSupport.startServer(DATA);
        ActivityController<DdqActivity> controller = Robolectric.buildActivity(DdqActivity.class).setup();
        DdqActivity activity = controller.get();
        assertTrue(AppTestSupport.waitFor(() -> showsGoods(activity, 8, "夏季碎花雪纺连衣裙")));

        // indicator click selects the page
        activity.getIndicator().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppTestSupport.waitFor(() -> showsGoods(activity, 2, "九分直筒牛仔裤女")));
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertTrue(shownPage(activity) instanceof DdqListFragment);
        assertEquals(View.GONE, shownPage(activity).getEmptyBaseLayout().getVisibility());

        // a page swipe selects the indicator
        activity.getViewPager().setCurrentItem(4);
        // Round 4 has no goods in DATA, so only the empty layout is shown.
        assertTrue(AppTestSupport.waitFor(() -> showsGoods(activity, 0, null)
                && shownPage(activity).getEmptyBaseLayout().getVisibility() == View.VISIBLE));
        assertEquals(4, activity.getIndicator().getSelectedPosition());

        // The test expects a click on nq to finish the activity.
        activity.findViewById(R.id.nq).performClick();
        assertTrue(activity.isFinishing());
        // the closed screen's views are let go
        controller.pause().stop().destroy();
        assertNull(DdqActivity.getAppBarLayout());
        assertNull(DdqActivity.getFloatBtnLayout());
    }

    @Test
    public void failedRoundsShowTheErrorPanelAndItsButtonReloads() throws Exception {
        server = AppTestSupport.startServer(DATA);
        // The server is stopped before the activity loads, so the rounds request fails.
        server.stop();
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> activity.getErrorReloadLayout().getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());
        // No pager adapter is set while the rounds have failed to load.
        assertEquals(null, activity.getViewPager().getAdapter());

        // startServer points shopguide.api.url at the new port before the retry.
        server = AppTestSupport.startServer(DATA);
        activity.getRetryButton().performClick();
        assertTrue(AppTestSupport.waitFor(() -> showsGoods(activity, 8, "夏季碎花雪纺连衣裙")));
        assertEquals(View.GONE, activity.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void theFloatingButtonFollowsTheShownRoundsList() throws Exception {
        server = AppTestSupport.startServer(DATA);
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        // sz is held as floatBase, the view the floating button's visibility is read from.
        View floatBase = activity.findViewById(R.id.sz);
        assertTrue(AppTestSupport.waitFor(() -> showsGoods(activity, 8, "夏季碎花雪纺连衣裙")));
        RecyclerView list = shownPage(activity).getRecyclerView();
        // Scrolls to the last of the round's 8 items, which is past the first screen, so the
        // button appears showing "8" in xh.
        list.scrollToPosition(7);
        assertTrue(AppTestSupport.waitFor(() -> floatBase.getVisibility() == View.VISIBLE));
        assertEquals("8", ((TextView) activity.findViewById(R.id.xh)).getText().toString());

        // another round's list starts at its top
        activity.getViewPager().setCurrentItem(1);
        assertTrue(AppTestSupport.waitFor(() -> showsGoods(activity, 2, "九分直筒牛仔裤女")));
        // Round 1's list starts at its top, so the button is hidden.
        assertEquals(View.GONE, floatBase.getVisibility());

        // back on the scrolled round the button follows it again, and m3 takes that list to the top
        activity.getViewPager().setCurrentItem(2);
        assertTrue(AppTestSupport.waitFor(() -> floatBase.getVisibility() == View.VISIBLE));
        activity.findViewById(R.id.m3).performClick();
        // m3 hides the button synchronously through setPosition(0); the list's scroll to the top
        // is waited for next.
        assertEquals(View.GONE, floatBase.getVisibility());
        assertTrue(AppTestSupport.waitFor(() ->
                ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0));
    }
}
