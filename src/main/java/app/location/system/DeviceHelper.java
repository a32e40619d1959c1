/*
 * Collects static helpers for a location and device-info layer. It lazily caches Android system
 * services from the context held in SecuritySdk.monitor. It resolves a network position from cell
 * and Wi-Fi scan data through NativeCore. It serializes a product/device header into a FlatBuffers
 * table, keeps switch settings in SwitchPrefs, and runs a decision-tree classifier. It also holds
 * view reflection tricks, bounds geometry, prefs-backed config values and several single-method
 * interface implementations (Rx error sink, ByteBuffer file encoder, slide-in animator, open-ID
 * lookup). Most state is kept in static fields shared by every caller, so the first successful
 * call of a lazy getter fixes the cached object for the whole process.
 */
package app.location.system;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.RectF;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.autonavi.jni.location.security.NativeCore;
import com.google.flatbuffers.FlatBufferBuilder;
import com.meltavex.owner.utils.EncryptUtils;

import build.BuildFlags;
import storage.PrefsStore;
import rx.functions.Action1;
import app.telbero.FileUtils;
import h1.ClickBinder;
import deviceid.ResultListener;
import i9.ErrorCallback;
import clock.ClockSource;
import j4.DecisionTree;
import prefs.SwitchPrefs;
import lc.KeyComparator;
import app.device.info.HeaderBuilder;
import rx.plugins.RxJavaPlugins;
import app.location2.LocationUtils;
import app.location2.SwitchConfigHolder;
import app.security.SecuritySdk;
import com.bumptech.glide.util.ByteBufferUtil;
import protocol.ProtocolFields;
import s3.LocationRequest;
import s3.LocationResult;
import app.adapter.BaseAnimation;
import app.image.transform.Encoder;
import app.image.transform.Options;
import core.CoreLocator;
import y1.OpenIdCache;
import y1.OpenIdManager;
import y1.OpenIdResult;
import nativecore.NativeCoreParams;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Implements five unrelated callback interfaces through instance methods, while nearly all other
 * behaviour is static and shares the fields below.
 */
public class DeviceHelper implements ResultListener, Encoder, ErrorCallback, BaseAnimation, Action1 {
    /**
     * Filled in at most once by invokeSetFrame; a null value after setFrameResolved is true means
     * the lookup failed and is not retried.
     */
    public static Method setFrameMethod;
    public static boolean setFrameResolved;
    /**
     * Holds the reflected View field used by setViewFlags, paired with viewFlagsResolved so that a
     * failed lookup happens only once.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsResolved;
    /**
     * These service fields are volatile so that the double-checked locking in the getters below
     * publishes a fully assigned reference to other threads.
     */
    public static volatile LocationManager locationManager;
    public static volatile TelephonyManager telephonyManager;
    public static volatile ConnectivityManager connectivityManager;
    public static volatile WifiManager wifiManager;
    public static volatile PowerManager powerManager;
    public static volatile SensorManager sensorManager;
    public static volatile PackageManager packageManager;
    public static volatile Context appContext;
    /**
     * Set by initTreeModel, or built from the default arrays on the first predictWithTree call if
     * no model was loaded.
     */
    public static DecisionTree decisionTree;
    public static String modelName = "";
    /**
     * Largest split index seen across all initTreeModel calls; it is never reset, so loading a
     * smaller model keeps the older maximum.
     */
    public static int maxTreeIndex;
    public static boolean modelReady;
    public static String lastMarker;
    public static String lastSignature;
    public static String lastCellInfo;
    public static String locateUrl = "m5.amap.com/ws/transfer/auth/aps/locate";
    public static String apsUrl = "aps.amap.com/APS/r?&q=0&ver=";
    public static String locationMode = "mix";
    public static String rssiKey = "rssi";
    public static int maxRetryCount = 5;
    public static String[] cellFields;
    public static int cacheVersion = 3;
    public static boolean cacheEnabled;
    public static SwitchPrefs switchPrefs;
    /** The screen width in pixels, kept once a caller has measured it (0 before). */
    public static int screenWidth;
    public static int errorCount;

    /**
     * Lookup table for bytesToHex, indexed by a value from 0 to 15.
     */
    public static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Lists the same column names that createTableSql writes into its create statement.
     */
    public static final String[] TABLE_COLUMNS = {"ID", "type", "value", "time", "size"};


