/*
 * Handles AMap location callbacks. A non-null fix with error code 0 is logged, stored as a
 * GetLocationBean in App.instance.location, and published on RxBus under code 1; any other result
 * is ignored. After a good fix, the app's location client is stopped, destroyed and cleared along
 * with its options, so each client yields one fix and another fix needs a new client.
 */
package com.meltavex.owner.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.GetLocationBean;

import timber.log.Timber;

/**
 * 高德SDK定位结果回调
 */
public final class LocationReceiver implements AMapLocationListener {

    @Override
    public final void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            Timber.d(new StringBuilder()
                    .append("--------- 定位返回：").append(location.getCity()).append("\n")
                    .append(location.getCityCode()).append("\n")
                    .append(location.getAddress()).append("\n")
                    .append(location.getAdCode()).toString());
            GetLocationBean getLocationBean = new GetLocationBean(
                    location.getLongitude(),
                    location.getLatitude(),
                    location.getCity(),
                    location.getCityCode(),
                    location.getDistrict(),
                    location.getAdCode());
            App app = App.instance;
            app.location = getLocationBean;
            AMapLocationClient locationClient = app.locationClient;
            // Skips the teardown when App holds no client.
            if (locationClient != null) {
                locationClient.stopLocation();
                app.locationClient.onDestroy();
                app.locationClient = null;
                app.locationOption = null;
            }
            RxBus.publish(1, getLocationBean);
        }
    }
}
