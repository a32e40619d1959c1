package bridge;

import com.meltavex.owner.ui.common_page.WebViewActivity;

/**
 * Hands a result back to the web page: runs the script (such as "survey.callback(...)") in the
 * screen's WebView. Posted to the WebView, so it runs on the main thread.
 */
public final class JsCallbackTask implements Runnable {
    public final WebViewActivity activity;
    public final String script;
    public final int type;

    public JsCallbackTask(WebViewActivity activity, String script, int type) {
        this.activity = activity;
        this.script = script;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.binding.webView.evaluateJavascript(script, null);
    }
}
