/*
 * Connects the platform SensorManager to SensorSink consumers. startListening wraps each sink in
 * one reusable SensorListener kept in the listeners map and registers it, on the pipeline's
 * Handler, for the sensor findSensor chooses. The stop methods look up that same wrapper to
 * unregister it fully or for one type. The wrapper forwards sensor type, timestamp and values to
 * its sink. getSensorInfo copies sensor metadata into an AmapSensor, getAzimuth derives a heading
 * in degrees, and failures are logged and returned as false or null.
 */
package app.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;

import com.amap.location.support.bean.sensor.AmapSensor;

import app.location.system.DeviceHelper;
import app.location2.LocationUtils;
import app.telbero.FileUtils;
import sensor.SensorCallback;
import callbacks.Target;
import sink.SensorSink;
import pipeline.LocationPipeline;

import java.util.HashMap;
import java.util.Iterator;

public final class SensorSource implements SensorCallback {
    /**
     * Maps each sink to its wrapper. Entries are added on first start and are not removed by
     * either stop method, so a later start reuses the same object and unregister calls always name
     * the object that was registered.
     */
    public HashMap listeners = new HashMap<>();

    public SensorSource() {
        // allocation whose result is not used
        new HashMap<>();
    }

    @Override
    public final boolean startListening(SensorSink sink, int type, int delay, Target target) {
        // Callbacks are delivered on the pipeline's Handler. target is cast to LocationPipeline
        // before the try block, so a Target of any other class throws ClassCastException instead
        // of returning false.
        if (target == null || !(((LocationPipeline) target).handler instanceof Handler)) {
            return false;
        }
        try {
            SensorManager manager = DeviceHelper.getSensorManager();
            SensorListener listener;
            if (listeners.containsKey(sink)) {
                listener = (SensorListener) listeners.get(sink);
            } else {
                listener = new SensorListener(sink);
                listeners.put(sink, listener);
            }
            // delay is passed through as the sampling period, and a max report latency of 0 asks
            // for events without batching.
            return manager.registerListener(listener, findSensor(type), delay, 0, ((LocationPipeline) target).handler);
        } catch (Exception e) {
            LocationUtils.errorThrowable("syssenorprd", e);
            return false;
        }
    }

    @Override
    public final void stopListening(SensorSink sink) {
        // Sinks that were never started are ignored. Unregistering without naming a sensor
        // detaches the wrapper from every sensor it was registered for.
        if (listeners.containsKey(sink)) {
            try {
                DeviceHelper.getSensorManager().unregisterListener((SensorEventListener) listeners.get(sink));
            } catch (Exception e) {
                LocationUtils.errorThrowable("syssenorprd", e);
            }
        }
    }

    @Override
    public final AmapSensor getSensorInfo(int type) {
        try {
            Sensor sensor = findSensor(type);
            return sensor != null ? toAmapSensor(sensor) : null;
        } catch (Throwable e) {
            LocationUtils.errorThrowable("syssenorprd", e);
            return null;
        }
    }

    /**
     * Type 7 first scans the full sensor list (-1) for the first sensor whose upper-cased string
     * type contains "TEMP" at an index above 0. A match at index 0 does not count. If nothing
     * matches, and for every other type, the default sensor for type is returned, which may be
     * null.
     */
    public final Sensor findSensor(int type) {
        if (type == 7) {
            Iterator iterator = DeviceHelper.getSensorManager().getSensorList(-1).iterator();
            while (iterator.hasNext()) {
                Sensor sensor = (Sensor) iterator.next();
                String stringType = sensor.getStringType();
                if (!FileUtils.isEmptyOrNull(stringType) && stringType.toUpperCase().indexOf("TEMP") > 0) {
                    return sensor;
                }
            }
        }
        return DeviceHelper.getSensorManager().getDefaultSensor(type);
    }

    public final AmapSensor toAmapSensor(Sensor sensor) {
        AmapSensor amapSensor = new AmapSensor();
        amapSensor.name = sensor.getName();
        amapSensor.vendor = sensor.getVendor();
        amapSensor.type = sensor.getType();
        amapSensor.stringType = sensor.getStringType();
        amapSensor.fifoMaxEventCount = sensor.getFifoMaxEventCount();
        amapSensor.fifoReservedEventCount = sensor.getFifoReservedEventCount();
        // Sensor.getId exists only from API 24, so on older devices id keeps its default value.
        if (Build.VERSION.SDK_INT >= 24) {
            amapSensor.id = sensor.getId();
        }
        amapSensor.maxDelay = sensor.getMaxDelay();
        amapSensor.minDelay = sensor.getMinDelay();
        amapSensor.power = sensor.getPower();
        amapSensor.version = sensor.getVersion();
        amapSensor.maxRange = sensor.getMaximumRange();
        amapSensor.resolution = sensor.getResolution();
        return amapSensor;
    }

    /**
     * Removes only the registration for the sensor that findSensor picks for type. The wrapper
     * stays in the map and stays registered for any other sensors.
     */
    @Override
    public final void stopListeningForType(SensorSink sink, int type) {
        if (listeners.containsKey(sink)) {
            try {
                DeviceHelper.getSensorManager().unregisterListener((SensorEventListener) listeners.get(sink), findSensor(type));
            } catch (Exception e) {
                LocationUtils.errorThrowable("syssenorprd", e);
            }
        }
    }

    /**
     * Builds a rotation matrix from the accelerometer and magnetic vectors and takes
     * orientation[0], the azimuth in radians from -π to π, then converts it to degrees (π/2
     * becomes 90). The boolean result of getRotationMatrix is ignored, so if it fails the
     * zero-filled matrix gives 0.
     */
    @Override
    public final float getAzimuth(float[] accelerometerData, float[] magneticData) {
        float[] orientation = new float[3];
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerData, magneticData);
        SensorManager.getOrientation(rotationMatrix, orientation);
        return (float) Math.toDegrees(orientation[0]);
    }

    /**
     * One wrapper exists per sink. A null callback or a null sensor or event turns either callback
     * into a no-op.
     */
    public final class SensorListener implements SensorEventListener {
        public SensorSink callback;

        public SensorListener(SensorSink sink) {
            this.callback = sink;
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int value) {
            SensorSink sink = this.callback;
            if (sink == null || sensor == null) {
                return;
            }
            sensor.getType();
            // The sink is told only that accuracy changed, without the sensor type or the new
            // accuracy value.
            sink.onAccuracy();
        }

        @Override
        public final void onSensorChanged(SensorEvent sensorEvent) {
            SensorSink sink = this.callback;
            if (sink == null || sensorEvent == null) {
                return;
            }
            Sensor sensor = sensorEvent.sensor;
            // Events that carry no sensor are dropped. Otherwise the sink gets the type, the event
            // timestamp and the values array itself, not a copy.
            if (sensor != null) {
                sink.onValues(sensor.getType(), sensorEvent.timestamp, sensorEvent.values);
            }
        }
    }
}
