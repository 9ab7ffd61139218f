/*
 * Robolectric tests for UserSettingActivity that use no server. Login state is set directly in
 * UserAccountStore before the activity is built. The tests click the screen's rows and confirm the
 * latest dialog through its positive button where an action asks first.
 */
package com.obrinor.shoppingguide.page.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.aapush.bean.IntentDataBean;
import com.obrinor.shoppingguide.data.user.UserAccountStore;
import com.obrinor.shoppingguide.page.personal.pass.UserPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    /**
     * Builds and fully sets up a new settings activity, so it reads UserAccountStore as it stands
     * at that moment.
     */
    private UserSettingActivity start() {
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    /**
     * Fails unless the latest dialog is still showing, then clicks its positive button.
     */
    private void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_positive).performClick();
    }

    @Test
    public void backClosesTheScreen() {
        UserSettingActivity activity = start();
        activity.findViewById(R.id.nq).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAfterTheDialog() throws Exception {
        UserSettingActivity activity = start();
        File cacheDir = activity.getCacheDir();
        File sub = new File(cacheDir, "images");
        sub.mkdirs();
        new File(sub, "a.jpg").createNewFile();
        new File(cacheDir, "b.json").createNewFile();

        activity.findViewById(R.id.px).performClick();
        // The click alone deletes nothing; the two entries remain until the dialog is confirmed.
        assertEquals(2, cacheDir.list().length);
        confirmLatestDialog();
        // After confirmation the folder empties asynchronously, subfolders included, while the
        // cache folder itself remains.
        assertTrue(AppTestSupport.waitFor(() -> cacheDir.list().length == 0));
        assertTrue(cacheDir.isDirectory());
    }

    @Test
    public void loggedOutHidesPasswordAndLogout() {
        // An empty user id counts as logged out, so py and a1m are hidden.
        UserAccountStore.setUserId("");
        UserSettingActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.py).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.a1m).getVisibility());
    }

    @Test
    public void loggedInOpensPasswordScreenAndLogsOut() {
        // Both id and token are set before the activity is built so that it starts logged in.
        UserAccountStore.setUserId("u1");
        UserAccountStore.setUserToken("token");
        UserSettingActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.py).getVisibility());

        activity.findViewById(R.id.py).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPassActivity.class.getName(), started.getComponent().getClassName());
        // The password screen is started with an IntentDataBean of type 10001 under the
        // "intentBean" extra.
        assertEquals(10001, ((IntentDataBean) started.getSerializableExtra("intentBean")).getType());

        activity.findViewById(R.id.a1m).performClick();
        // Confirming the a1m dialog clears both the stored id and token and finishes the screen.
        confirmLatestDialog();
        assertEquals("", UserAccountStore.getUserId());
        assertEquals("", UserAccountStore.getUserToken());
        assertTrue(activity.isFinishing());
    }
}
