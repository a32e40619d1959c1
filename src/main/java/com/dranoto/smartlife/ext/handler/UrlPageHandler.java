package com.dranoto.smartlife.ext.handler;

import android.os.Message;
import android.text.TextUtils;

import com.dranoto.smartlife.ext.handler2.HandlerBase;
import com.dranoto.smartlife.ext.ui.general.WebViewPage;
import com.dranoto.smartlife.sdk.control.base.PageContext;

import net.neevek.android.lib.paginize.Page;

public final class UrlPageHandler extends HandlerBase {

    public UrlPageHandler(PageContext context) {
        super(context);
    }

    @Override
    public void registerMessages() {
        registerMessage(10001);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }

        switch (msg.what) {
            case 10001:
                // obj must be a String here, or the cast throws.
                String url = (String) msg.obj;
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }

                Page page = new WebViewPage(pageContext);
                page.getArguments().putString("url", url);
                page.show();

                return true;
        }

        // Any other id returns false, so the message stays unhandled here.
        return false;
    }
}
