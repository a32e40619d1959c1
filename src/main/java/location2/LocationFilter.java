/*
 * Smooths two streams of location fixes by deciding, for each new fix, whether to pass it on or
 * return the one stored before. filterLocation guards local fixes against jumps larger than speed
 * and accuracy allow, while filterServer damps sudden accuracy changes and small drifts in server
 * results. Each method keeps its own last fix and timestamps in the fields below, measured with
 * SystemClock.elapsedRealtime, and adjustType rewrites the location type of a held-back server
 * fix.
 */
package location2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.autonavi.aps.amapapi.model.AMapLocationServer;

import app.net.LocationUtils;
import app.net.TimeUtils;

/**
 * 定位结果过滤
 */

public final class LocationFilter {


    // 服务器定位结果
    public AMapLocationServer lastServerLocation = null;
    /**
     * Despite the name, this is set whenever filterServer accepts a new server fix, except in its
     * first 30-second branch, and is read as the age of the last accepted fix.
     */
    public long lastGpsTime = 0;
    /**
     * Start of a run of poor accuracy in filterServer; 0 means no run is being timed.
     */
    public long lastJumpTime = 0;
    public boolean enabled = true;
    /**
     * Location type of the last server fix that reached the distance checks; adjustType falls back
     * to it.
     */
    public int locationType = 0;
    public long lastServerTime = 0;

    // 本地定位结果
    public AMapLocation lastLocation = null;
    public long lastLocTime = 0;

    public final AMapLocation filterLocation(AMapLocation loc) {
        if (!LocationUtils.isValidLocation(loc)) {
            // Invalid fixes pass through without touching any stored state.
            return loc;
        }
        // 更新本地定位时间，如果距上次超过5秒则不做比较，直接采用新定位
        long t = SystemClock.elapsedRealtime() - lastLocTime;
        lastLocTime = SystemClock.elapsedRealtime();
        if (t > 5 * 1000) {
            return loc;
        }

        if (lastLocation == null) {
            lastLocation = loc;
            return loc;
        }
        // The jump check applies only when the stored fix is GPS, by type 1 or by provider name;
        // otherwise the new fix is taken.
        if (1 != lastLocation.getLocationType() && !"gps".equalsIgnoreCase(lastLocation.getProvider())) {
            lastLocation = loc;
            return loc;
        }
        // Equal altitude and longitude are treated as the same fix, so it is accepted without a
        // distance test.
        if (lastLocation.getAltitude() == loc.getAltitude() && lastLocation.getLongitude() == loc.getLongitude()) {
            lastLocation = loc;
            return loc;
        }
        // 时间跨度超过30秒，直接用新定位
        long timeBetweenLastLocation = Math.abs(loc.getTime() - lastLocation.getTime());
        if (30L * 1000L < timeBetweenLastLocation) {
            lastLocation = loc;
            return loc;
        }
        // 按平均速度计算时间内走过的距离
        float max = (lastLocation.getSpeed() + loc.getSpeed()) * timeBetweenLastLocation / 2000
                // 再加上前后定位的精度
                + (lastLocation.getAccuracy() + loc.getAccuracy()) * 2
                // 再加上固定余量
                + 3 * 1000;
        // 拿出位移比较精度
        float distance = LocationUtils.distanceBetween(loc, lastLocation);
        // A fix farther away than the limit is dropped and the stored one returned; lastLocation
        // is not replaced, so the next fix is compared against the same point.
        if (distance > max) {
            return lastLocation;
        }
        lastLocation = loc;
        return loc;
    }

