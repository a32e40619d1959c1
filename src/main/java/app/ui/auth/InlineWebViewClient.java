/*
 * Loads every requested URL in the same WebView and returns true to mark it handled.
 */
package app.ui.auth;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InlineWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
