/*
 * Rewrites location-service request URLs and offers small time, location-extra and reflection
 * helpers. buildRequestUrl swaps listed hosts for configured ones, maps legacy paths to their /v5
 * forms and ends with appendKeyParam's query-plus-key suffix. adjustTimestamp uses getDayStart to
 * move a far-off timestamp onto the reference day. The reflection helpers chain as invokeIntMethod
 * to invokeObjectMethod to invokeDeclaredMethod, and each level turns failures into a null result.
 */
package app.net;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.meltavex.filelock.a1_2;
import com.meltavex.filelock.n0_2;
import com.meltavex.filelock.p1_2;
import com.meltavex.filelock.s0_2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

public final class MapRequestUtils {

    /*
     * 拼装key到url尾部
     */
    public static String appendKeyParam(Context context, String url) {
        // The argument is a bare query string, not a full URL. "a=1" gives "?a=1&key=" and null or
        // empty gives "?&key=", so the result is always a complete query suffix.
        StringBuilder urlBuilder = !TextUtils.isEmpty(url)
                ? new StringBuilder("?").append(url).append("&key=")
                : new StringBuilder("?&key=");
        urlBuilder.append(n0_2.e(context));

        return urlBuilder.toString();
    }

    public static long getDayStart(long timeMillis) {
        // Rounds down to local midnight in the default time zone, so the result depends on the
        // device zone.
        final Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(timeMillis));
        // Taken in the default time zone.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    /*
     * 获取请求URL
     */
    public static String buildRequestUrl(Context context, int n, String urlString) {
        final StringBuilder sb = new StringBuilder();
        try {
            URL url = new URL(urlString);
            String host = url.getHost();
            String path = url.getPath();
            String query = url.getQuery();
            sb.append(url.getProtocol());
            sb.append("://");
            // Only these five hosts are replaced. The configured host is the default, and the p1_2
            // check takes precedence over n == 1.
            if (TextUtils.equals("aps.amap.com", host) || TextUtils.equals("aloc-offline.amap.com", host) || TextUtils.equals("cgicol.amap.com", host) || TextUtils.equals("aloc-modeldata.amap.com", host) || TextUtils.equals("aloc-control-plus.amap.com", host)) {
                s0_2 hostConfig = s0_2.b(context);
                host = hostConfig.a(43);
                int flag = a1_2.d;
                if (p1_2.a(context, false)) {
                    host = hostConfig.a(40);
                } else if (n == 1) {
                    host = hostConfig.a(44);
                }
            }
            sb.append(host);
            // Exact path matches only. Any other path is copied unchanged.
            if (TextUtils.equals("/APS/r", path)) {
                path = "/v5/mobile/binary";
            } else if (TextUtils.equals("/LoadOfflineData/repeatData", path)) {
                path = "/v5/LoadOfflineData/repeatData";
            } else if (TextUtils.equals("/dataPipeline/uploadData", path)) {
                path = "/v5/dataPipeline/uploadData";
            } else if (TextUtils.equals("/model/get", path)) {
                path = "/v5/model/get";
            } else if (TextUtils.equals("/collection/collectData", path)) {
                path = "/v5/collection/collectData";
            } else if (TextUtils.equals("/aloc/updatable", path)) {
                path = "/v5/aloc/updatable";
            }
            // The rebuilt URL is protocol, "://", host and path plus the key suffix. For example,
            // a URL with host aps.amap.com, path /APS/r and query "x=1" becomes
            // "<protocol>://<configured host>/v5/mobile/binary?x=1&key=..." with the value from
            // n0_2.e appended.
            sb.append(path);
            sb.append(appendKeyParam(context, query));
            return sb.toString();
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    /*
     * 两个时间相差超过给定年数时，把时间的当日时刻移到参考时间的日期上
     */
    public static long adjustTimestamp(long timeMillis, long referenceMillis, int maxYears) {
        try {
            // 31536000000 ms is 365 days. A non-positive maxYears, or a gap within the limit,
            // returns the input unchanged.
            if (maxYears > 0 && Math.abs(timeMillis - referenceMillis) > maxYears * 31536000000L) {
                long offsetInDay = timeMillis - getDayStart(timeMillis);
                long adjusted = getDayStart(referenceMillis) + offsetInDay;
                long diff = Math.abs(adjusted - referenceMillis);
                Calendar instance = Calendar.getInstance();
                instance.setTime(new Date(adjusted));
                int hour = instance.get(Calendar.HOUR_OF_DAY);
                // Moving onto the reference day can land almost a day away, at 23 hours or more.
                // Shifting by one day puts the result on the near side. For example, reference D
                // 00:30 with time 23:50 gives D 23:50, which is 23h20m away, so it becomes D-1
                // 23:50, 40 minutes before the reference.
                if (hour == 23 && diff >= 82800000L) {
                    adjusted -= 86400000L;
                }
                return hour == 0 && diff >= 82800000L ? adjusted + 86400000L : adjusted;
            }
        } catch (Throwable t) {
        }
        // Any failure during adjustment also falls through to the original timestamp.
        return timeMillis;
    }

    public static void addRealLocationType(AMapLocation aMapLocation) {
        Bundle extras;
        int locationType;
        if (aMapLocation == null) {
            return;
        }
        extras = aMapLocation.getExtras();
        if (extras == null) {
            extras = new Bundle();
            locationType = aMapLocation.getLocationType();
            extras.putInt("realLocationType", locationType);
            aMapLocation.setExtras(extras);
            return;
        }
        // The first recorded type is kept, so later calls never overwrite it even if the location
        // type changes.
        if (!extras.containsKey("realLocationType")) {
            locationType = aMapLocation.getLocationType();
            extras.putInt("realLocationType", locationType);
        }
    }

    public static Object getStaticField(String className, String fieldName) throws Exception {
        Class expCls = Class.forName(className);
        Field field = expCls.getField(fieldName);
        field.setAccessible(true);
        return field.get(expCls);
    }

    public static int invokeIntMethod(Object obj, String name, Object... parameters) throws Exception {
        // A null result, such as from a failed call, makes the unboxing throw
        // NullPointerException.
        return ((Integer) invokeObjectMethod(obj, name, parameters)).intValue();
    }

    public static Object invokeDeclaredMethod(Object obj, Class<?> cls, String name, Object... parameters) throws Exception {
        Object ret = null;
        Method m;
        int i;
        // Parameter types come from the arguments' runtime classes. A null argument throws
        // NullPointerException.
        Class<?>[] types = new Class[parameters.length];
        int len = parameters.length;
        for (i = 0; i < len; i++) {
            types[i] = parameters[i].getClass();
            // Only Integer, Boolean and Double are mapped to primitives. A method declared with a
            // boxed Integer parameter, or with a long or float parameter, is therefore not found.
            if (types[i] == Integer.class) {
                types[i] = Integer.TYPE;
            }
            if (types[i] == Boolean.class) {
                types[i] = Boolean.TYPE;
            }
            if (types[i] == Double.class) {
                types[i] = Double.TYPE;
            }
        }
        // getDeclaredMethod searches only cls itself, not its superclasses.
        m = cls.getDeclaredMethod(name, types);
        if (!m.isAccessible()) {
            m.setAccessible(true);
        }
        try {
            ret = m.invoke(obj, parameters);
        } catch (Throwable throwable) {
            try {
                if ((throwable instanceof InvocationTargetException)) {
                    Throwable targetException = ((InvocationTargetException) throwable).getTargetException();
                    ExceptionReporter.report(targetException,
                            "Reflect", "invokeMethod " + name);
                }
            } catch (Throwable t) {
            }
        }
        return ret;
    }

    public static Object invokeObjectMethod(Object obj, String name, Object... parameters) {
        Object ret = null;
        try {
            // Any failure, including a null obj or a method that is not found, yields null.
            return invokeDeclaredMethod(obj, obj.getClass(), name, parameters);
        } catch (Throwable th) {
            return ret;
        }
    }

    public static Object invokeStaticMethod(String className, String methodName, Object[] args, Class<?>[] classes) throws Exception {
        Class cls = Class.forName(className);
        Method declaredMethod = cls.getDeclaredMethod(methodName, classes);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        // Unlike invokeDeclaredMethod, exceptions here propagate to the caller.
        return declaredMethod.invoke(null, args);
    }

    public static boolean isKnownApiPath(String url) {
        boolean path = true;
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            // Returns true when the URL contains any of the six legacy paths that buildRequestUrl
            // maps. These are substring checks, so a query containing one also matches.
            return !url.contains("/APS/r")
                    && !url.contains("/LoadOfflineData/repeatData")
                    && !url.contains("/dataPipeline/uploadData")
                    && !url.contains("/model/get")
                    && !url.contains("/collection/collectData")
                    ? url.contains("/aloc/updatable") : path;
        }
    }

}
