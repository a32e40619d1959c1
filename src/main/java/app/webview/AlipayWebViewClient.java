/*
 * WebView client that hands Alipay scheme links to an installed Alipay app, shows a confirm dialog
 * when no app can handle them, and loads every other URL in the same WebView. SSL errors cancel
 * the load.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.utils.ActionClickListener;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.UtilsHolder;

public final class AlipayWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean isAlipayLink;
        // The alipay prefix test also matches alipays:, so any URL starting with alipay is treated
        // as an Alipay link.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            isAlipayLink = true;
        } else {
            isAlipayLink = false;
        }
        if (isAlipayLink) {
            WebViewActivity webViewActivity = this.activity;
            Uri alipayUri = Uri.parse("alipays://platformapi/startApp");
            Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
            boolean alipayInstalled;
            // Resolving a fixed alipays URI shows whether any installed app handles the scheme,
            // without launching anything.
            if (intent.resolveActivity(webViewActivity.getPackageManager()) != null) {
                alipayInstalled = true;
            } else {
                alipayInstalled = false;
            }
            if (alipayInstalled) {
                webViewActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                synchronized (UtilsHolder.class) {
                    DialogUtils.createConfirmDialog(webViewActivity, "未检测到支付宝客户端，请安装后重试", new ActionClickListener(webViewActivity, 0));
                }
            }
        } else {
            webView.loadUrl(url);
        }
        // Returning true for every URL stops the WebView's own navigation, which is why other URLs
        // are loaded explicitly above.
        return true;
    }

    public AlipayWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }
}
