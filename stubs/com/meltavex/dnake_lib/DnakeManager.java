package com.meltavex.dnake_lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the vendor's dnake_lib (the Dnake Bluetooth door locks' SDK, an AAR that is not
 * served; the locks are devices). Plain: no Dnake lock is ever in reach, so an unlock answers on
 * the main thread with code -4 (lock not found), as the SDK does when its scan finds none.
 */
public class DnakeManager {

    /** The home screen's callbacks. */
    public interface DnakeListener {
        void onUnlockSuccess();

        void onUnlockFail(int code, String msg);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DnakeListener listener;

    public DnakeManager(Context context) {
    }

    public void setListener(DnakeListener listener) {
        this.listener = listener;
    }

    public void init() {
    }

    public void unlock(String... lockIds) {
        handler.post(() -> {
            if (listener != null) {
                listener.onUnlockFail(-4, "lock not found");
            }
        });
    }

    public void destory() {
        listener = null;
    }
}
