/*
 * Dispatcher message handler that can also load and reload ads.
 */
package com.dranoto.smartlife.ext.ad;

import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;

interface IAdLoader extends MsgDispatcher.MessageHandler {
    void load();
    void reload();
}
