/*
 * Turns navigation messages into work. Message 1009 schedules a staggered sync message for each
 * stored ad key. Message 1100 launches LopeActivity with an action from arg1 and the message data.
 * Message 1101 launches LopeActivity with ACTION_CLOSE. Both launches use a new task that stays
 * out of history and recents.
 */
package com.dranoto.smartlife.ext.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.dranoto.smartlife.ext.db.AdRepository;
import com.dranoto.smartlife.ext.handler2.HandlerBase;
import com.dranoto.smartlife.ext.ui.LopeActivity;
import com.dranoto.smartlife.sdk.control.base.PageContext;

import java.util.ArrayList;

public final class NavigationHandler extends HandlerBase {
    private int pendingCount;
    private boolean flag;

    public NavigationHandler(PageContext context) {
        super(context);

        this.pendingCount = 0;
        this.flag = false;
    }

    @Override
    public void registerMessages() {
        registerMessage(1009);
        registerMessage(1100);
        registerMessage(1101);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }

        int id;
        Bundle data;
        switch (msg.what) {
            case 1009:
                AdRepository repository = AdRepository.getInstance();
                ArrayList<Object> keys = new ArrayList<>();
                // The keys are copied into a list so each one can be indexed and sent as a message
                // object.
                keys.addAll(repository.ads.keySet());
                // 每个id间隔2秒依次同步
                for (int i = 0; i < keys.size(); i++) {
                    // The i-th key goes out as 4001 after i*2000 ms, so three keys are sent at 0,
                    // 2000 and 4000 ms; an empty map sends nothing. RecordSyncHandler casts the
                    // object to String.
                    dispatcher.sendMessageDelayed(4001, 0, 0, keys.get(i), i * 2000);
                }

                break;

            case 1100:
                id = msg.arg1;
                data = msg.getData();

                Intent intent = new Intent(getContext(), LopeActivity.class);
                intent.putExtra("action", id);
                if (data != null) {
                    // The bundle is copied before it is attached to the intent.
                    intent.putExtra("data", new Bundle(data));
                }
                // NEW_TASK allows the launch from a non-activity context, and NO_HISTORY with
                // EXCLUDE_FROM_RECENTS keeps LopeActivity out of the back stack and the recent
                // tasks.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                getContext().startActivity(intent);

                break;

            case 1101:
                Intent listIntent = new Intent(getContext(), LopeActivity.class);
                listIntent.putExtra("action", LopeActivity.ACTION_CLOSE);
                listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                getContext().startActivity(listIntent);
                break;
                
            default:
                return false;
        }

        return true;
    }
}
