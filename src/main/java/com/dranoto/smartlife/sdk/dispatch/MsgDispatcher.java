/*
 * Routes Android messages posted to the main looper to registered listeners, each of which names
 * the message codes it wants. Listeners are held by weak references, so registering does not keep
 * them alive. A reference whose target has been collected is dropped the next time a message is
 * dispatched. All send and cancel methods go through one Handler bound to the main looper, so
 * dispatch runs on the UI thread.
 */
package com.dranoto.smartlife.sdk.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dranoto.smartlife.sdk.SdkConfig;
import com.dranoto.smartlife.sdk.core.util.Clock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MsgDispatcher {

    private Handler handler = null;
    /**
     * Public and unsynchronized. Dispatch walks it backwards by index, so entries removed during
     * the walk don't cause others to be skipped.
     */
    public List<WeakReference<MessageHandler>> handlers;

    public interface MessageHandler {

        HashSet<Integer> messages();

        boolean handleMessage(Message msg);
    }

    public MsgDispatcher() {
        handlers = new ArrayList<>();
        // Construction is only allowed on the main thread; any other thread gets an Error rather
        // than an exception.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new Error("Trying to create MsgDispatcher in non-UI thread!");
        }
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                boolean handled = false;
                long timeB = 0;
                if (SdkConfig.DEBUG) {
                    timeB = Clock.currentMillis();
                }
                // Walks from the end, so removing index i leaves the indexes still to visit
                // unchanged. Every live listener whose set contains msg.what gets the message, and
                // the boolean each one returns is ignored.
                for (int i = handlers.size() - 1; i >= 0 ; i--) {
                    MessageHandler handler = handlers.get(i).get();
                    if (handler == null) {
                        logging.Logger.tag("MsgDispatcher").debug("detect an un-referred IMessageHandler, remove it");
                        handlers.remove(i);
                        continue;
                    }
                    HashSet<Integer> messages = handler.messages();
                    if (messages != null && messages.contains(msg.what)) {
                        handler.handleMessage(msg);
                        handled = true;
                    }
                }
                if (SdkConfig.DEBUG) {
                    timeB = Clock.currentMillis() - timeB;
                    // With DEBUG on, a dispatch that takes more than 10 ms is logged together with
                    // the current listener count.
                    if (timeB > 10) {
                        logging.Logger.tag("MsgDispatcher").info("MsgDispatcher(%3d refs) handleMessage %d cost: %6d ms", handlers.size(), msg.what, timeB);
                    }
                }
                if (!handled) {
                    logging.Logger.tag("MsgDispatcher").warn("No handler found for message: " + msg);
                }
            }
        };
    }

    public final void register(MessageHandler handler) {
        // Checks by identity: registering the same object twice keeps a single entry, while equal
        // but distinct objects each get their own.
        for (WeakReference<MessageHandler> ref : handlers) {
            if (ref.get() != null && ref.get() == handler) {
                return;
            }
        }
        logging.Logger.tag("MsgDispatcher").debug("[weak-ref] register: " + handler);
        handlers.add(new WeakReference<>(handler));
    }

    public final void unregister(MessageHandler handler) {
        for (Iterator<WeakReference<MessageHandler>> it = handlers.iterator(); it.hasNext();) {
            WeakReference<MessageHandler> ref = it.next();
            if (ref.get() != null && ref.get() == handler) {
                logging.Logger.tag("MsgDispatcher").debug("[weak-ref] unregister: " + handler);
                // The break right after this removal means the iterator is never advanced over the
                // changed list.
                handlers.remove(ref);
                break;
            }
        }
    }

    /**
     * Posts a message that carries only a code; arg1, arg2 and obj keep their defaults.
     */
    public final boolean sendEmptyDelayed(int what, long delayMillis) {
        Message msg = handler.obtainMessage(what);
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public final boolean send(int what, int arg1) {
        return sendMessage(what, arg1, 0, null);
    }

    public final boolean sendMessage(int what, int arg1, int arg2, Object obj) {
        return sendMessageDelayed(what, arg1, arg2, obj, 0);
    }

    public final boolean sendMessageDelayed(int what, int arg1, int arg2, Object obj, long delayMillis) {
        Message msg = handler.obtainMessage(what, arg1, arg2, obj);
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public final boolean sendDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Removes every pending message with this code, including delayed ones not yet delivered.
     */
    public final void cancel(int what) {
        handler.removeMessages(what);
    }
}
