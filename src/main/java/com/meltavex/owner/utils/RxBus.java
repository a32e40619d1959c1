package com.meltavex.owner.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: a value published under an int code reaches, on the main thread (its consumers
 * touch views; one published there is delivered at once, one from another thread is posted to it), every
 * consumer subscribed to that code whose owner has not been disposed. Codes: 1 location fix,
 * 3 quit, 7 user info changed, 8 house changed, 16/21/100–103 the WeChat result of the payment
 * in App.lastStatus, and the screens' own codes (9–29).
 */
public class RxBus {

    public static final RxBus INSTANCE = new RxBus();

    private static final Subject<Object[]> BUS = PublishSubject.<Object[]>create().toSerialized();
    private static final Map<Object, CompositeDisposable> OWNERS = new HashMap<>();

    RxBus() {
    }

    public static void publish(int code, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BUS.onNext(new Object[]{code, value});
        } else {
            new Handler(Looper.getMainLooper()).post(() -> BUS.onNext(new Object[]{code, value}));
        }
    }

    /** Subscribes consumer to code until {@link #dispose(Object)} is called for owner. */
    @SuppressWarnings("unchecked")
    public static void subscribe(int code, Object owner, Consumer consumer) {
        CompositeDisposable disposables;
        synchronized (OWNERS) {
            disposables = OWNERS.get(owner);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                OWNERS.put(owner, disposables);
            }
        }
        disposables.add(BUS.filter(event -> (int) event[0] == code)
                .subscribe(event -> consumer.accept(event[1]), Functions.ON_ERROR_MISSING));
    }

    /** Ends every subscription of owner. */
    public static void dispose(Object owner) {
        CompositeDisposable disposables;
        synchronized (OWNERS) {
            disposables = OWNERS.remove(owner);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
