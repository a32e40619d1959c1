/*
 * Listens to the accelerometer between start and stop and turns a strong shake into a vibrate call
 * and an open-lock broadcast. onSensorChanged converts each axis to units of g, takes the length
 * of the vector, and acts only when it passes SHAKE_G and lastShake is more than MIN_INTERVAL_MS
 * old. The listener is an optional public field.
 */
package com.dranoto.smartlife.sdk.common.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Shake to open: while started, a shake of the phone (acceleration beyond 2 g, at most once every
 * 2 s) makes the listener vibrate and asks for the open-lock page, as the notification's button
 * does.
 */
public final class ShakeSensor implements SensorEventListener {

    /** Told of each shake. */
    public interface ShakeListener {
        void vibrate();
    }

    /**
     * The threshold is in units of Earth gravity, compared with the vector length.
     */
    private static final float SHAKE_G = 2f;
    private static final long MIN_INTERVAL_MS = 2000;

    public ShakeListener listener;
    private final Context context;
    private final SensorManager sensorManager;
    /**
     * This is wall-clock time of the last accepted shake; since it starts at 0, the first strong
     * reading passes the interval check.
     */
    private long lastShake;

    public ShakeSensor(Context context) {
        this.context = context;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        // With no sensor service or no accelerometer, start does nothing and raises no error.
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A phone at rest reads about 1 g. A reading of (19.6, 9.8, 0) m/s² gives sqrt(4 + 1) =
        // 2.24 g, which passes the threshold.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_G && now - lastShake > MIN_INTERVAL_MS) {
            lastShake = now;
            if (listener != null) {
                listener.vibrate();
            }
            // The broadcast is sent even when no listener is set, and it is limited to this app's
            // package.
            Intent open = new Intent("com.dranoto.smartlife.sdk.OPEN_LOCK_NOTIFICATION");
            open.setPackage(context.getPackageName());
            context.sendBroadcast(open);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
