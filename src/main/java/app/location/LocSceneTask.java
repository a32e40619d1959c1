/*
 * Applies a location scene code in three steps: it reports the scene, stores it as a byte in the
 * collector's scene config, and derives a navigation flag. That flag is pushed to the heartbeat
 * and navigation providers only when it differs from the previous value kept in
 * SecuritySdk.initialized.
 */
package app.location;

import app.location2.LocationUtils;
import app.security.SecuritySdk;
import collection.CollectionConfig;
import core.CollectionModule;
import providers.ProviderHub;
import report.BuildFlags;

import java.util.Objects;

import org.json.JSONObject;

public final class LocSceneTask implements Runnable {
    public final MainLocationManager manager;
    public final int scene;

    public LocSceneTask(MainLocationManager manager, int scene) {
        this.manager = manager;
        this.scene = scene;
    }

    @Override
    public void run() {
        // 上报场景信息
        BuildFlags.send("loc_scene", scene, 0);
        // 配置下发
        try {
            JSONObject scenecfg = new JSONObject();
            scenecfg.put("loc_scene", scene);
            CollectionModule.Collector collector = CollectionModule.getInstance().collector;
            if (collector != null) {
                // The scene goes through JSON as a string, so 5 becomes "5". Byte.parseByte fails
                // for values outside -128..127; that exception is logged and the old scene is
                // kept.
                String sceneValue = scenecfg.optString("loc_scene", "0");
                CollectionConfig.SceneConfig sceneConfig = collector.config.sceneConfig;
                // A null sceneConfig throws here, and the outer catch swallows it, so the
                // navigation step below still runs.
                Objects.requireNonNull(sceneConfig);
                if (sceneValue != null && !sceneValue.equals("")) {
                    try {
                        sceneConfig.scene = Byte.parseByte(sceneValue);
                    } catch (Exception e) {
                        LocationUtils.logException("colconfig", e);
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        // 是否处于导航
        MainLocationManager mainLocationManager = this.manager;
        int scene = this.scene;
        Objects.requireNonNull(mainLocationManager);
        // Scenes 5, 6, 7 and 11 count as navigation; any other value, such as 3, clears it.
        boolean isNaviValue = scene == 5 || scene == 11 || scene == 6 || scene == 7;
        // SecuritySdk.initialized holds the previous navigation state, so the providers and the
        // cmdnavi report are touched only on a change. The assignment after this block then
        // records the new state.
        if (isNaviValue != SecuritySdk.initialized) {
            // 通知sdk:是否处于导航
            ProviderHub drive = manager.engine.providers;
            drive.heartbeat.setNavigating(isNaviValue);
            drive.naviProvider.setNavigating(isNaviValue);
            BuildFlags.send("cmdnavi", isNaviValue ? 1 : 0, 0);
        }
        SecuritySdk.initialized = isNaviValue;
    }

}