    public final AMapLocationServer filterServer(AMapLocationServer loc) {
        // 距上次调用超过30秒，直接用新定位
        if (SystemClock.elapsedRealtime() - lastServerTime > 30 * 1000) {
            lastServerLocation = loc;
            lastServerTime = SystemClock.elapsedRealtime();
            return lastServerLocation;
        }
        // 更新 当前定位时间
        lastServerTime = SystemClock.elapsedRealtime();

        // If either fix fails validation, the new one is accepted and becomes the reference.
        if (!LocationUtils.isValidServer(lastServerLocation) || !LocationUtils.isValidServer(loc)) {
            lastGpsTime = SystemClock.elapsedRealtime();
            lastServerLocation = loc;
            return loc;
        }
        // 时间相同且精度小于300时，直接返回新定位而不更新记录
        if (loc.getTime() != lastServerLocation.getTime() || loc.getAccuracy() >= 300) {
            // GPS定位直接用新定位结果
            if ("gps".equals(loc.getProvider())) {
                lastGpsTime = SystemClock.elapsedRealtime();
                lastServerLocation = loc;
                return loc;
            }
            // 坐标类型变化，直接用新定位
            if (loc.getCoord() != lastServerLocation.getCoord()) {
                lastGpsTime = SystemClock.elapsedRealtime();
                lastServerLocation = loc;
                return loc;
            }
            // 服务器定位切楼
            if (loc.getBuildingId() != null && !loc.getBuildingId().equals(lastServerLocation.getBuildingId())
                    && !TextUtils.isEmpty(loc.getBuildingId())) {
                lastGpsTime = SystemClock.elapsedRealtime();
                lastServerLocation = loc;
                return loc;
            }

            // 记录定位类型
            locationType = loc.getLocationType();
            // 比较当前定位与上次定位间距离
            float distance = LocationUtils.distanceBetween(loc, lastServerLocation);
            // 上次定位精度
            float accuracyT = lastServerLocation.getAccuracy();
            // 新定位精度
            float accuracyN = loc.getAccuracy();
            // 精度的变化范围
            float accuracyD = accuracyN - accuracyT;
            // 当前时间
            long nowTime = SystemClock.elapsedRealtime();
            // 上次采用新定位到现在为止间隔时长
            long gpsSpan = nowTime - lastGpsTime;

            // Accuracy getting worse, from 100 or better to over 299 or from poor to poor, holds
            // the old fix back until the run lasts more than 30 seconds. With the first such fix
            // at 0 s, fixes at 10 s and 20 s return the old fix and one at 31 s is accepted.
            if ((accuracyT <= 100 && accuracyN > 299)
                    || (accuracyT > 299 && accuracyN > 299)) {
                // 精度变差，延迟30秒后再采用新定位
                if (lastJumpTime == 0) {
                    lastJumpTime = nowTime;
                } else if (nowTime - lastJumpTime > 30 * 1000) {
                    // 超过30s直接用新定位
                    lastGpsTime = nowTime;
                    lastServerLocation = loc;
                    lastJumpTime = 0L;
                    return loc;
                }
                // The held-back fix is returned with its type possibly rewritten by adjustType.
                adjustType(lastServerLocation);
                return lastServerLocation;

            } else if (accuracyN < 100 && accuracyT > 299) {
                // 精度明显变好，直接用新定位
                lastGpsTime = nowTime;
                lastServerLocation = loc;
                lastJumpTime = 0L;
                return loc;
            }
            // 精度恢复，重置延迟计时
            if (accuracyN <= 299) {
                lastJumpTime = 0;
            }

            // Moves between 0.1 and 10 with accuracy over 5 keep the old fix unless the new
            // accuracy is better by more than 300. For example, old 450 and new 120 give -330 and
            // a ratio of 3.75, so the new fix is taken.
            if (distance < 10 && distance > 0.1 && accuracyN > 5) {
                // 小幅位移且精度未明显提升，保留上次定位
                if (accuracyD >= -300) {
                    adjustType(lastServerLocation);
                    return lastServerLocation;
                } else {
                    // 判断精度倍率
                    if (accuracyT / accuracyN < 2) {
                        adjustType(lastServerLocation);
                        return lastServerLocation;
                    }
                    lastGpsTime = nowTime;
                    lastServerLocation = loc;
                    return loc;
                }

            } else {
                // A fix that is worse by 300 or more is held back while the last acceptance is
                // under 30 seconds old; after that it is accepted.
                if (accuracyD >= 300) {
                    // 精度丢失太多，继续用老的
                    if (gpsSpan < 30 * 1000) {
                        // 距上次采用新定位不足30秒
                        adjustType(lastServerLocation);
                        return lastServerLocation;
                    }
                }
            }
            lastGpsTime = SystemClock.elapsedRealtime();
            lastServerLocation = loc;
        }
        // Accepted fixes and the same-time case both return the new fix.
        return loc;
    }

    /**
     * Changes the passed object in place, and callers pass lastServerLocation, so the stored fix
     * keeps the new type. When disabled or when the fix time is not recent, the saved locationType
     * is written; otherwise types 5 and 6 become 4 and all other types are left alone.
     */
    public final AMapLocationServer adjustType(AMapLocationServer loc) {
        if (LocationUtils.isValidServer(loc)) {
            int i;
            if (!this.enabled || !TimeUtils.isRecent(loc.getTime())) {
                // 使用记录的定位类型
                i = locationType;
            } else {
                int lt = loc.getLocationType();
                switch (lt) {
                    case 5:
                    case 6:
                        i = 4;
                        break;
                    default:
                        return loc;
                }
            }
            loc.setLocationType(i);
        }
        return loc;
    }

    /**
     * lastServerTime, locationType and enabled are kept, so the 30-second window in filterServer
     * still counts from the last call.
     */
    public final void reset() {
        lastServerLocation = null;
        lastGpsTime = 0;
        lastJumpTime = 0;

        lastLocation = null;
        lastLocTime = 0;
    }


}
