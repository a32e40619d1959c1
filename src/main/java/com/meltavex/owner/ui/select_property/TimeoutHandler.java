/*
 * Shows the location-timeout toast when a message with what 0 arrives; SelectPropertyActivity
 * posts that message three seconds after starting a fix.
 */
package com.meltavex.owner.ui.select_property;

import android.os.Handler;
import android.os.Message;

import com.meltavex.owner.utils.ToastUtil;

public final class TimeoutHandler extends Handler {
    @Override
    public final void handleMessage (Message message) {
        super.handleMessage(message);
        if (message.what == 0)
            ToastUtil.showMessageAsync("定位超时请重试！");
    }
}
