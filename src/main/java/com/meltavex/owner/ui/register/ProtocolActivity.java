/*
 * Shows a web page inside a WebView. The address is a fixed base plus the intent's "url" extra,
 * passed through BackendUrl.of, and the toolbar title comes from the "title" extra. JavaScript and
 * DOM storage are enabled before the page is loaded. Pressing back finishes the activity.
 */
package com.meltavex.owner.ui.register;

import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;

import com.meltavex.owner.R;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

import app.base.ClickDispatcher;

import app.databinding.WebViewBinding;

import app.ui.auth.InlineWebViewClient;
import app.ui.auth.LoginViewModel;

public class ProtocolActivity extends BaseActivity<LoginViewModel, WebViewBinding> {

    public String url;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public final void initView() {
        // StringBuilder.append with a null String appends the text "null", so a missing "url"
        // extra produces an address that ends in "null".
        url = BackendUrl.of(new StringBuilder("http://zhsq.example/").append(getIntent().getStringExtra("url")).toString());
        String title = getIntent().getStringExtra("title");
        binding.toolbar.titleText.setText(title);
        binding.toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 11));
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new InlineWebViewClient());
        // Being offline only shows a toast; the loadUrl call below still runs.
        if (!AppUtils.isNetworkConnected(this)) {
            ToastUtil.showMessageAsync(getString(R.string.network_unavailable));
        }
        binding.webView.loadUrl(url);
    }

    @Override
    public final void observeData() {

    }

    @Override
    public final void onBackPressed() {
        // Finishes straight away instead of stepping back through the WebView's page history.
        this.finish();
    }
}
