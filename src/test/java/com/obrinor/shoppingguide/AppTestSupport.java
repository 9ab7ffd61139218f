package com.obrinor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obrinor.shoppingguide.stub.ApiStubServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests and the start example: the stand-in server, waiting for the main looper,
 * and the visible screen as text.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in server on a free port of 127.0.0.1 and points the app at it. */
    public static ApiStubServer startServer(String dataFile) throws IOException {
        ApiStubServer server = new ApiStubServer(new File(dataFile));
        server.start(0);
        System.setProperty("shopguide.api.url", server.getBaseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds or five seconds pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets background work and animations finish for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One line per shown view: class, id name and text (a web view's URL). */
    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            out.append(" url=").append(((WebView) view).getUrl());
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
