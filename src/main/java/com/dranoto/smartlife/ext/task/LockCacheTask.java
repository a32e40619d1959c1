/*
 * Turns an ad fetch reply into stored ads and a completion message. run reads the placement id
 * from the bound task and picks a branch from the reply's result code. saveLocks replaces every
 * stored ad for that placement with entities copied from the response, then saves the repository.
 * Messages 4002 and 4003 carry the placement id as their object, except when a success reply has
 * no AdResponse payload.
 */
package com.dranoto.smartlife.ext.task;

import com.dranoto.smartlife.ext.db.model.AdEntity;
import com.dranoto.smartlife.ext.db.AdRepository;
import com.dranoto.smartlife.frame.api.model.AdResponse;
import com.dranoto.smartlife.frame.protocol.message.IconRef;
import com.dranoto.smartlife.frame.protocol.message.PromotionAction;
import com.dranoto.smartlife.frame.protocol.message.PromotionItem;
import com.dranoto.smartlife.frame.protocol.message.ScreenshotRef;
import com.dranoto.smartlife.sdk.unit.factory.AbstractUnit;

import java.util.List;

/**
 * Synchronize task
 */
public final class LockCacheTask extends AbstractUnit {

    @Override
    public final void run() {
        AdResponse response;
        String id = task.getString("id");
        // A missing or differently typed payload is treated as no response instead of being cast,
        // so it cannot throw ClassCastException.
        if (payload == null || !(payload instanceof AdResponse)) {
            response = null;
        } else {
            response = (AdResponse) payload;
        }

        // Result 0 stores the ads and posts 4002, result 1 posts 4003 without touching storage,
        // and result 2 stores the ads without posting anything. Other codes do nothing. For
        // example, result 2 with a null payload still clears the placement's stored ads.
        switch (reply.result) {
            case 0:
                // A success reply without a usable body is reported as 4003 with no id, and
                // nothing is stored.
                if (response == null) {
                    dispatcher.sendEmptyDelayed(4003, 0L);
                    return;
                }
                saveLocks(response);
                dispatcher.sendMessage(4002, 0, 0, id);
                break;
            case 1:
                dispatcher.sendMessage(4003, 0, 0, id);
                break;
            case 2:
                saveLocks(response);
                break;
            default:
                break;
        }
    }

    private void saveLocks(AdResponse response) {
        String placement = task.getString("id");
        AdRepository repository = AdRepository.getInstance();
        // Old ads are removed first so that ads missing from the new response are not kept; a null
        // response or null list therefore leaves the placement with no ads once saved.
        repository.removeAds(placement);
        if (response != null && response.ads != null) {
            List<PromotionItem> ads = response.ads;
            for (PromotionItem promotionItem : ads) {
                AdEntity entity = new AdEntity();
                IconRef icon = promotionItem.icon;
                ScreenshotRef screenshot = promotionItem.screenshot;
                PromotionAction action = promotionItem.action;

                entity.adId = promotionItem.id;
                entity.style = promotionItem.style;
                entity.title = promotionItem.title;
                entity.desc = promotionItem.desc;
                entity.rating = promotionItem.rating;
                entity.startTime = promotionItem.startTime;
                entity.endTime = promotionItem.endTime;

                // Nested references are optional; a missing icon, screenshot, action or
                // call-to-action icon leaves the matching entity fields unset.
                if (icon != null) {
                    entity.iconUrl = icon.url;
                }
                if (screenshot != null) {
                    entity.screenshotUrl = screenshot.url;
                }
                if (action != null) {
                    entity.actionType = action.type;
                    entity.actionUrl = action.url;
                    entity.size = action.fileSize;
                    entity.ctaText = action.ctaText;
                    IconRef ctaIcon = action.ctaIcon;
                    if (ctaIcon != null) {
                        entity.ctaUrl = ctaIcon.url;
                    }
                }
                // Each entity is tagged with the same placement id that the removal above was
                // keyed on.
                entity.impId = placement;
                repository.addAd(entity);
            }
        }
        // save runs once after the loop, also when nothing was added.
        repository.save();
    }
}
