/*
 * Deletes everything under the app's cache directory on a new thread, recursing into subfolders,
 * and sends progress codes to the handler as it goes. The messages are sent from that worker
 * thread; the handler's own looper decides where they are handled.
 */
package com.obrinor.shoppingguide.util.log;

import android.os.Handler;

import com.obrinor.shoppingguide.ShoppingGuideApp;

import java.io.File;

/**
 * Empties the app's cache folder on a background thread and reports to the handler:
 * 0 at the start, 30 and 50 as progress, 100 when done.
 */
public class CacheUtil {

    public static void clearCache(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
                File[] files = ShoppingGuideApp.getContext().getCacheDir().listFiles();
                // listFiles returns null when the directory can't be read. Zero files skip the
                // loop, so only 0 and 100 are sent.
                int total = files == null ? 0 : files.length;
                boolean sent30 = false;
                boolean sent50 = false;
                for (int i = 0; i < total; i++) {
                    delete(files[i]);
                    int done = i + 1;
                    // The 30 goes out once a third of the entries are deleted. With total 10 it is
                    // sent at done 4, since 12 ≥ 10; the 50 follows at done 5. With total 1, both
                    // are sent after the first file.
                    if (!sent30 && done * 3 >= total) {
                        sent30 = true;
                        handler.sendEmptyMessage(30);
                    }
                    if (!sent50 && done * 2 >= total) {
                        sent50 = true;
                        handler.sendEmptyMessage(50);
                    }
                }
                handler.sendEmptyMessage(100);
            }
        }).start();
    }

    private static void delete(File file) {
        // Children are deleted first, because File.delete fails on a directory that is not empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
