/*
 * Displays one randomly chosen ad of the placement in a banner view that the host adds to its
 * layout via getView(). A click on the banner passes the current ad to handleAdClick.
 */
package com.dranoto.smartlife.ext.ad;

import android.app.Activity;
import android.view.View;

import com.dranoto.smartlife.ext.ui.ad.BannerAdView;

import java.util.Random;

public class AdBanner extends AdBase implements IAdPlayer {

    private BannerAdView bannerView;

    public AdBanner(Activity activity, String placementId) {
        super(activity, placementId);
        bannerView = new BannerAdView(activity);
        bannerView.root.setVisibility(View.INVISIBLE);
        bannerView.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAdClick(currentAd);
            }
        });
    }

    public View getView() {
        return bannerView.root;
    }

    @Override
    public void hide() {
        bannerView.root.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        if (!isReady()) {
            if (stateListener != null) {
                stateListener.onNotReady();
            }
            return;
        }
        // The index runs from 0 to size-1, e.g. 0, 1 or 2 for three ads; the isReady check rules
        // out an empty list. Posting 4103 afterwards makes the base class fire onShow.
        int random = new Random().nextInt(ads.size());
        currentAd = ads.get(random);
        BannerAdView.checkText(currentAd.screenshotUrl);
        bannerView.root.setVisibility(View.VISIBLE);
        messenger.sendMessage(4103, 0, 0, placementId);
    }
}
