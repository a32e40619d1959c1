/*
 * Shows a web address passed in the page arguments under "url", inside a pull-to-refresh container
 * with a progress bar. The constructor sets up the injected views, so they must already be bound
 * when the base constructor returns. onShow loads the address. The WebViewClient shows the bar
 * when a page starts and hides it when the page finishes, and the WebChromeClient moves the bar
 * and the refresh spinner with load progress. A pull reloads the page, and onHide stops loading.
 */
package com.dranoto.smartlife.ext.ui.general;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import logging.Logger;

import com.dranoto.smartlife.ext.ui.page.BasePage;
import com.dranoto.smartlife.sdk.control.base.PageContext;

import inject.PageLayout;
import inject.ViewInject;

@PageLayout(value = "lope_page_webview")
public final class WebViewPage extends BasePage implements View.OnClickListener {

    @ViewInject(value = "swipe_container")
    private SwipeRefreshLayout swipeContainer;

    @ViewInject(value = "webview_area")
    private WebView webView;

    @ViewInject(value = "progress_bar")
    private ProgressBar progressBar;

    /**
     * Address read from the arguments on each onShow; when it is null or empty, nothing is loaded
     * and the view keeps whatever it showed before.
     */
    private String url;

    public WebViewPage(PageContext ctx) {
        super(ctx);
        // WebChromeClient reports progress from 0 to 100, so this maximum lets each value be
        // passed to the bar unchanged.
        progressBar.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Let the WebView load every URL itself
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.tag("WebViewPage").d("onPageStarted: " + url);

                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.tag("WebViewPage").d("onPageFinished: " + url);

                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.tag("WebViewPage").d("onReceivedTitle: " + title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The spinner follows the load: a report of 40 sets the bar to 40 and keeps the
                // spinner running, and only a report of 100 stops it.
                if (newProgress < 100) {
                    swipeContainer.setRefreshing(true);
                } else {
                    swipeContainer.setRefreshing(false);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        swipeContainer.setColorSchemeColors(0xff33b5e5, 0xff99cc00, 0xffff8800, 0xffff4444);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload only when the page is scrolled to the top; the spinner is cleared at
                // once, and progress reports below 100 turn it back on while the reload runs.
                if (!swipeContainer.canChildScrollUp()) {
                    webView.reload();
                    swipeContainer.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onShow() {
        super.onShow();
        // Read again on every show, so coming back to this page loads the address anew.
        url = getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            Logger.tag("WebViewPage").d("loadUrl: " + url);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onShown() {
        super.onShown();
    }

    @Override
    public void onHide() {
        super.onHide();
        Logger.tag("WebViewPage").d("stopLoading.");
        // Stops any load in progress so that it does not run on while the page is hidden; the next
        // onShow starts loading again.
        webView.stopLoading();
    }

    @Override
    public void registerMessages() {
        // This page listens to no messages
    }

    @Override
    public void onClick(View v) {

    }
}
