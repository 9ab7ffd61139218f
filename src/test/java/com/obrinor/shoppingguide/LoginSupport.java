/*
 * Logs in through UserLoginActivity by filling the account and password fields and clicking
 * submit. submit returns straight away so a test can inspect a failed attempt; login waits up to
 * five seconds for the screen to finish and fails the test if it doesn't.
 */
package com.obrinor.shoppingguide;

import static com.obrinor.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.personal.login.UserLoginActivity;

import org.robolectric.Robolectric;

/** Logs in through the login screen, as the app does. */
public final class LoginSupport {

    public static UserLoginActivity submit(String account, String password) {
        // setup runs create, start and resume, so the views exist before they are filled.
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_submit).performClick();
        return activity;
    }

    public static void login(String account, String password) {
        UserLoginActivity activity = submit(account, password);
        // The login screen finishing is the only sign of success checked here.
        assertTrue(waitFor(() -> activity.isFinishing()));
    }
}
