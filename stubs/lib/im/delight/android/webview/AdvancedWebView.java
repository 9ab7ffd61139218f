// Stand-in for the web view of the library im.delight.android.webview, written for this project
// (the library is not served by any registry). The framework's WebView does the work.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
