/*
 * Robolectric tests for the personal tab of IndexActivity, run logged out or logged in against a
 * local server. The helper open starts the server from a data file, optionally logs in, builds the
 * activity, selects the tab and clears any activities started during setup. Rows are then clicked,
 * and the test checks the intent each click starts, the toast it shows, or the text and download
 * requests the version check produces. A download completion is simulated by marking the queued
 * request as successful on Robolectric's DownloadManager shadow and broadcasting
 * ACTION_DOWNLOAD_COMPLETE.
 */
package com.obrinor.shoppingguide.page.index.personal;

import static com.obrinor.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.LoginSupport;
import com.obrinor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.page.personal.login.UserLoginActivity;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    /**
     * Path to the server data file, resolved from the working directory of the test run.
     */
    private static final String DATA = "stubs/server/shopguide-data.json";
    private ApiStubServer server;
    private IndexActivity activity;
    private View tab;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Login runs after the server starts and before the activity is built, so the stored account
     * already exists when the tab first loads.
     */
    private void open(String dataFile, boolean login) throws Exception {
        server = AppTestSupport.startServer(dataFile);
        if (login) {
            LoginSupport.login("demo", "demo123");
        }
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.index_tab_personal).performClick();
        // The personal tab is found by its "tab6" tag once the click has selected it.
        tab = activity.getSupportFragmentManager().findFragmentByTag("tab6").getView();
        // Drops intents started during setup, so started() sees only intents caused by its own
        // click.
        shadowOf(activity).clearNextStartedActivities();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    // clicks the row and returns the intent it starts
    private Intent started(int id) {
        tab.findViewById(id).performClick();
        // The click may start its activity asynchronously; peek waits without consuming it, and
        // getNext then removes it so the next call starts from an empty queue.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void loggedOutTheLoginTextOpensLoginAndUserPagesAreRefused() throws Exception {
        open(DATA, false);
        assertEquals(UserLoginActivity.class.getName(), started(R.id.z7).getComponent().getClassName());
        tab.findViewById(R.id.qn).performClick();
        // While logged out, clicking qn must only show the toast and must start nothing, as the
        // null check below confirms.
        assertTrue(waitFor(() -> "not logged in".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedInShowsTheUserAndEachEntranceStartsItsIntent() throws Exception {
        open(DATA, true);
        // The balance text is filled asynchronously once user data arrives, so it is awaited
        // before the other fields are read.
        assertTrue(waitFor(() -> text(R.id.z8).equals("¥128.5")));
        assertEquals("小鹿", text(R.id.z9));
        assertEquals(View.GONE, tab.findViewById(R.id.z7).getVisibility());
        assertEquals(BrowseGoodsActivity.class.getName(), started(R.id.og).getComponent().getClassName());
        // Parallel arrays: clicking rows[i] must open pages[i] with ACTION_VIEW, and the last two
        // pages carry the logged-in user id u1.
        int[] rows = {R.id.om, R.id.ok, R.id.oc, R.id.oh, R.id.qn, R.id.qo};
        String[] pages = {"suggestion", "service", "about", "help", "cart?user=u1", "orders?user=u1"};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = started(rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://m.shopguide.example/" + pages[i], intent.getDataString());
        }
        // The ol row starts a chooser whose EXTRA_INTENT is the ACTION_SEND share intent, and its
        // text ends with the app page address.
        Intent chooser = started(R.id.ol);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://m.shopguide.example/app"));
        // Clicking of starts no activity; it switches IndexActivity to the collect tab.
        tab.findViewById(R.id.of).performClick();
        assertEquals(IndexActivity.TAB_COLLECT, activity.getCurrentTab());
    }

    @Test
    public void aNewerServerVersionShowsAndProDownloadsIt() throws Exception {
        open(DATA, true);
        tab.findViewById(R.id.op).performClick();
        assertTrue(waitFor(() -> text(R.id.zb).equals("V1.1")));
        assertEquals("发现新版本", text(R.id.zd));

        // With a newer server version, clicking oq queues download request 0 for the apk and sets
        // z5 to the waiting text.
        tab.findViewById(R.id.oq).performClick();
        assertTrue(waitFor(() -> text(R.id.zc).equals("V1.1")));
        assertEquals("http://download.shopguide.example/shopguide-1.1.apk",
                shadowOf(downloads().getRequest(0)).getUri().toString());
        assertEquals("等待下载", text(R.id.z5));
        // The request is marked successful first, and only then is the completion broadcast for
        // download id 0 sent, so z5 can change to the finished text.
        shadowOf(downloads().getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        assertTrue(waitFor(() -> text(R.id.z5).equals("下载完成")));
    }

    @Test
    public void theSameVersionIsTheNewest() throws Exception {
        // A temporary copy of the data has every quoted "1.1" replaced with "1.0", so the server
        // reports version 1.0.
        Path data = Files.createTempFile("shopguide", ".json");
        data.toFile().deleteOnExit();
        Files.writeString(data, Files.readString(Paths.get(DATA)).replace("\"1.1\"", "\"1.0\""));
        open(data.toString(), false);
        tab.findViewById(R.id.oq).performClick();
        assertTrue(waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("V1.0", text(R.id.zc));
        // With equal versions a toast is shown and nothing is queued for download.
        assertEquals(0, downloads().getRequestCount());
    }
}
