package com.dranoto.smartlife.sdk.control.base;

import android.content.Context;
import android.os.Message;

import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;

import java.util.HashSet;

/**
 * Base of the SDK's message handlers. registerMessages names the message codes (registerMessage)
 * and so registers the handler with the dispatcher, which holds it only weakly: the handler
 * tables keep it alive.
 */
public abstract class BaseController implements MsgDispatcher.MessageHandler {

    /** Sends through the dispatcher: what with a delay, or with arg1, arg2 and obj. */
    public final class Sender {
        public boolean send(int what, int arg1) {
            return dispatcher.send(what, arg1);
        }

        public boolean send(int what, long delayMillis) {
            return dispatcher.sendEmptyDelayed(what, delayMillis);
        }

        public boolean send(Message msg, long delayMillis) {
            return dispatcher.sendDelayed(msg, delayMillis);
        }

        public boolean send(int what, int arg1, int arg2, Object obj) {
            return dispatcher.sendMessage(what, arg1, arg2, obj);
        }

        public boolean send(int what, int arg1, int arg2, Object obj, long delayMillis) {
            return dispatcher.sendMessageDelayed(what, arg1, arg2, obj, delayMillis);
        }

        public void removeMessages(int what) {
            dispatcher.cancel(what);
        }
    }

    public final PageContext pageContext;
    public final MsgDispatcher dispatcher;
    public final Sender handler = new Sender();
    private final HashSet<Integer> messages = new HashSet<>();

    public BaseController(PageContext pageContext) {
        this.pageContext = pageContext;
        this.dispatcher = pageContext.dispatcher;
    }

    /** Names the message codes this handler takes. */
    public void registerMessages() {
    }

    public final void registerMessage(int what) {
        messages.add(what);
        dispatcher.register(this);
    }

    public final Context getContext() {
        return pageContext.context;
    }

    @Override
    public HashSet<Integer> messages() {
        return messages;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
