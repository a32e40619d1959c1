/*
 * Claims no message codes, yet returns true for any message it receives once the base class
 * declines it, so nothing passed to it is reported as unhandled.
 */
package com.dranoto.smartlife.sdk.control;

import android.os.Message;

import com.dranoto.smartlife.sdk.control.base.BaseController;
import com.dranoto.smartlife.sdk.control.base.PageContext;

public final class NoOpHandler extends BaseController {
    public NoOpHandler(PageContext pageContext) {
        super(pageContext);
    }

    @Override
    public final void registerMessages() {

    }

    @Override
    public final boolean handleMessage(Message message) {
        if (super.handleMessage(message)) return true;
        return true;
    }
}
