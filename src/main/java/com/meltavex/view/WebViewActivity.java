/*
 * Shows one web page full screen with JavaScript on, loading the intent's URL through
 * BackendUrl.of. The title bar text comes from the TITLE extra; when that is absent, notitle hides
 * the title, and otherwise onReceivedTitle fills in the page's own title. Back, by key or by the
 * bar's left view, steps back through the page history and finishes only when none is left.
 */
package com.meltavex.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.meltavex.owner.api.BackendUrl;
import com.meltavex.view.base.BaseActivity;

/**
 * A web page ("URL") under the title bar: its title is "TITLE", or, without one, the page's own
 * title unless "notitle" is set (then none shows); "SCROLLBAR" shows the scroll bar. Back goes back a
 * page first.
 */
public class WebViewActivity extends BaseActivity {

	private WebView webView;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(getIntent().getBooleanExtra("SCROLLBAR", false));
		// A WebViewClient makes the view open followed links itself instead of handing them to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				// Writes to titleView, which initTiltle sets, so that call must come before a
				// title arrives.
				if (getIntent().getStringExtra("TITLE") == null && !getIntent().getBooleanExtra("notitle", false)) {
					titleView.setText(title);
				}
			}
		});
		String url = getIntent().getStringExtra("URL");
		if (url != null) {
			webView.loadUrl(BackendUrl.of(url));
		}
	}

	@Override
	public void initTiltle(TextView left, TextView title, TextView right) {
		titleView = title;
		title.setText(getIntent().getStringExtra("TITLE"));
		if (getIntent().getStringExtra("TITLE") == null && getIntent().getBooleanExtra("notitle", false)) {
			title.setVisibility(View.GONE);
		}
		right.setVisibility(View.GONE);
	}

	@Override
	protected void onLeftViewClick(View v) {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onLeftViewClick(null);
			// Consumes the key so the default back handling does not also finish the screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
