/*
 * Shows one random ad of the placement as an interstitial in a dialog that is built once in the
 * constructor and reused by every show(). show() picks the ad, makes the view visible, opens the
 * dialog and posts 4103 so the base class fires onShow.
 */
package com.dranoto.smartlife.ext.ad;

import android.app.Activity;
import android.view.View;

import com.dranoto.smartlife.ext.ui.ad.InterstitialAdView;
import com.dranoto.smartlife.ext.ui.ad.ViewContainer;

import app.animation2.EntranceAnimation;

import popup.PopupDialog;

import java.util.Random;

public class AdInterstitial extends AdBase implements IAdPlayer {
    private InterstitialAdView interstitialView;
    private PopupDialog dialog;

    public AdInterstitial(Activity activity, String placementId) {
        super(activity, placementId);
        interstitialView = new InterstitialAdView(activity);
        interstitialView.root.setVisibility(View.INVISIBLE);
        // Tapping the image closes the dialog before running the ad's click action; the close
        // button only closes it.
        interstitialView.listener = new InterstitialAdView.InterstitialListener() {
            @Override
            public void onImageClick() {
                hide();
                handleAdClick(currentAd);
            }

            @Override
            public void onCloseClick() {
                hide();
            }
        };
        dialog = new ViewContainer(context, interstitialView.root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.enterAnimation = new EntranceAnimation();
        dialog.setDimAmount(0.8f);
    }

    @Override
    public void show() {
        if (!isReady()) {
            if (stateListener != null) {
                stateListener.onNotReady();
            }
            return;
        }
        // Picks an index in 0..size-1; the isReady check above has already rejected an empty list.
        currentAd = ads.get(new Random().nextInt(ads.size()));
        InterstitialAdView.checkText(currentAd.imageUrl);
        interstitialView.root.setVisibility(View.VISIBLE);
        dialog.show();
        messenger.sendMessage(4103, 0, 0, placementId);
    }

    @Override
    public void hide() {
        dialog.dismiss();
    }
}
