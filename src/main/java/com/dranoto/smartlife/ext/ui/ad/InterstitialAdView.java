/*
 * Displays an interstitial ad whose size wraps its content. Taps on the picture and on the close
 * button are forwarded to listener's onImageClick and onCloseClick. Both handlers skip the call
 * while listener is null, so the listener can be set at any time after construction.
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

@PageLayout(value = "lope_view_ad_interstitial")
public final class InterstitialAdView extends BaseView {
    public interface InterstitialListener {
        void onImageClick();
        void onCloseClick();
    }

    @ViewInject(value = "iv_ad_pic")
    private ImageView image;

    @ViewInject(value = "tv_ad_hint")
    private TextView hint;

    @ViewInject(value = "iv_close_btn")
    private ImageView closeButton;

    /**
     * Public field with no setter; assign it directly.
     */
    public InterstitialListener listener;

    public InterstitialAdView(Context context) {
        super(context);
        // Wraps content, unlike the splash view, which fills its parent.
        root.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Same translucent black background with 5.0F corners as the banner hint.
        hint.setBackground(ShapeFactory.createRoundedBackground(0x40000000, 5.0F));

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
    }

    // Only checks for emptiness; the result is not used.
    public static void checkText(String text) {
        TextUtils.isEmpty(text);
    }
}
