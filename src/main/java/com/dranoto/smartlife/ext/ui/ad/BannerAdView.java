/*
 * Displays a banner ad from the lope_view_ad_banner layout; the constructor only gives the
 * injected hint text a translucent black background with rounded corners.
 */
package com.dranoto.smartlife.ext.ui.ad;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import util.ShapeFactory;

import inject.PageLayout;
import inject.ViewInject;

import widget.BaseView;

@PageLayout(value = "lope_view_ad_banner")
public final class BannerAdView extends BaseView {
    @ViewInject(value = "iv_ad_pic")
    private ImageView image;

    @ViewInject(value = "tv_ad_hint")
    private TextView hint;

    public BannerAdView(Context context) {
        super(context);
        // The corner radius is 5.0F.
        hint.setBackground(ShapeFactory.createRoundedBackground(0x40000000, 5.0F));
    }

    // Only checks for emptiness; the result is not used.
    public static void checkText(String text) {
        TextUtils.isEmpty(text);
    }
}
