/*
 * Turns a successful black-card reply into one 2100 message per listed lock, each Bundle carrying
 * the device id under "dev_id" and the card ids under "id".
 */
package com.dranoto.smartlife.sdk.net.unit;

import android.os.Bundle;
import android.os.Message;

import com.dranoto.smartlife.frame.api.model.BlackCardResponse;
import com.dranoto.smartlife.frame.protocol.message.CardAuthorization;
import com.dranoto.smartlife.sdk.unit.factory.AbstractUnit;

import java.util.ArrayList;

/**
 * The black-listed cards of the user's locks: one 2100 a lock, which replaces its stored tags.
 */
public final class BlackTagsUnit extends AbstractUnit {
    @Override
    public void run() {
        // A failing result or any other payload type sends nothing.
        if (reply.result != 0 || !(payload instanceof BlackCardResponse)) {
            return;
        }
        BlackCardResponse response = (BlackCardResponse) payload;
        if (response.blackCards == null) {
            return;
        }
        for (CardAuthorization card : response.blackCards) {
            Bundle data = new Bundle();
            data.putInt("dev_id", card.devId);
            // A null card list goes out as an empty list, so the "id" key is always present; the
            // copy gives the ArrayList that putIntegerArrayList requires.
            data.putIntegerArrayList("id", card.cardIds == null ? new ArrayList<Integer>() : new ArrayList<>(card.cardIds));
            Message msg = Message.obtain();
            msg.what = 2100;
            msg.setData(data);
            dispatcher.sendDelayed(msg, 0L);
        }
    }
}
