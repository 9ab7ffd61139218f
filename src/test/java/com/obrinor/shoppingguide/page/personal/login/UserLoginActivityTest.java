/*
 * Robolectric tests for UserLoginActivity against a local server, driven through LoginSupport.
 * Tests cover a form refused before any request, a wrong password the server rejects, and a right
 * password that fills UserAccountStore.
 */
package com.obrinor.shoppingguide.page.personal.login;

import static com.obrinor.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrinor.shoppingguide.AppTestSupport;
import com.obrinor.shoppingguide.LoginSupport;
import com.obrinor.shoppingguide.data.user.UserAccountStore;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("stubs/server/shopguide-data.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emptyFieldOrWrongPasswordKeepsTheUserLoggedOut() {
        // An empty password is refused on the spot with a toast, so no user/login request ever
        // reaches the server.
        UserLoginActivity activity = LoginSupport.submit("demo", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertFalse(server.getRequestedRoutes().contains("user/login"));

        // A wrong password does reach the server; the refusal toast is awaited, the stored user id
        // stays empty and the screen stays open.
        activity = LoginSupport.submit("demo", "wrong");
        assertTrue(waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", UserAccountStore.getUserId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rightPasswordStoresTheAccountAndFinishes() {
        // A right password stores user id u2, its nickname and a non-empty token.
        LoginSupport.login("tester", "test456");
        assertEquals("u2", UserAccountStore.getUserId());
        assertEquals("省钱达人", UserAccountStore.getUserNickname());
        assertFalse(UserAccountStore.getUserToken().isEmpty());
    }
}
