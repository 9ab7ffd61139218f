/*
 * Runs a configurable start-up: serves the data file from ApiStubServer, optionally logs in first,
 * starts the chosen activity with string extras and clicks views by id name. Each step waits two
 * seconds for loading. At the end it prints the visible view tree and the class of the next
 * activity the page started, if any.
 */
package com.obrinor.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.stub.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start example, not a test: starts the stand-in server, points the app at it, starts an
 * activity as the host would, waits for loading and prints the visible screen as text.
 * Run: mvn -q test -Dtest=StartExample [-Dstart.activity=<class>] [-Dstart.extras=k=v,...]
 * [-Dstart.click=<id name>,...] [-Dstart.login=<account>:<password>] [-Dstart.data=<data file>]
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ApiStubServer server = AppTestSupport.startServer(
                System.getProperty("start.data", "stubs/server/shopguide-data.json"));
        // The activity class comes from its fully qualified name; IndexActivity is the default.
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(
                System.getProperty("start.activity", IndexActivity.class.getName()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) {
                // Splits on the first '=', so "k=v=w" gives key k and value "v=w"; entries without
                // '=' are skipped.
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            // Splits on the first ':', so a password may itself contain colons. Login happens
            // before the activity is built, so the activity starts logged in.
            LoginSupport.login(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        AppTestSupport.settle(2000);
        for (String click : System.getProperty("start.click", "").split(",")) {
            if (!click.isEmpty()) {
                // Ids are resolved from their resource names in the activity's package, for
                // example "login_submit".
                View view = activity.findViewById(activity.getResources()
                        .getIdentifier(click, "id", activity.getPackageName()));
                view.performClick();
                AppTestSupport.settle(2000);
            }
        }
        System.out.println(AppTestSupport.dump(activity.getWindow().getDecorView()));
        // Only the next started intent is peeked; "-" means none was started.
        Intent started = Shadows.shadowOf(activity).peekNextStartedActivity();
        System.out.println("started: " + (started == null ? "-" : started.getComponent().getClassName()));
        server.stop();
    }
}
