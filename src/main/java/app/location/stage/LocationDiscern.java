/*
 * Builds the location pipeline and reads a JSON config once, in the constructor, to choose which
 * stage strategies to create and to set static DeviceHelper fields. Holder.INSTANCE creates the
 * shared instance the first time Holder is used. If enable is anything but 1, setup stops after
 * logging. Otherwise each comma-separated code in stagy becomes a stage, and apps, time and test
 * are applied only when at least one stage was created.
 */
package app.location.stage;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.security.SecuritySdk;

import app.location.system.DeviceHelper;

import callbacks.Subscription;

import config.ConfigTask;

import door.ble.FragmentViewUtils;

import app.location2.LocationUtils;

import morestages.Stage31;

import pipeline.LocationConfigProvider;

import pipeline.LocationPipeline;

import stages.ParameterizedStage;

import stages.Stage13;

import stages.Stage21;

import stages.StrategyCallback;

public final class LocationDiscern {

    public LocationPipeline f_ChinaConfigProvider;
    public CopyOnWriteArrayList stages = new CopyOnWriteArrayList<>();
    public Callbacks callbacks;
    public Subscription defaultContext = SecuritySdk.logService;

    public LocationDiscern() {
        this.f_ChinaConfigProvider = FragmentViewUtils.createFromFactory((LocationConfigProvider) SecuritySdk.locationProvider, this.defaultContext, null);

        this.callbacks = new Callbacks();
        String taskConfig = DeviceHelper.getConfigValue("", "");
        JSONObject configJson = null;

        // Config text that is not valid JSON is ignored and replaced by an empty object, so every
        // opt call falls back to its default.
        try {
            configJson = new JSONObject(taskConfig);
        } catch (JSONException ignored) {
        }

        if (configJson == null) {
            configJson = new JSONObject();
        }

        // A missing enable key counts as enabled.
        int config = configJson.optInt("enable", 1);
        boolean enableLocation = config == 1;
        if (!enableLocation) {
            LocationUtils.info("VALocationDiscern", "config error:" + enableLocation);
        } else {
            String stagy = configJson.optString("stagy", "");
            BaseStage s = null;
            // An empty stagy splits into one empty code, which matches no case and is logged as a
            // config error.
            String[] stagys = stagy.split(",");
            stages.clear();

            for (String task : stagys) {
                // Codes 11, 15 and 29 share ParameterizedStage with different arguments; unknown
                // codes leave s null.
                switch (task) {
                    case "11":
                        s = new ParameterizedStage(defaultContext, 1, 11, 2);
                        break;
                    case "31":
                        s = new Stage31(defaultContext);
                        break;
                    case "21":
                        s = new Stage21(defaultContext);
                        break;
                    case "12":
                        s = new ConfigTask(defaultContext);
                        break;
                    case "13":
                        s = new Stage13(defaultContext);
                        break;
                    case "14":
                        s = new StrategyCallback(defaultContext);
                        break;
                    case "15":
                        s = new ParameterizedStage(defaultContext, 1, 15, 1);
                        break;
                    case "29":
                        s = new ParameterizedStage(defaultContext, 2, 29, 0);
                }

                if (s != null) {
                    stages.add(s);
                } else {
                    LocationUtils.info("VALocationDiscern", "config error:" + task);
                }

                // Resetting s keeps an unknown code from re-adding the stage built in the previous
                // round.
                s = null;
            }

            if (stages.size() <= 0) {
                LocationUtils.warn("VALocationDiscern", "stagy config in 0");
            } else {
                String path = configJson.optString("apps", "");
                String[] apps = path.split(",");
                // An empty apps value leaves the existing cellFields in place.
                if (!path.isEmpty() && apps != null && apps.length > 0) {
                    DeviceHelper.cellFields = apps;
                }

                // Missing time or test keys keep the current static values.
                DeviceHelper.cacheVersion = configJson.optInt("time", DeviceHelper.cacheVersion);
                DeviceHelper.cacheEnabled = configJson.optBoolean("test", DeviceHelper.cacheEnabled);
            }
        }
    }

    public static final class Holder {

        /**
         * Class initialization of Holder runs once, so at most one LocationDiscern is built this
         * way.
         */
        public static final LocationDiscern INSTANCE = new LocationDiscern();

    }

    public final class Callbacks {

        public Task task;

        public Callbacks() {
            this.task = new Task();
        }

    }

    private final class Task implements Runnable {

        @Override
        public final void run() {
            Objects.requireNonNull(LocationDiscern.this);
        }

    }

}
