/*
 * Handles sync message 4001 by collecting the ad ids stored under one key and passing them to an
 * AdFetcher built on ExtSession's dispatcher. Ids 4002 and 4003 are registered and accepted but do
 * nothing.
 */
package com.dranoto.smartlife.ext.handler;

import android.os.Message;

import com.dranoto.smartlife.ext.ad2.AdFetcher;
import com.dranoto.smartlife.ext.core.ExtSession;
import com.dranoto.smartlife.ext.db.model.AdEntity;
import com.dranoto.smartlife.ext.db.AdRepository;
import com.dranoto.smartlife.ext.handler2.HandlerBase;
import com.dranoto.smartlife.sdk.control.base.PageContext;

import java.util.ArrayList;

public final class RecordSyncHandler extends HandlerBase {

    public RecordSyncHandler(PageContext context) {
        super(context);
    }

    @Override
    public void registerMessages() {
        registerMessage(4001);
        registerMessage(4002);
        registerMessage(4003);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }

        switch (msg.what) {
            case 4001: {
                // obj must be the String key sent by NavigationHandler's 1009 loop; any other type
                // throws ClassCastException.
                final String id = (String) msg.obj;
                final ArrayList<Integer> ids = new ArrayList<>();
                for (AdEntity ad : AdRepository.getInstance().getAds(id)) {
                    // Each stored ad adds its adId, and with no ads the fetcher still runs with an
                    // empty list.
                    ids.add((ad.adId));
                }
                // ExtSession's dispatcher is the SDK dispatcher that ExtManager assigned during
                // setup.
                AdFetcher adFetcher = new AdFetcher(ExtSession.getInstance().dispatcher);
                adFetcher.putString("id", id);
                adFetcher.putIntegerList("key_1", ids);
                adFetcher.execute();
                break;
            }
            case 4002:
            // Returning true marks these ids as handled even though nothing is done.
            case 4003:
                break;

            default:
                return false;
        }

        return true;
    }
}
