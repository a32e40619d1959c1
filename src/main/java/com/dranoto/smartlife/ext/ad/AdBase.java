/*
 * Shared state and message handling for every ad type of one placement. The constructor registers
 * the instance with the SDK dispatcher for load success, load failure, show and data-change ids,
 * and subclasses add their own ids through registerMessage. load and reload fill or clear the ads
 * list from AdRepository. handleMessage turns dispatcher messages into IAdStateListener callbacks,
 * and handleAdClick runs an ad's action.
 */
package com.dranoto.smartlife.ext.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.dranoto.smartlife.ext.db.model.AdEntity;
import com.dranoto.smartlife.ext.db.AdRepository;
import com.dranoto.smartlife.ext.ui.LopeActivity;
import com.dranoto.smartlife.sdk.manager.SdkManager;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

abstract class AdBase implements IAdLoader {

    public IAdStateListener stateListener;
    public List<AdEntity> ads = new ArrayList<>();
    public AdEntity currentAd;
    public Context context;
    public String placementId;
    public MsgDispatcher messenger;
    private HashSet<Integer> messageIds;

    public AdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        messenger = SdkManager.getInstance().dispatcher;
        registerMessage(4101);
        registerMessage(4102);
        registerMessage(4103);
        registerMessage(4002);
    }

    /**
     * Creates the id set and registers this handler with the dispatcher only on the first call, so
     * later calls from subclass constructors just add ids.
     */
    public final void registerMessage(int msgId) {
        if (messageIds == null) {
            messageIds = new HashSet<>();
            messenger.register(this);
        }
        messageIds.add(msgId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages for another placement (compared ignoring case) return true with no action,
        // which also makes subclass overrides return early for them.
        if (!placementId.equalsIgnoreCase((String) msg.obj)) {
            return true;
        }

        switch (msg.what) {
            case 4101:
                if (stateListener != null) {
                    stateListener.onLoadSuccess();
                }
                break;
            case 4102:
                if (stateListener != null) {
                    stateListener.onLoadFail();
                }
                break;
            case 4103:
                if (stateListener != null) {
                    stateListener.onShow();
                }
                break;
            case 4002:
                // ad data for this placement changed
                ads.clear();
                ads.addAll(AdRepository.getInstance().getAds(placementId));
                break;
            default:
                return false;
        }
        return true;
    }

    public Object handleMessageSync(Message msg) {
        return null;
    }

    @Override
    public HashSet<Integer> messages() {
        return messageIds;
    }

    /**
     * Refills ads from the repository. With at least one ad it posts 4101, which comes back here
     * as onLoadSuccess; otherwise it posts 4001.
     */
    @Override
    public void load() {
        ads.clear();
        ads.addAll(AdRepository.getInstance().getAds(placementId));
        if (isReady()) {
            messenger.sendMessage(4101, 0, 0, placementId);
        } else {
            messenger.sendMessage(4001, 0, 0, placementId);
        }
    }

    /**
     * Drops ads both locally and in AdRepository before posting 4001, so isReady stays false until
     * ads are refilled, e.g. by a 4002 message.
     */
    @Override
    public void reload() {
        ads.clear();
        AdRepository.getInstance().removeAds(placementId);
        messenger.sendMessage(4001, 0, 0, placementId);
    }

    public boolean isReady() {
        return !ads.isEmpty();
    }

    /**
     * Null ads are ignored. onClick fires before the action. Type 1 posts message 1100 with the
     * URL in a bundle and arg1 set to the web-view action, type 2 opens the URL with an
     * ACTION_VIEW intent, and any other type performs no action.
     */
    public final void handleAdClick(AdEntity adEntity) {
        if (adEntity == null) {
            return;
        }
        if (stateListener != null) {
            stateListener.onClick();
        }
        switch (adEntity.actionType) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("url", adEntity.actionUrl);
                Message message = Message.obtain();
                message.what = 1100;
                message.arg1 = LopeActivity.ACTION_SHOW_WEB_VIEW;
                message.setData(bundle);
                messenger.sendDelayed(message, 0);
                break;
            case 2:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adEntity.actionUrl));
                context.startActivity(intent);
                break;
        }
    }

    public void setListener(IAdStateListener adListener) {
        stateListener = adListener;
    }
}
