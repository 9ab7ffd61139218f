/*
 * Robolectric tests for UserPassActivity, opened for the logged-in demo account with an
 * IntentDataBean of type 10001. The helper submit fills both password fields and clicks the submit
 * button. Input problems are refused with a toast and no request. A valid change finishes the
 * screen and makes the server accept only the new password.
 */
package com.obrinor.shoppingguide.page.personal.pass;

import static com.obrinor.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.LoginSupport;
import com.obrinor.shoppingguide.aapush.bean.IntentDataBean;
import com.obrinor.shoppingguide.data.user.UserAccountStore;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserPassActivityTest {

    private ApiStubServer server;
    private UserPassActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("stubs/server/shopguide-data.json");
        // The account must be logged in before the activity is built.
        LoginSupport.login("demo", "demo123");
        IntentDataBean bean = new IntentDataBean();
        // Type 10001 is the value the settings screen passes when it opens this activity.
        bean.setType(10001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPassActivity.class);
        intent.putExtra("intentBean", bean);
        activity = Robolectric.buildActivity(UserPassActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills the new and repeated password fields and clicks submit.
     */
    private void submit(String password, String again) {
        ((EditText) activity.findViewById(R.id.pass_new)).setText(password);
        ((EditText) activity.findViewById(R.id.pass_again)).setText(again);
        activity.findViewById(R.id.pass_submit).performClick();
    }

    @Test
    public void emptyOrMismatchIsRefused() {
        // Both refusals happen before any request, so the toasts are read at once and
        // user/password is never requested.
        submit("", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        submit("abc123", "abc124");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(server.getRequestedRoutes().contains("user/password"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theNewPasswordLogsIn() {
        // A matching pair is sent to the server, and the screen finishes once the change succeeds.
        submit("abc123", "abc123");
        assertTrue(waitFor(() -> activity.isFinishing()));
        // Clearing the stored id logs the user out locally, so the following logins start from a
        // logged-out state.
        UserAccountStore.setUserId("");
        // The old password must now be refused, which shows the server kept the change.
        LoginSupport.submit("demo", "demo123");
        assertTrue(waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // The new password logs in again as u1.
        LoginSupport.login("demo", "abc123");
        assertEquals("u1", UserAccountStore.getUserId());
    }
}
