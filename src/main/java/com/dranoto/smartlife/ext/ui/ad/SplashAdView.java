/*
 * Displays a full-screen splash ad with a skip label. Taps on the picture go to
 * listener.onImageClick and taps on the label go to listener.onSkipClick. Both handlers skip the
 * call while listener is null.
 */
package com.dranoto.smartlife.ext.ui.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.ShapeFactory;

import inject.PageLayout;
import inject.ViewInject;

import widget.BaseView;

@PageLayout(value = "lope_view_ad_splash")
public final class SplashAdView extends BaseView {
    public interface SplashListener {
        void onImageClick();
        void onSkipClick();
    }

    @ViewInject(value = "iv_ad_pic")
    private ImageView image;

    @ViewInject(value = "tv_ad_skip")
    private TextView skipText;

    public SplashListener listener;

    public SplashAdView(Context context) {
        super(context);
        // The root fills its parent so the splash covers the whole container.
        root.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The 50.0F radius is much larger than the banner's 5.0F, which gives the skip label
        // strongly rounded ends.
        skipText.setBackground(ShapeFactory.createRoundedBackground(0x40000000, 50.0F));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick();
                }
            }
        });
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSkipClick();
                }
            }
        });
    }

    // Only checks for emptiness; the result is not used.
    public static void checkText(String text) {
        TextUtils.isEmpty(text);
    }
}