    /**
     * Emits two lowercase hex characters per byte, with no separators. A signed byte is shifted
     * into 0..255 first: -1 becomes 255, giving 15 and 15 and so "ff", while 10 gives 0 and 10 and
     * so "0a". A null array throws NullPointerException; an empty one returns "".
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int n = b[i];
            if (n < 0)
                n += 256;
            int d1 = n / 16;
            int d2 = n % 16;
            resultSb.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }
        return resultSb.toString();
    }


    /**
     * Prints the message and stack trace to standard error only; nothing is rethrown, and a null
     * Throwable would throw NullPointerException after the message is printed.
     */
    public static final void reportException(String message, Throwable t) {
        System.err.println(message);
        System.err.println("Reported exception:");
        t.printStackTrace();
    }

    public static final void printSlf4jWarning(String warn) {
        System.err.println("SLF4J: " + warn);
    }


    /**
     * Treats null and "" alike; whitespace-only strings count as non-empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps the common path lock-free, and
     * the second check inside the class lock stops two threads from both assigning.
     */
    public static LocationManager getLocationManager() {
        if (locationManager == null) {
            synchronized (DeviceHelper.class) {
                if (locationManager == null) {
                    // SecuritySdk.monitor must already hold a Context, or this cast throws
                    // ClassCastException and a null value throws NullPointerException.
                    Context context = (Context) SecuritySdk.monitor;
                    context = context.getApplicationContext();
                    locationManager =
                            (LocationManager) context
                                    .getSystemService(Context.LOCATION_SERVICE);
                }
            }
        }

        // A null service is logged but not cached, so the next call tries the lookup again.
        if (locationManager == null) {
            LocationUtils.error("SystemServerHelper", "get null location manager");
        }
        return locationManager;
    }


    /**
     * Builds up to two candidate positions, one from the cell identity and one from the Wi-Fi
     * scan. It stores them on the request and the result, prefers the Wi-Fi one, and returns it
     * tagged with retype "1", or null when neither lookup produced a value.
     */
    public static AmapLocationNetwork queryLocation(LocationRequest locationRequest, LocationResult locationResult, int maxHttpTimes) {
        AmapLocationNetwork amapLocationNetwork3 = null;
        AmapLocationNetwork amapLocationNetwork2;
        // The cell lookup only runs when caching is enabled and the cache age exceeds 60 seconds;
        // otherwise the cell candidate stays null.
        if (locationRequest.cacheEnabled && locationRequest.cacheAgeSeconds > 60) {
            try {
                CoreLocator coreLocator = SecuritySdk.networkProvider;
                int i = locationRequest.mcc;
                int i2 = locationRequest.mnc;
                int i3 = locationRequest.cid;
                Objects.requireNonNull((NativeCoreParams) coreLocator);
                String str;
                try {
                    // A native failure is logged and treated like a missing result.
                    str = NativeCore.gcl(i, i2, i3);
                } catch (Throwable th) {
                    LocationUtils.errorThrowable("a", th);
                    str = null;
                }
                if (str != null) {
                    // The native reply is read as "longitude,latitude,accuracy": "10.5,20.25,30"
                    // gives longitude 10.5, latitude 20.25 and accuracy 30. A short or malformed
                    // reply throws inside the outer try and yields null.
                    String[] split = str.split(",");
                    amapLocationNetwork2 = new AmapLocationNetwork();
                    Objects.requireNonNull((ClockSource) SecuritySdk.sharedCache);
                    amapLocationNetwork2.setLocationUtcTime(System.currentTimeMillis());
                    amapLocationNetwork2.setCoord(String.valueOf(0));
                    amapLocationNetwork2.setCacheType("file");
                    amapLocationNetwork2.setLongitude(Double.parseDouble(split[0]));
                    amapLocationNetwork2.setLatitude(Double.parseDouble(split[1]));
                    amapLocationNetwork2.setAccuracy(Integer.parseInt(split[2]));
                } else {
                    amapLocationNetwork2 = null;
                }
            } catch (Throwable th) {
                amapLocationNetwork2 = null;
            }
        } else {
            amapLocationNetwork2 = null;
        }
        int cid = locationRequest.cid;
        AmapLocationNetwork amapLocationNetwork = null;
        // The Wi-Fi lookup is skipped for an empty scan buffer, so the Wi-Fi candidate then stays
        // null.
        if (locationResult.wifiBuffer.length() > 0) {
            String wifiStr = locationResult.wifiBuffer.toString();
            String str;
            // The cell position, if any, is passed to the Wi-Fi lookup as a "longitude,latitude"
            // string, and as null when there is no cell fix.
            if (amapLocationNetwork2 == null) {
                str = null;
            } else {
                str = amapLocationNetwork2.getLongitude() + "," + amapLocationNetwork2.getLatitude();
            }
            try {
                CoreLocator coreLocator = SecuritySdk.networkProvider;
                int wifiCount = locationResult.wifiCount;
                Objects.requireNonNull((NativeCoreParams) coreLocator);
                String str2;
                try {
                    str2 = NativeCore.gwl(wifiStr, wifiCount, maxHttpTimes, str, cid);
                } catch (Throwable th2) {
                    LocationUtils.errorThrowable("a", th2);
                    str2 = null;
                }
                if (str2 != null) {
                    String[] split2 = str2.split(",");
                    AmapLocationNetwork wifiNetwork = new AmapLocationNetwork();
                    Objects.requireNonNull((ClockSource) SecuritySdk.sharedCache);
                    wifiNetwork.setLocationUtcTime(System.currentTimeMillis());
                    wifiNetwork.setCoord(String.valueOf(0));
                    wifiNetwork.setCacheType("wifioff");
                    wifiNetwork.setLongitude(Double.parseDouble(split2[0]));
                    wifiNetwork.setLatitude(Double.parseDouble(split2[1]));
                    wifiNetwork.setAccuracy(Integer.parseInt(split2[2]));
                    amapLocationNetwork = wifiNetwork;
                }
            } catch (Throwable th2) {
                amapLocationNetwork = null;
            }
        }
        // Both candidates are stored even when null, so results left from an earlier call are
        // overwritten.
        locationRequest.cellResult = amapLocationNetwork2;
        locationResult.wifiResult = amapLocationNetwork;
        // Wi-Fi wins over cell whenever both exist.
        if (amapLocationNetwork != null) {
            amapLocationNetwork3 = amapLocationNetwork;
        } else if (amapLocationNetwork2 != null) {
            amapLocationNetwork3 = amapLocationNetwork2;
        }
        // These setLogLevel calls record which stages were reached; each nested call happens only
        // if the outer condition held.
        if (!FileUtils.isEmptyString(locationRequest.bssid)) {
            SecuritySdk.setLogLevel(100501);
            if (locationRequest.cacheEnabled) {
                SecuritySdk.setLogLevel(100503);
                if (locationRequest.cellResult != null) {
                    SecuritySdk.setLogLevel(100505);
                }
            }
        }
        if (locationResult.cellCount > 0) {
            SecuritySdk.setLogLevel(100502);
            int wifiCount = locationResult.wifiCount;
            if (wifiCount > 0) {
                // A scan count that reaches maxHttpTimes is reported with a different code than a
                // smaller count.
                SecuritySdk.setLogLevel(wifiCount >= maxHttpTimes ? 100504 : 100514);
                if (locationResult.wifiResult != null) {
                    SecuritySdk.setLogLevel(100506);
                }
            }
        }
        if (amapLocationNetwork3 != null) {
            amapLocationNetwork3.setRetype("1");
        }
        return amapLocationNetwork3;
    }


