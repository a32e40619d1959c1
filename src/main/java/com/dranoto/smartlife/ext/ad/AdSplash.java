/*
 * Shows a random ad of the placement full-screen in a dialog built once, and closes it after a
 * five-second countdown. show() resets the counter and starts a chain of 4105 ticks one second
 * apart. The tick that brings the counter to zero posts 4104, which hides the dialog. Skip and
 * image clicks hide it early, and the image click also runs the ad's click action.
 */
package com.dranoto.smartlife.ext.ad;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.dranoto.smartlife.ext.ui.ad.SplashAdView;
import com.dranoto.smartlife.ext.ui.ad.ViewContainer;
import com.dranoto.smartlife.sdk.core.util.ResourceLookup;

import app.animation2.EntranceAnimation;

import popup.PopupDialog;

import java.util.Random;

public class AdSplash extends AdBase implements IAdPlayer {
    private SplashAdView splashView;
    private PopupDialog dialog;
    private String secondsText;
    /**
     * Seconds left before the splash closes itself; each 4105 tick lowers it by one.
     */
    private int countdownSeconds = 5;

    public AdSplash(Activity activity, String placementId) {
        super(activity, placementId);
        registerMessage(4104);
        registerMessage(4105);

        secondsText = activity.getString(ResourceLookup.getStringId("lope_text_second"));
        splashView = new SplashAdView(activity);
        splashView.root.setVisibility(View.INVISIBLE);
        splashView.listener = new SplashAdView.SplashListener() {
            @Override
            public void onImageClick() {
                hide();
                handleAdClick(currentAd);
            }

            @Override
            public void onSkipClick() {
                hide();
            }
        };
        dialog = new ViewContainer(context, splashView.root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.exitAnimation = new EntranceAnimation(2);
        dialog.setDimAmount(1.0f);
        dialog.build();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }

        switch (msg.what) {
            // Example: show() sets 5. The ticks at 1, 2, 3 and 4 seconds leave 4, 3, 2 and 1 and
            // each schedules another. The tick at 5 seconds reaches 0 and posts 4104.
            case 4105:
                // timer tick lowers the countdown and schedules the next tick or the timeout
                countdownSeconds--;
                if (countdownSeconds > 0) {
                    messenger.sendMessageDelayed(4105, 0, 0, placementId, 1000);
                } else {
                    messenger.sendMessage(4104, 0, 0, placementId);
                }
                break;
            case 4104:
                hide();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void show() {
        if (!isReady()) {
            if (stateListener != null) {
                stateListener.onNotReady();
            }
            return;
        }
        int random = new Random().nextInt(ads.size());
        currentAd = ads.get(random);
        SplashAdView.checkText(currentAd.imageUrl);
        splashView.root.setVisibility(View.VISIBLE);

        dialog.show();
        // The counter is reset on every show, so a repeated splash counts down the full five
        // seconds again.
        countdownSeconds = 5;
        messenger.sendMessageDelayed(4105, 0, 0, placementId, 1000);
        messenger.sendMessage(4103, 0, 0, placementId);
    }

    @Override
    public void hide() {
        dialog.dismiss();
    }
}
