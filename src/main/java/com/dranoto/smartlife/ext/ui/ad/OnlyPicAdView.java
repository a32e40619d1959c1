/*
 * Displays an ad made of a rounded-corner picture and a call-to-action icon with text. Taps on the
 * picture call onPicClick and taps on the icon call onCtaClick. Both calls are skipped while
 * listener is null.
 */
package com.dranoto.smartlife.ext.ui.ad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoto.smartlife.ext.ui.general.view.imageview.XCRoundRectImageView;

import inject.PageLayout;
import inject.ViewInject;

import widget.BaseView;

@PageLayout(value = "lope_view_ad_only_pic")
public final class OnlyPicAdView extends BaseView {
    public interface OnlyPicListener {
        void onPicClick();
        void onCtaClick();
    }

    @ViewInject(value = "iv_ad_pic")
    private XCRoundRectImageView picture;

    @ViewInject(value = "iv_ad_cta_icon")
    private ImageView ctaIcon;

    /**
     * Public so callers can set the call-to-action text; this text view has no click handler, so
     * only the icon raises onCtaClick.
     */
    @ViewInject(value = "tv_ad_cta_text")
    public TextView ctaText;


    /**
     * Can be set through this field or through setListener; both reach the same field.
     */
    public OnlyPicListener listener;

    public OnlyPicAdView(Context context) {
        super(context);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicClick();
                }
            }
        });
        ctaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCtaClick();
                }
            }
        });
    }


    public void setListener(OnlyPicListener listener) {
        this.listener = listener;
    }
}