    /**
     * Clears the JVM system property with this name, then looks for the file .SystemConfig/<name>
     * under external storage. If that file exists, a delete is attempted and "" is returned
     * whatever the delete result; otherwise the value left in systemProperty is returned.
     */
    public static String clearConfigFile(String str) {
        try {
            // Failures while clearing the property are swallowed so that the file step still runs.
            System.clearProperty(str);
        } catch (Throwable unused) {
        }
        String systemProperty = "";
        if (LocationUtils.isBlank(systemProperty)) {
            systemProperty = null;
            String str2 = new StringBuilder(".SystemConfig").append(File.separator).append(str).toString();
            try {
                if (ClickBinder.isStorageMounted()) {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), str2);
                    if (file.exists()) {
                        file.delete();
                        return "";
                    }
                }
            } catch (Exception unused2) {
            }
        }
        return systemProperty;
    }

    /**
     * Compares two browse-option bundles by their page and page-size extras only, with -1 standing
     * in for an absent value. Another bundle that lacks both keys matches a null bundle. For
     * example, page 2 against no page (-1) returns false.
     */
    public static boolean isSameBundlePage(Bundle bundle, Bundle bundle2) {
        boolean z = true;
        // The same reference, including both null, short-circuits to true before any lookup.
        if (bundle == bundle2) {
            return true;
        }
        if (bundle == null) {
            return bundle2.getInt("android.media.browse.extra.PAGE", -1) == -1 && bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        } else if (bundle2 == null) {
            return bundle.getInt("android.media.browse.extra.PAGE", -1) == -1 && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        } else if (bundle.getInt("android.media.browse.extra.PAGE", -1) != bundle2.getInt("android.media.browse.extra.PAGE", -1) || bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) != bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1)) {
            return false;
        }
        return z;
    }

    /**
     * Clears the system property, then deletes .SystemConfig/<name> under external storage when
     * the storage is mounted; it returns nothing and swallows all failures.
     */
    public static void deleteConfigFile(String str) {
        try {
            System.clearProperty(str);
        } catch (Throwable unused) {
        }
        if (ClickBinder.isStorageMounted()) {
            String str2 = new StringBuilder(".SystemConfig").append(File.separator).append(str).toString();
            try {
                if (ClickBinder.isStorageMounted()) {
                    File file = new File(Environment.getExternalStorageDirectory(), str2);
                    // Only a regular file is deleted; a directory with that name is left in place.
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                }
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Builds a create-if-absent statement for the given table name. For "events" it gives "create
     * table if not exists events (ID integer PRIMARY KEY AUTOINCREMENT NOT NULL, type integer,
     * value blob, time long, size integer);". The name is concatenated unescaped, so it must
     * already be a valid SQL identifier.
     */
    public static String createTableSql(String str) {
        StringBuilder append = new StringBuilder("create table if not exists ").append(str).append(" (")
                .append("ID").append(" integer PRIMARY KEY AUTOINCREMENT NOT NULL, ");
        append.append("type").append(" integer, ").append("value").append(" blob, ");
        append.append("time").append(" long, ").append("size").append(" integer);");
        return append.toString();
    }

    // Writes the header table into the builder; returns its offset, or 0 on failure.
    public static int buildHeader(FlatBufferBuilder builder) {
        // This precondition sits outside the try, so a missing product id or version throws to the
        // caller instead of returning 0.
        if (HeaderBuilder.productId < 0 || isNullOrEmpty(HeaderBuilder.getProductVersion())) {
            throw new RuntimeException(new StringBuilder("\u5fc5\u987b\u5728 HeaderBuildre \u4e2d\uff0c\u8bbe\u7f6e\u597d productId, productVerion")
                    .append(HeaderBuilder.productId).append(HeaderBuilder.getProductVersion()).append("\uff0c \u4ee5\u53ca\u5176\u4ed6\u7684\u503c")
                    .toString());
        }
        try {
            // All string offsets are created before startTable opens the 13-field object.
            // Integer.MIN_VALUE marks an empty optional string, so its field is left out below.
            int productName = builder.createString(HeaderBuilder.getProductName());
            int productVersion = builder.createString(HeaderBuilder.getProductVersion());
            String deviceId = HeaderBuilder.getDeviceId();
            int deviceIdOffset;
            if (isNullOrEmpty(deviceId)) {
                deviceIdOffset = Integer.MIN_VALUE;
            } else {
                deviceIdOffset = builder.createString(deviceId);
            }
            String userId = HeaderBuilder.getUserId();
            int userIdOffset;
            if (isNullOrEmpty(userId)) {
                userIdOffset = Integer.MIN_VALUE;
            } else {
                userIdOffset = builder.createString(userId);
            }
            String channel = HeaderBuilder.getChannel();
            int channelOffset;
            if (isNullOrEmpty(channel)) {
                channelOffset = Integer.MIN_VALUE;
            } else {
                channelOffset = builder.createString(channel);
            }
            String osVersion = HeaderBuilder.getOsVersion();
            int osVersionOffset;
            if (isNullOrEmpty(osVersion)) {
                osVersionOffset = Integer.MIN_VALUE;
            } else {
                osVersionOffset = builder.createString(osVersion);
            }
            String deviceModel = HeaderBuilder.getDeviceModel();
            // Model and manufacturer strings are cut to at most 16 characters before encoding. A
            // null from either getter throws inside the try and makes the method return 0.
            if (deviceModel.length() > 16) {
                deviceModel = deviceModel.substring(0, 16);
            }
            int deviceModelOffset;
            if (isNullOrEmpty(deviceModel)) {
                deviceModelOffset = Integer.MIN_VALUE;
            } else {
                deviceModelOffset = builder.createString(deviceModel);
            }
            String manufacturer = HeaderBuilder.getManufacturer();
            if (manufacturer.length() > 16) {
                manufacturer = manufacturer.substring(0, 16);
            }
            int manufacturerOffset;
            if (isNullOrEmpty(manufacturer)) {
                manufacturerOffset = Integer.MIN_VALUE;
            } else {
                manufacturerOffset = builder.createString(manufacturer);
            }
            int appKeyOffset;
            if (isNullOrEmpty(HeaderBuilder.getAppKey())) {
                appKeyOffset = Integer.MIN_VALUE;
            } else {
                appKeyOffset = builder.createString(HeaderBuilder.getAppKey());
            }
            int languageOffset;
            if (isNullOrEmpty(HeaderBuilder.getLanguage())) {
                languageOffset = Integer.MIN_VALUE;
            } else {
                languageOffset = builder.createString(HeaderBuilder.getLanguage());
            }
            int version = ProtocolFields.version;
            // Slots 0 to 12 are declared; slot 8 is never written by this method, and optional
            // strings are added only when an offset was created.
            builder.startTable(13);
            builder.addByte(0, HeaderBuilder.productId, 0);
            builder.addOffset(1, productName, 0);
            builder.addOffset(2, productVersion, 0);
            builder.addByte(3, (byte) HeaderBuilder.getPlatform(), 0);
            ProtocolFields.addTimestamp(builder, 0L);
            if (deviceIdOffset != Integer.MIN_VALUE) {
                builder.addOffset(4, deviceIdOffset, 0);
            }
            if (userIdOffset != Integer.MIN_VALUE) {
                builder.addOffset(5, userIdOffset, 0);
            }
            if (channelOffset != Integer.MIN_VALUE) {
                builder.addOffset(6, channelOffset, 0);
            }
            if (osVersionOffset != Integer.MIN_VALUE) {
                builder.addOffset(7, osVersionOffset, 0);
            }
            if (deviceModelOffset != Integer.MIN_VALUE) {
                builder.addOffset(9, deviceModelOffset, 0);
            }
            if (manufacturerOffset != Integer.MIN_VALUE) {
                builder.addOffset(10, manufacturerOffset, 0);
            }
            if (appKeyOffset != Integer.MIN_VALUE) {
                builder.addOffset(11, appKeyOffset, 0);
            }
            if (languageOffset != Integer.MIN_VALUE) {
                builder.addOffset(12, languageOffset, 0);
            }
            return builder.endTable();
        } catch (Exception | Error e) {
            // Any Exception or Error while building, including an out-of-memory Error, is turned
            // into a 0 offset.
            return 0;
        }
    }

    /**
     * Returns "" for null, and also when any link in the cause chain is an UnknownHostException,
     * so offline failures do not produce a trace. Otherwise it returns the full printed trace.
     */
    public static String stackTraceToString(Throwable th) {
        if (th == null) {
            return "";
        }
        for (Throwable th3 = th; th3 != null; th3 = th3.getCause()) {
            if (th3 instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
     * Reads the array as x,y pairs and returns their bounding box, with every coordinate rounded
     * to one decimal: 1.26 becomes Math.round(12.6)/10 = 1.3. A trailing unpaired value is
     * ignored.
     */
    public static RectF boundsOf(float[] fArr) {
        // The box starts inverted (left and top at +infinity, right and bottom at -infinity) so
        // that the first point sets all four edges.
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < fArr.length; i += 2) {
            float round = ((float) Math.round(fArr[i - 1] * 10.0f)) / 10.0f;
            float round2 = ((float) Math.round(fArr[i] * 10.0f)) / 10.0f;
            rectF.left = round < rectF.left ? round : rectF.left;
            rectF.top = round2 < rectF.top ? round2 : rectF.top;
            rectF.right = round > rectF.right ? round : rectF.right;
            if (!(round2 > rectF.bottom)) {
                round2 = rectF.bottom;
            }
            rectF.bottom = round2;
        }
        // For an empty or one-element array no point is read; sort() then swaps the infinite
        // edges, so the result spans from -infinity to +infinity on both axes.
        rectF.sort();
        return rectF;
    }

    /**
     * Lists the four corners as x,y pairs, clockwise from top-left: (left,top), (right,top),
     * (right,bottom), (left,bottom). This is the same pair layout that boundsOf reads.
     */
    public static float[] rectToPoints(RectF rectF) {
        return new float[]{rectF.left, rectF.top, rectF.right, rectF.top, rectF.right, rectF.bottom, rectF.left, rectF.bottom};
    }

    /**
     * Uses the same double-checked locking, application-context lookup and retry-on-null behaviour
     * as getLocationManager.
     */
    public static ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            synchronized (DeviceHelper.class) {
                if (connectivityManager == null) {
                    Context context = (Context) SecuritySdk.monitor;
                    context = context.getApplicationContext();
                    connectivityManager =
                            (ConnectivityManager) context
                                    .getSystemService(Context.CONNECTIVITY_SERVICE);
                }
            }
        }

        if (connectivityManager == null) {
            LocationUtils.error("SystemServerHelper", "get null connectivity manager");
        }
        return connectivityManager;
    }

    public static WifiManager getWifiManager() {
        if (wifiManager == null) {
            synchronized (DeviceHelper.class) {
                if (wifiManager == null) {
                    Context context = (Context) SecuritySdk.monitor;
                    context = context.getApplicationContext();
                    wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                }
            }
        }

        if (wifiManager == null) {
            LocationUtils.error("SystemServerHelper", "get null wifi manager");
        }
        return wifiManager;
    }

    public static PowerManager getPowerManager() {
        if (powerManager == null) {
            synchronized (DeviceHelper.class) {
                if (powerManager == null) {
                    Context context = (Context) SecuritySdk.monitor;
                    context = context.getApplicationContext();
                    powerManager =
                            (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                }
            }
        }

        if (powerManager == null) {
            LocationUtils.error("SystemServerHelper", "get null power manager");
        }
        return powerManager;
    }

    public static SensorManager getSensorManager() {
        if (sensorManager == null) {
            synchronized (DeviceHelper.class) {
                if (sensorManager == null) {
                    Context context = (Context) SecuritySdk.monitor;
                    context = context.getApplicationContext();
                    sensorManager =
                            (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                }
            }
        }
        if (sensorManager == null) {
            LocationUtils.error("SystemServerHelper", "get null sensor manager");
        }

        return sensorManager;
    }

    /**
     * Returns the first type argument of the direct generic superclass that is a concrete Class
     * other than Object. For class A extends B<String>, it returns String.class. It returns null
     * when the superclass is not parameterized or when every argument is a type variable, wildcard
     * or Object.
     */
    public static Class resolveSuperTypeArg(Class cls) {
        ParameterizedType parameterizedType = null;
        if (cls.getGenericSuperclass() instanceof ParameterizedType) {
            parameterizedType = (ParameterizedType) cls.getGenericSuperclass();
        }
        if (parameterizedType == null) {
            return null;
        }
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        for (int i = 0; i < actualTypeArguments.length; i++) {
            // Arguments such as List<String> are ParameterizedType rather than Class, so they are
            // skipped.
            if ((actualTypeArguments[i] instanceof Class) && actualTypeArguments[i] != Object.class && Object.class.isAssignableFrom((Class) actualTypeArguments[i])) {
                Log.d("test", new StringBuilder("class= ").append(((Class) actualTypeArguments[i]).getSimpleName()).toString());
                return (Class) actualTypeArguments[i];
            }
        }
        return null;
    }

    /**
     * Lazily caches the PackageManager from the application context, with the same locking and
     * retry-on-null pattern as the service getters.
     */
    public static PackageManager getPackageManager2() {
        if (packageManager == null) {
            synchronized (DeviceHelper.class) {
                if (packageManager == null) {
                    Context context = (Context) SecuritySdk.monitor;
                    context = context.getApplicationContext();
                    packageManager = context.getPackageManager();
                }
            }
        }
        if (packageManager == null) {
            LocationUtils.error("SystemServerHelper", "get null package manager");
        }
        return packageManager;
    }

    /**
     * 获取开关存储sp
     */
    public static PrefsStore getSwitchPrefs() {
        // The prefs name is chosen from BuildFlags.mainProcess on the first call and kept after
        // that.
        if (switchPrefs == null) {
            SwitchConfigHolder switchConfigHolder = SecuritySdk.switchConfigHolder;
            String switchKey = BuildFlags.mainProcess ? "sp_switch_cloud_main" : "sp_switch_cloud";
            Objects.requireNonNull(switchConfigHolder);
            switchPrefs = new SwitchPrefs(switchKey);
        }
        return switchPrefs;
    }

    /**
     * Multiplies by the font scale density and adds 0.5 so that the cast rounds to the nearest
     * pixel: a scaledDensity of 1.5 and 15sp give 22.5 + 0.5 = 23.
     */
    public static int spToPx(Context context, float f) {
        return (int) ((context.getResources().getDisplayMetrics().scaledDensity * f) + 0.5f);
    }

    /**
     * Rounds in the same way with the plain density: a density of 2.0 and 10.4dp give 20.8 + 0.5 =
     * 21.3, so 21 pixels.
     */
    public static int dpToPx(Context context, float f) {
        return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * Stores the offline flag under "sp_offline_switch" and commits it. Any exception, including a
     * failed cast of the prefs object, is swallowed, so the caller cannot tell whether the write
     * happened.
     */
    public static void setOfflineSwitch(boolean z) {
        try {
            SwitchPrefs prefs = (SwitchPrefs) getSwitchPrefs();
            // prepareEditor and the put are done under the prefs lock so that another thread
            // cannot swap the shared editor in between; the commit then runs outside the lock.
            synchronized (prefs) {
                prefs.prepareEditor();
                SharedPreferences.Editor editor = prefs.editor;
                if (editor != null) {
                    editor.putBoolean("sp_offline_switch", z);
                }
            }
            ((SwitchPrefs) getSwitchPrefs()).commit();
        } catch (Exception unused) {
        }
    }

    /**
     * Writes a value and commits it at once; failures go to LocationUtils.ignoreThrowable instead
     * of the caller.
     */
    public static void putConfigValue(String str, String str2) {
        try {
            ((SwitchPrefs) getSwitchPrefs()).putString(str, str2);
            ((SwitchPrefs) getSwitchPrefs()).commit();
        } catch (Exception e) {
            LocationUtils.ignoreThrowable(e);
        }
    }

    /**
     * Returns the stored value, or the given default when the read throws.
     */
    public static String getConfigValue(String str, String str2) {
        try {
            return ((SwitchPrefs) getSwitchPrefs()).getString(str, str2);
        } catch (Exception unused) {
            return str2;
        }
    }

    /**
     * Replaces the shared model and its name, and raises maxTreeIndex to the largest split index
     * in the array. It returns 1 when DecisionTree construction succeeds and 0 when it throws. A
     * null splitindx array leaves maxTreeIndex as it was.
     */
    public static int initTreeModel(String modelName, int[] left, int[] right, double[] threshold, int[] splitindx, int[] leaf) {
        try {
            decisionTree = new DecisionTree(left, right, threshold, splitindx, leaf);
            DeviceHelper.modelName = modelName;
            if (splitindx != null) {
                for (int i = 0; i < splitindx.length; i++) {
                    if (splitindx[i] > maxTreeIndex) {
                        maxTreeIndex = splitindx[i];
                    }
                }
            }
            return 1;
        } catch (Exception ex) {
            LocationUtils.ignoreThrowable(ex);
        }
        return 0;
    }

    public static int predictWithTree(double[] ss) {
        // When no model was loaded, a built-in 21-node default is installed once under the name
        // "default", and later calls reuse it.
        if (decisionTree == null) {
            int[] left = new int[]{1, 2, 3, -1, 5, -1, -1, -1, 9, 10, -1, 12, -1, -1, 15, 16, -1, -1, 19, -1, -1};
            int[] right = new int[]{8, 7, 4, -1, 6, -1, -1, -1, 14, 11, -1, 13, -1, -1, 18, 17, -1, -1, 20, -1, -1};
            double[] threshold = new double[]{49.255014419555664, 9.5, 19.73576831817627, -2.0, 22.13767147064209, -2.0, -2.0, -2.0, 18.5,
                    3882.3555908203125, -2.0, 433681.859375, -2.0, -2.0, 18766.16162109375, 108.20772552490234, -2.0,
                    -2.0, -149840.5625, -2.0, -2.0};
            int[] splitindex = new int[]{3, 0, 3, -2, 3, -2, -2, -2, 0, 3, -2, 3, -2, -2, 3, 3, -2, -2, 1, -2, -2};
            int[] leaf = new int[]{0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0};
            decisionTree = new DecisionTree(left, right, threshold, splitindex, leaf);
            modelName = "default";
        }
        // Feature values are passed unchanged with a second argument of 0; the result is whatever
        // the tree predicts.
        return decisionTree.predict(ss, 0);
    }


    /**
     * Builds a key=value& string in KeyComparator order, drops any caller-supplied "secretKey"
     * entry, appends the fixed secretKey pair last, and returns the string encrypted by
     * EncryptUtils. For keys a and b in that order with values 1 and empty, the text is "a=1&b=&"
     * followed by the secretKey pair.
     */
    public static String signParams(Map<String, String> map) {
        TreeMap treeMap = null;
        // An empty map skips sorting and appending, so the empty string is what gets encrypted.
        if (!map.isEmpty()) {
            treeMap = new TreeMap(new KeyComparator());
            treeMap.putAll(map);
        }
        if (treeMap != null) {
            treeMap.remove("secretKey");
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (treeMap != null && treeMap.size() > 0) {
            for (String str : (Set<String>) treeMap.keySet()) {
                stringBuffer.append(str + "=");
                // Null and empty values both produce "key=&".
                if (TextUtils.isEmpty((CharSequence) treeMap.get(str))) {
                    stringBuffer.append("&");
                } else {
                    stringBuffer.append(((String) treeMap.get(str)) + "&");
                }
            }
            stringBuffer.append("secretKey=YOUR_SECRET_KEY");
        }
        return EncryptUtils.encrypt(stringBuffer.toString());
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged; any other throwable
     * makes this return normally, so callers can go on handling it.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * Rx action that forwards the received Throwable to the global RxJavaPlugins error handler. A
     * non-Throwable argument throws ClassCastException.
     */
    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        RxJavaPlugins.getInstance().getErrorHandler().handleError(throwable);
    }

    /**
     * Calls the hidden View.setFrame(left, top, right, bottom) through reflection. The lookup is
     * attempted once per process; if it failed, later calls do nothing.
     */
    public void invokeSetFrame(View view, int i, int i2, int i3, int i4) {
        if (!setFrameResolved) {
            try {
                setFrameMethod = View.class.getDeclaredMethod("setFrame", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            // Set even after a failed lookup so that the cost of reflection is paid only once.
            setFrameResolved = true;
        }
        if (setFrameMethod != null) {
            try {
                setFrameMethod.invoke(view, new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)});
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
                // An exception thrown by setFrame itself is unwrapped and rethrown; an access
                // failure is silently ignored.
                throw new RuntimeException(e3.getCause());
            }
        }
    }

    /**
     * Reflectively rewrites the view's private flags field: the bits covered by the mask 12 (the 4
     * and 8 bits) are cleared and replaced by those of i, and all other bits are kept.
     */
    public void setViewFlags(View view, int i) {
        if (!viewFlagsResolved) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsResolved = true;
        }
        if (viewFlagsField != null) {
            try {
                int i2 = viewFlagsField.getInt(view);
                // For stored flags 0b1101 and i = 8, the result is 8 | (0b1101 & ~0b1100) =
                // 0b1001.
                viewFlagsField.setInt(view, i | (i2 & ~12));
            } catch (IllegalAccessException e2) {
            }
        }
    }

    /**
     * Gets the current Application through ActivityThread reflection and returns null unless
     * OpenIdManager reports support. It then returns the cached id while it is unexpired.
     * Otherwise it refreshes the cache from a content provider query keyed by the cache key. It
     * returns null when there is no cache or the query fails.
     */
    @Override
    public String getOaid(Context context) {
        Context currentApplication;
        String str = null;
        try {
            // The reflected currentApplication method is cached in LocationUtils.reflectMethod and
            // shared by every caller.
            if (LocationUtils.reflectMethod == null) {
                LocationUtils.reflectMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                LocationUtils.reflectMethod.setAccessible(true);
            }
            currentApplication = (Context) LocationUtils.reflectMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
            currentApplication = null;
        }
        if (currentApplication == null ? true : !OpenIdManager.getInstance().isSupported(currentApplication, false)) {
            return null;
        }
        OpenIdManager openIdManager = OpenIdManager.getInstance();
        Context applicationContext = context.getApplicationContext();
        OpenIdCache openIdCache = openIdManager.cache;
        if (openIdCache != null) {
            // A cache entry counts as valid only while its expiry lies strictly in the future.
            if (openIdCache.expiry > System.currentTimeMillis()) {
                str = openIdCache.oaid;
            } else if (openIdManager.isSupported(applicationContext, true)) {
                Uri parse = Uri.parse("content://com.meizu.flyme.openidsdk/");
                Cursor cursor = null;
                try {
                    // The cache key is sent as the selection argument; the cursor is closed in
                    // finally on every path.
                    cursor = applicationContext.getContentResolver().query(parse, null, null, new String[]{openIdCache.key}, null);
                    if (cursor != null) {
                        OpenIdResult parseCursor = OpenIdManager.parseCursor(cursor);
                        str = parseCursor.oaid;
                        openIdCache.oaid = str;
                        openIdCache.expiry = parseCursor.expiry;
                        // Any result code other than 1000 resets the cache, but the id and expiry
                        // just read are still returned for this call.
                        if (parseCursor.code != 1000) {
                            openIdManager.resetCache(applicationContext);
                            if (!openIdManager.isSupported(applicationContext, false)) {
                                boolean isSupported = openIdManager.isSupported(applicationContext, true);
                                "not support, forceQuery isSupported: ".concat(String.valueOf(isSupported));
                            }
                        }
                    } else if (openIdManager.isSupported(applicationContext, false)) {
                        boolean isSupported = openIdManager.isSupported(applicationContext, true);
                        "forceQuery isSupported : ".concat(String.valueOf(isSupported));
                    }
                } catch (Exception e2) {
                    e2.getMessage();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return str;
    }

    /**
     * Writes the ByteBuffer's contents to the file. It returns false on an IOException and logs
     * that only when DEBUG (level 3) logging is enabled for the tag.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    /**
     * Returns one animator that slides the view up from its measured height to its resting
     * position. The view should already be measured, or the start offset is 0 and nothing visibly
     * moves.
     */
    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", new float[]{(float) view.getMeasuredHeight(), 0.0f})};
    }

}
