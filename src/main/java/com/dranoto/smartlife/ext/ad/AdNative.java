/*
 * Holds a placement's ads without displaying them; getAds returns a new list, so callers editing
 * it leave the internal list unchanged.
 */
package com.dranoto.smartlife.ext.ad;

import android.content.Context;

import com.dranoto.smartlife.ext.db.model.AdEntity;

import java.util.ArrayList;
import java.util.List;

public class AdNative extends AdBase {

    public List<AdEntity> getAds() {
        List<AdEntity> list = new ArrayList<>();
        list.addAll(ads);
        return list;
    }

    public AdNative(Context context, String placementId) {
        super(context, placementId);
    }
}
