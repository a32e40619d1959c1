/*
 * Provides a lazily created, process-wide holder for a single LossCallback, whose methods cover
 * start, stop, enablement, location and config events.
 */
package app.gnss.loss;

import com.amap.location.support.bean.location.AmapLocation;

import callbacks.Subscription;

/**
 * GNSS 信号丢失监控回调
 */
public final class LossMonitorHolder {
    
    public static volatile LossMonitorHolder instance;
    public static Object lock = new Object();
    /**
     * Nothing in this class sets it, so it stays null until a caller assigns it.
     */
    public LossCallback monitor;

    /**
     * 获取单例
     * 
     * @return LossMonitorHolder 实例
     */
    public static LossMonitorHolder getInstance() {
        // Double-checked locking: the volatile field ensures that threads skipping the lock see a
        // fully constructed instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LossMonitorHolder();
                }
            }
        }
        return instance;
    }

    /* 回调接口 */
    public interface LossCallback {
         void onStart();
         void onStop();
         void onEnabledChanged(boolean enabled);

        void onLocationReceived(AmapLocation location, boolean fromConfig);
        void onLocationUpdated(final AmapLocation location);
        void onConfigChanged(Subscription config);
        void onLocationLost(AmapLocation location);

    }
}
