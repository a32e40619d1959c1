/*
 * Starts and feeds a location session made of a business channel and a locator, both built from
 * the same looper holder. start brings up the business dispatcher, then the locator handler and
 * engine, then registers the locator's status listener, and starts the locator last. The
 * dispatcher and the engine each move from state 0 to 1 under their write lock. handleMessage
 * wraps raw messages for the business dispatcher and runs them on its looper, so it has effect
 * only after start has created the dispatcher handler.
 */
package app.location.session;

import android.os.Looper;

import app.callback.ResultCallback;
import app.common.CommonUtils;
import app.core.Platform;
import app.dispatch.Dispatcher;
import app.handler.DefaultHandlerFactory;
import app.handler.HandlerWrapper;
import app.location.business.BusinessCallback;
import app.location.business.BusinessChannel;
import app.location.business.BusinessDispatcher;
import app.location.business.BusinessMessage;
import app.location.locator.Locator;
import app.location.locator.LocatorCallback;
import app.location.locator.LocatorEngine;
import app.message.RawMessage;
import app.monitor.StatusMonitorImpl;
import app.os.HandlerFactory;
import app.os.LooperHolder;
import app.status.StatusListener;
import app.status.StatusMonitor;

import java.util.Objects;

public final class SessionController {
    public BusinessChannel session;
    public Locator locator;
    public Dispatcher dispatcher;

    public SessionController(LooperHolder subscription, ResultCallback callback) {
        this.session = new BusinessChannel(subscription);
        this.locator = new Locator(subscription, this.session, callback);
        this.dispatcher = new Dispatcher(1);
    }

    public final void start() {
        BusinessChannel session = this.session;
        BusinessDispatcher businessDispatcher = session.dispatcher;
        BusinessChannel.Business business = session.business;
        LooperHolder looper = session.looper;
        Objects.requireNonNull(businessDispatcher);
        // Checked before locking, so a missing business or looper throws instead of leaving a
        // half-started dispatcher.
        if (business == null || looper == null) {
            throw new RuntimeException("business \u548c looper \u90fd\u4e0d\u80fd\u4e3a null");
        }
        try {
            businessDispatcher.lock.writeLock().lock();
            // State 0 means not yet started. The guard stops a second start from replacing the
            // handler or posting message 4 again.
            if (businessDispatcher.state == 0) {
                businessDispatcher.business = business;
                HandlerFactory factory = Platform.handlerFactory;
                BusinessCallback callback = new BusinessCallback(businessDispatcher);
                // The cast makes start fail unless the platform handler factory is the default
                // implementation.
                Objects.requireNonNull((DefaultHandlerFactory) factory);
                businessDispatcher.handler = new HandlerWrapper(looper, callback);
                Objects.requireNonNull((DefaultHandlerFactory) Platform.handlerFactory);
                // Post the start message to the owning looper, checking the business first when
                // already on it.
                if (Looper.myLooper() == looper.getLooper()) {
                    Objects.requireNonNull(businessDispatcher.business);
                    businessDispatcher.handler.sendEmptyMessage(4);
                } else {
                    businessDispatcher.handler.sendEmptyMessage(4);
                }
                // Marked started while the write lock is still held. handleMessage runs under the
                // read lock, so it sees either no handler or a started dispatcher.
                businessDispatcher.state = 1;
            }
        } finally {
            businessDispatcher.lock.writeLock().unlock();
        }
        Locator locator = this.locator;
        HandlerFactory locatorFactory = Platform.handlerFactory;
        LooperHolder locatorLooper = locator.looper;
        // The locator gets a fresh handler on its own looper on every start, outside the engine's
        // state guard.
        locator.handler = CommonUtils.createHandler((DefaultHandlerFactory) locatorFactory, locatorLooper, null);
        LocatorEngine engine = locator.engine;
        Locator.Listener listener = locator.listener;
        LooperHolder engineLooper = locator.looper;
        Objects.requireNonNull(engine);
        // A missing engine listener or looper throws before the engine lock is taken.
        if (listener == null || engineLooper == null) {
            throw new RuntimeException("params not be null!");
        }
        try {
            engine.lock.writeLock().lock();
            if (engine.state == 0) {
                engine.listener = listener;
                HandlerFactory engineFactory = Platform.handlerFactory;
                LocatorCallback engineCallback = new LocatorCallback(engine);
                Objects.requireNonNull((DefaultHandlerFactory) engineFactory);
                engine.handler = new HandlerWrapper(engineLooper, engineCallback);
                Objects.requireNonNull((DefaultHandlerFactory) Platform.handlerFactory);
                // On the engine looper the listener starts synchronously. From any other thread,
                // message 105 defers the start to that looper.
                if (Looper.myLooper() == engineLooper.getLooper()) {
                    engine.listener.start();
                } else {
                    engine.handler.sendEmptyMessage(105);
                }
                engine.state = 1;
            }
        } finally {
            engine.lock.writeLock().unlock();
        }
        // The status listener is passed the locator looper, and locator.start runs only after the
        // dispatcher, handler, engine and listener are set up.
        StatusMonitor monitor = Platform.providers.getStatusMonitor();
        StatusListener statusListener = locator.statusListener;
        LooperHolder monitorLooper = locator.looper;
        ((StatusMonitorImpl) monitor).register(statusListener, monitorLooper);
        locator.start();
    }

    public final void handleMessage(RawMessage message) {
        BusinessChannel session = this.session;
        int type = message.type;
        byte[] data = message.data;
        BusinessDispatcher businessDispatcher = session.dispatcher;
        BusinessMessage businessMessage = new BusinessMessage(type, data);
        Objects.requireNonNull(businessDispatcher);
        try {
            businessDispatcher.lock.readLock().lock();
            // A null handler means start has not run, and the message is dropped without notice.
            if (businessDispatcher.handler != null) {
                Objects.requireNonNull((DefaultHandlerFactory) Platform.handlerFactory);
                // Handle in place on the owning looper, otherwise hand the message over to it.
                if (Looper.myLooper() == businessDispatcher.handler.looper.getLooper()) {
                    // Processed synchronously while the read lock is held. On any other thread it
                    // is queued as message 1, with the wrapped message as payload.
                    businessDispatcher.handleMessage(businessMessage);
                } else {
                    businessDispatcher.handler.sendMessage(1, businessMessage);
                }
            }
        } finally {
            businessDispatcher.lock.readLock().unlock();
        }
    }
}
