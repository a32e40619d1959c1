/*
 * Implements IAdDownloader for one ad, holding the context and AdEntity passed to its constructor.
 */
package com.dranoto.smartlife.ext.ad;

import android.content.Context;

import com.dranoto.smartlife.ext.db.model.AdEntity;

public class AdDownloader implements IAdDownloader {

    private Context context;
    private AdEntity ad;

    public AdDownloader(Context context, AdEntity ad) {
        this.context = context;
        this.ad = ad;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
