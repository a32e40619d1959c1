/*
 * Collects static helpers for an Android app: offline-download bookkeeping kept in a SwitchPrefs
 * store and mirrored in static fields, FlatBuffers encoding of GNSS locations, measurements,
 * clocks and satellites, and reads of the signed-in user's data through PrefsUtil. Encoded GNSS
 * records are passed through GZipUtils.a and ByteEncoder.encode and then handed to
 * SecuritySdk.sendRecord. The day and count fields start at -1 and are filled from the store on
 * first use, so initOfflineStore runs before any of them is read. Each FlatBuffers child (string,
 * vector, nested table) is created before the table that holds it is started, and vectors are
 * filled in reverse because the builder writes back to front. Instances also act as callbacks: a
 * content-provider identifier reader, a Glide GIF encoder with a pass-through transcoder, and a
 * slide-in animation.
 */
package app.location2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.runtime.R;
import androidx.savedstate.SavedStateRegistryOwner;

import api.ApiService;

import build.BuildFlags;

import codec.ByteEncoder;

import com.amap.location.gnss.algo.core.AmapGnssMeasurementsEvent;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.amap.location.support.util.GZipUtils;
import com.amap.location.type.gnss.Satellite;
import com.bumptech.glide.load.EncodeStrategy;
import com.meltavex.filelock.Poi;
import com.google.flatbuffers.FlatBufferBuilder;
import com.meltavex.filelock.IndoorPoi;
import com.meltavex.logs_lib.CLogs;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import app.adapter.BaseAnimation;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.KeyInfoBeanList;
import com.meltavex.owner.bean.OfxUserInfo;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.homeinfo.HomeInfoBean;
import com.meltavex.owner.bean.vehicle.UserCarBeanList;
import com.meltavex.owner.bean.wrap_bean.UserSpaceBeanList;
import com.meltavex.owner.utils.AuthChoiceListener;
import com.meltavex.owner.utils.PrefsUtil;

import app.location.net.GnssConfig;

import app.location.ConnectionListener;

import app.device.info.DeviceConfig;

import deviceid.ResultListener;

import app.dialog.DialogUtils;

import gnss.GnssData;

import app.location.system.DeviceHelper;

import app.util.HttpRequest;
import app.util.HttpResponse;

import httpclient.HttpErrorResponse;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPOutputStream;

import logging.Logger;

import nativecore.NativeCoreParams;

import oaid.HuaweiProvider;
import oaid.LenovoProvider;
import oaid.OppoProvider;
import oaid.StrategyCallback;

import offline.OfflineRegion;

import org.json.JSONException;
import org.json.JSONObject;

import app.telbero.FileUtils;

import prefs.SwitchPrefs;

import presenter.VersionPresenter;

import protocol.ProtocolFields;

import satellite.SatelliteData;

import app.security.SecuritySdk;

import app.gnss.state.SignalState;

import storage.PrefsStore;

/**
 * All helpers are static and share the static fields below; an instance has no fields of its own,
 * so the two static instances and the one created in createPhoneAdapter behave the same when used
 * through the implemented interfaces.
 */
public final class LocationUtils implements de.c_2, h9.b_2, ResultListener, ResourceEncoder, ResourceTranscoder, BaseAnimation {
    public static final LocationUtils instance = new LocationUtils();
    public static final LocationUtils defaultInstance = new LocationUtils();
    public static String repeatDataUrl = "aloc-offline.amap.com/LoadOfflineData/repeatData";
    /**
     * Both stores are created lazily on first use and then reused: gatewaySettingStore through
     * getGatewaySettingStore, offlineStore through initOfflineStore.
     */
    public static SwitchPrefs gatewaySettingStore;
    public static SwitchPrefs offlineStore;
    /**
     * -1 marks a counter or day that has not yet been read from offlineStore in this process;
     * canDownloadToday, incrementDownloadCount and checkAndMarkDecay load the ones they use when
     * first needed and keep them in step with what they write.
     */
    public static int downloadedCount = -1;
    public static int nonWifiDownloadedCount = -1;
    public static int lastDownloadTime = -1;
    public static int lastDecayTime = -1;
    public static int lastCheckedCount = -1;
    public static int lastCheckedDay = -1;
    public static int lastRetryCount = -1;
    /**
     * Same -1 sentinel for the last saved config_time; checkConfigTime loads it from the store
     * only while it is still -1.
     */
    public static long configTime = -1L;

    /**
     * Check if we can download today
     */
    public static boolean canDownloadToday(int maxDaily) {
        // On the first call of a new day, both daily counters are reset and the method returns
        // true, even when maxDaily is 0. Otherwise it compares the loaded count with maxDaily:
        // with maxDaily 3, counts 0 to 2 give true and 3 gives false. Only the day-of-year is
        // stored, so the year is not part of the comparison. Any Throwable, including one from the
        // store, gives false.
        try {
            initOfflineStore();
            if (lastDownloadTime == -1) {
                // The stored default 0 never equals a day-of-year, which runs from 1 to 366, so a
                // device with no saved day treats its first call as a new day.
                lastDownloadTime = offlineStore.getInt("last_download_time", 0);
            }

            Calendar cal = Calendar.getInstance();
            int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

            // If day changed, reset count
            if (dayOfYear != lastDownloadTime) {
                // The static fields are updated before the store is written, so within this
                // process the reset holds even if a later store call throws and the catch returns
                // false.
                lastDownloadTime = dayOfYear;
                downloadedCount = 0;
                nonWifiDownloadedCount = 0;
                offlineStore.putInt("last_download_time", dayOfYear);
                offlineStore.putInt("downloaded_count", downloadedCount);
                offlineStore.putInt("nonwifi_downloaded_count", nonWifiDownloadedCount);
                offlineStore.commit();
                return true;
            }

            // Otherwise check count
            if (downloadedCount == -1) {
                // This is the only place the count is read here, apart from
                // incrementDownloadCount; after a reset above, the count is already 0 and this
                // read is skipped.
                downloadedCount = offlineStore.getInt("downloaded_count", 0);
            }

            return downloadedCount < maxDaily;

        } catch (Throwable t) {
            // On error, not allowed
            return false;
        }
    }

    /**
     * Increment download count
     */
    public static void incrementDownloadCount() {
        // Adds one to the count without checking the day, so canDownloadToday must run first on a
        // new day for the reset to happen. Failures are swallowed; if the store write throws after
        // the increment, the count in memory is one ahead of the stored value.
        try {
            initOfflineStore();
            if (downloadedCount == -1) {
                downloadedCount = offlineStore.getInt("downloaded_count", 0);
            }
            downloadedCount++;
            offlineStore.putInt("downloaded_count", downloadedCount);
            offlineStore.commit();
        } catch (Throwable t) {
        }
    }

    /**
     * Init offline SharedPreferences store
     */
    public static void initOfflineStore() {
        // Every offline-state method calls this first, and they all share the store named
        // location_offline, so their keys live side by side in one store.
        if (offlineStore == null) {
            offlineStore = new SwitchPrefs("location_offline");
        }
    }

    public static PrefsStore getGatewaySettingStore() {
        if (gatewaySettingStore == null) {
            // A different store name is chosen when BuildFlags.mainProcess is set, so the two
            // kinds of process keep separate gateway settings.
            String storeName = BuildFlags.mainProcess ? "sp_gateway_setting_main" : "sp_gateway_setting";
            gatewaySettingStore = new SwitchPrefs(storeName);
        }
        return gatewaySettingStore;
    }

    public static boolean isPointInOfflineArea(String regionCode, double longitude, double latitude) {
        // The point counts as outside unless offlineRegion has been loaded and carries the same
        // region code.
        if (offlineRegion == null) {
            return false;
        }

        // Ensure region code matches
        if (!offlineRegion.regionCode.equals(regionCode)) {
            return false;
        }

        // Web Mercator coordinates, divided by the block size
        int mercatorX = Double.valueOf(longitude * 6.378173E06 * 3.141592653589793 / 180.0).intValue()
                / offlineRegion.blockSize;
        // Y is ln((1 + sin φ) / (1 − sin φ)) times a factor half the size of the X factor, which
        // equals the usual ln(tan(π/4 + φ/2)) form. At longitude and latitude 0, both X and Y are
        // 0. intValue truncates both values, and the integer division by blockSize truncates
        // again, so negative values move toward zero.
        double sinValue = Math.sin(latitude * 3.141592653589793 / 180.0);
        int mercatorY = Double.valueOf(Math.log((sinValue + 1.0) / (1.0 - sinValue)) * 3.1890865E06).intValue()
                / offlineRegion.blockSize;

        // Block indexes are taken relative to the region origin, and each must fall in 0 to 999
        // for the point to map to a tile key.
        int blockIndex = mercatorX - offlineRegion.originX;
        int blockIndex2 = mercatorY - offlineRegion.originY;

        // Valid range is 0-999 in both directions
        int tileKey;
        if (blockIndex >= 0 && blockIndex < 1000 && blockIndex2 >= 0 && blockIndex2 < 1000) {
            // Example: blockIndex 12 and blockIndex2 345 give tileKey 12345. An index of 1000 or
            // more would run into the next row's keys, which is why both indexes are bound-checked
            // first.
            tileKey = blockIndex * 1000 + blockIndex2;
        } else {
            tileKey = -1;
        }

        // An out-of-range point ends up as key 0, and key 0 is never looked up in tiles, so the
        // block at indexes (0, 0) is also reported as outside.
        if (tileKey == -1) {
            tileKey = 0;
        }

        // Check if point is within offline region
        boolean inArea = (tileKey != 0) && offlineRegion.tiles.contains(tileKey);

        return inArea;
    }

    // Offline region variables
    public static OfflineRegion offlineRegion;

    public static int timeoutMillis = 60000;
    public static int intervalMillis = 1000;
    public static int decayIntervalMillis = 600000;
    public static int maxRecordCount = 100;
    public static String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    public static boolean enabled = true;
    public static volatile boolean initialized;
    /**
     * All logging helpers below share this logger; while it is null, every log and stat call is
     * dropped without any output.
     */
    public static volatile Logger logger;
    public static volatile ApiService apiService;
    public static volatile ConnectionListener networkService;
    public static volatile String cachedToken;
    public static Method reflectMethod;

    /**
     * Add GNSS events to FlatBuffers
     */
    public static int[] addGnssEvents(FlatBufferBuilder builder, List list) {
        // Only upload events not yet uploaded
        List<AmapGnssMeasurementsEvent> filteredEvents = new ArrayList<>();
        // Picks only events whose isUpLoad is false and sets the flag straight away. An event
        // therefore enters at most one batch built here, even if building or sending that batch
        // later fails. The list is raw, so an element of another type throws ClassCastException.
        Iterator events = list.iterator();
        while (events.hasNext()) {
            AmapGnssMeasurementsEvent data = (AmapGnssMeasurementsEvent) events.next();
            if (!data.isUpLoad) {
                filteredEvents.add(data);
                data.isUpLoad = true;
            }
        }

        // Convert each event
        int size = filteredEvents.size();
        int[] datas = new int[size];
        for (int i = 0; i < size; i++) {
            AmapGnssMeasurementsEvent data = filteredEvents.get(i);

            // Add GNSS measurements
            int measurementsOffset = addMeasurements(builder, data.measurementList);
            // Add GNSS clock
            int clockOffset = addGnssClock(builder, data.clock);

            // Table slots: 0 unix time, 1 tick time, 2 measurements, 3 clock. Offsets are written
            // only when positive, so a -1 from a helper leaves that slot absent.
            builder.startTable(4);
            builder.addLong(0, data.unixTimeMillis, 0L);
            builder.addLong(1, data.tickTime, 0L);
            if (clockOffset > 0) {
                builder.addOffset(3, clockOffset, 0);
            }
            if (measurementsOffset > 0) {
                builder.addOffset(2, measurementsOffset, 0);
            }
            // The returned array follows the order of the filtered events and is empty when none
            // were pending.
            datas[i] = builder.endTable();
        }

        return datas;
    }

    /**
     * Check whether the given timestamp differs from the saved config_time.
     * Returns true if different and stores the new value.
     */
    public static boolean checkConfigTime(long currentTime) {
        // Returns true and saves currentTime only when it differs from the cached or stored
        // config_time; passing the same value again gives false. Example: with 100 stored, a call
        // with 200 gives true and a second call with 200 gives false. Any Throwable gives false.
        try {
            initOfflineStore();

            if (configTime == -1L) {
                configTime = offlineStore.getLong("config_time");
            }

            boolean isDifferent = configTime != currentTime;

            if (isDifferent) {
                configTime = currentTime;
                offlineStore.putLong("config_time", currentTime);
                offlineStore.commit();
            }

            return isDifferent;

        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Check if offline decay is needed and record decay time
     * Decay once per day
     * @return true if decay needed, false otherwise
     */
    public static boolean checkAndMarkDecay() {
        // Only the first call on a new day-of-year records the day and returns true; later calls
        // that day return false. The stored default 0 matches no day, so the very first call
        // returns true. Errors give false.
        try {
            initOfflineStore();

            // Load last saved decay time
            if (lastDecayTime == -1) {
                lastDecayTime = offlineStore.getInt("last_decay_time", 0);
            }

            // Get today's day-of-year
            Calendar cal = Calendar.getInstance();
            int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

            // Return false if same day (no decay needed)
            if (dayOfYear == lastDecayTime) {
                return false;
            }

            // Different day — update saved timestamp
            lastDecayTime = dayOfYear;
            offlineStore.putInt("last_decay_time", dayOfYear);
            offlineStore.commit();

            return true;

        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Rounds up to a power of two: capacity 5 gives 1 << (32 − numberOfLeadingZeros(4)) = 1 << 3 =
     * 8, and 8 stays 8. Capacities 1 and 0 both give 1; for 0 the shift count is 32, which Java
     * masks to 0. Above 1 << 30 the shift reaches 31 and the result is Integer.MIN_VALUE.
     */
    public static int ceilPowerOfTwo(int capacity) {
        return 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
    }

    /**
     * The inverse of isBlank, so null, empty and whitespace-only strings all give false.
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Check if string is blank (null, empty, or whitespace only)
     */
    public static boolean isBlank(String str) {
        // Each char is tested with Character.isWhitespace, so tabs and line breaks count as blank,
        // but a no-break space (U+00A0) does not.
        if (str == null) {
            return true;
        }
        int length = str.length();
        if (length == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same computation as ceilPowerOfTwo, with the same results for 0, 1 and values above 1 << 30.
     */
    public static int ceilPowerOfTwo1(int capacity) {
        return 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
    }

    /**
     * Gzips, encrypts and posts the data; returns the upload state.
     */
    public static SignalState postGzipData(String urlStr, byte[] originalXxtData) {
        // The data goes through three stages, and each can end the call early: GZipUtils.a, then
        // encryption by the network provider with mode 1, then an HTTP POST with the header ext
        // set to 120. Only status 200 with the body exactly true counts as success. An
        // HttpErrorResponse passes its retryAfter into the returned state. Every other outcome,
        // including any Throwable, returns INACTIVE_ALT.
        try {
            byte[] gzip = GZipUtils.a(originalXxtData);
            if (gzip == null || gzip.length == 0) {
                warn("upnethelper", "gzip is null");
                return SignalState.INACTIVE_ALT;
            }
            // The cast assumes SecuritySdk.networkProvider is a NativeCoreParams; any other type
            // throws ClassCastException, which the catch below logs under upnethelper.
            byte[] xxtData = ((NativeCoreParams) SecuritySdk.networkProvider).encrypt(gzip, 1);
            if (xxtData == null || xxtData.length == 0) {
                warn("upnethelper", "xxt is null");
                return SignalState.INACTIVE_ALT;
            }

            HttpRequest request = new HttpRequest();
            request.url = urlStr;
            request.prepare();
            request.addHeader("ext", "120");
            request.body = xxtData;

            HttpResponse response = SecuritySdk.getHttpClient().post(request);

            // A null body goes to the no-response branch, so the retryAfter branch is reached only
            // when the response has a body.
            if (response != null && response.body != null) {
                // The body is decoded as UTF-8 and compared exactly, so true followed by spaces or
                // a newline counts as a failure.
                String bodyString = new String(response.body, "UTF-8");
                if (response.code == 200 && "true".equals(bodyString)) {
                    return SignalState.ACTIVE_ALT;
                } else if (response instanceof HttpErrorResponse) {
                    return new SignalState(-1, ((HttpErrorResponse) response).retryAfter);
                }
                return SignalState.INACTIVE_ALT;
            }
            warn("upnethelper", "httpPost-网络返回结果为 null");
            return SignalState.INACTIVE_ALT;
        } catch (Throwable t) {
            errorThrowable("upnethelper", t);
            return SignalState.INACTIVE_ALT;
        }
    }

    public static float dimensionToPixels(Context context) {
        if (context == null) {
            return 0.0f;
        }
        new TypedValue();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Returns true for primitives (void.class included), their boxed types, Void and String.
     * Example: int.class, Integer.class and String.class give true; int[].class and Object.class
     * give false.
     */
    public static boolean isPrimitiveOrWrapper(Class type) {
        if (type.isPrimitive()) {
            return true;
        }
        if (type.equals(String.class)) {
            return true;
        }
        if (type.equals(Integer.class)) {
            return true;
        }
        if (type.equals(Long.class)) {
            return true;
        }
        if (type.equals(Double.class)) {
            return true;
        }
        if (type.equals(Float.class)) {
            return true;
        }
        if (type.equals(Boolean.class)) {
            return true;
        }
        if (type.equals(Short.class)) {
            return true;
        }
        if (type.equals(Character.class)) {
            return true;
        }
        if (type.equals(Byte.class)) {
            return true;
        }
        return type.equals(Void.class);
    }

    /**
     * Gzips the string and returns it Base64-encoded, prefixed with its little-endian length.
     */
    public static String gzipBase64(String str) {
        // Byte layout before Base64: 4 bytes little-endian holding str.length(), which is a char
        // count rather than the UTF-8 byte count, then the GZIP stream of the UTF-8 bytes.
        // Example: a 10-char string starts with 0A 00 00 00. Flag 8 is Base64.URL_SAFE without
        // NO_WRAP, so '-' and '_' replace '+' and '/', and long output is split into lines. Any
        // exception, including a null str, gives an empty string.
        try {
            byte[] lenBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream out = new ByteArrayOutputStream(str.length());
            OutputStream gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes("UTF-8"));
            // gzip.close must run before out is read, because closing writes the GZIP trailer.
            gzip.close();
            out.close();
            // Each toByteArray call returns a fresh copy of the same bytes, so the length used
            // here and the bytes copied below agree.
            byte[] result = new byte[out.toByteArray().length + 4];
            System.arraycopy(lenBytes, 0, result, 0, 4);
            System.arraycopy(out.toByteArray(), 0, result, 4, out.toByteArray().length);
            return Base64.encodeToString(result, 8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Picks a ResultListener implementation by comparing Build.BRAND, case-insensitively, in a
     * fixed order. The brand lists are checked first, then the two system properties for any brand
     * not matched yet, then one last brand check. A blank brand, or one that none of the checks
     * match, gives null, so callers must handle null.
     */
    public static ResultListener createPhoneAdapter() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return null;
        }

        // Huawei/Honor
        if (brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honor") || brand.equalsIgnoreCase("\u534e\u4e3a")) {
            return new HuaweiProvider();
        }

        // Xiaomi/Redmi/Meitu/Blackshark
        if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("redmi") || brand.equalsIgnoreCase("meitu") || brand.equalsIgnoreCase("\u5c0f\u7c73") || brand.equalsIgnoreCase("blackshark")) {
            return new SwitchConfigHolder();
        }

        // Vivo
        if (brand.equalsIgnoreCase("vivo")) {
            return new VersionPresenter();
        }

        // Oppo/OnePlus/Realme
        if (brand.equalsIgnoreCase("oppo") || brand.equalsIgnoreCase("oneplus") || brand.equalsIgnoreCase("realme")) {
            return new OppoProvider();
        }

        // Lenovo/ZUK
        if (brand.equalsIgnoreCase("lenovo") || brand.equalsIgnoreCase("zuk")) {
            return new LenovoProvider();
        }

        // Nubia
        if (brand.equalsIgnoreCase("nubia")) {
            // This brand maps to LocationUtils itself, whose getOaid at the end of the class reads
            // the identifier from a content provider.
            return new LocationUtils();
        }

        // Samsung
        if (brand.equalsIgnoreCase("samsung")) {
            return new StrategyCallback();
        }

        // Huawei EMUI/HarmonyOS
        String emuiVersion = getSystemProperty("ro.build.version.emui");
        String harmonyOSVersion = getSystemProperty("hw_sc.build.platform.version");

        if (!TextUtils.isEmpty(emuiVersion) || !TextUtils.isEmpty(harmonyOSVersion)) {
            return new HuaweiProvider();
        }

        // Meizu
        if (brand.equalsIgnoreCase("meizu") || brand.equalsIgnoreCase("mblu")) {
            return new DeviceHelper();
        }

        return null;
    }

    /**
     * Get system property
     */
    public static String getSystemProperty(String key) {
        // Calls android.os.SystemProperties.get(String) by reflection, looking the method up again
        // on every call. Any failure leaves the empty default, so callers cannot tell a missing
        // key from a failed lookup.
        String value = "";
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
            value = (String) getMethod.invoke(null, key);
        } catch (Throwable t) {
            // Ignore
        }
        return value;
    }

    /**
     * Parse key=value format string, extract the value without quotes
     */
    public static String parseKeyValue(String input) {
        // Keeps only the piece between the first and second '=' and removes every double quote
        // from it: a="b" gives b, and a=b=c gives b. String.split drops trailing empty pieces, so
        // a= yields one piece and gives null, as does input with no '='. A null input throws.
        String[] strings = input.split("=");
        if (strings.length > 1) {
            String trim = strings[1];
            if (trim.contains("\"")) {
                trim = trim.replaceAll("\"", "");
            }
            return trim;
        }

        return null;

    }

    /**
     * 是否有相同的小区 并且已经绑定过房子
     */
    public static boolean hasHouseInSameArea() {
        // True only when the user has a current house id and some entry in house_data has the same
        // pksmallarea as the current space. Each getUserInfo call goes back to
        // PrefsUtil.getPrefObject, so this method reads the stored user info several times.
        if (!TextUtils.isEmpty(getHouseId())) {
            if (getUserInfo() != null && getUserInfo().getHouse_data() != null && getUserInfo().getHouse_data()
                    .size() > 0) {
                for (UserSpaceBean spaceBean : getUserInfo().getHouse_data()) {
                    if (spaceBean.getPksmallarea().equals(getPksmallarea())) {
                        return true;
                    }
                }
            }
            return false;
        }

        return false;
    }

    /**
     * 获取userUUid
     * @return
     */
    public static String getUserUuid() {
        // A missing key gives "".
        return App.instance.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE).getString("KEY_USER_UUID", "");
    }

    /**
     * 获取用户id
     * @return
     */
    public static String getUserId() {
        // A null or empty user_id also gives the empty string, so callers only need to check for
        // empty and never for null.
        return getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getUser_id()) ? getUserInfo().getUser_id() : "";

    }

    /**
     * 获取手机号
     * @return
     */
    public static String getPhone() {
        return getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getPhone()) ? getUserInfo().getPhone() : "";
    }

    /**
     * 通过上下文检查是否登录、如果没有登录、提示登录
     */
    public static Boolean checkLogin(Context context) {
        // A missing stored user info counts as logged out. The method then opens a list dialog
        // with three choices handled by AuthChoiceListener and returns FALSE at once, without
        // waiting for the user's choice.
        if (getUserInfo() == null) {
            DialogUtils.createListDialog(context, "\u8be5\u529f\u80fd\u9700\u8981\u60a8\u767b\u5f55",
                    Arrays.asList(new String[]{"\u518d\u901b\u4e00\u4e0b",
                    "\u6ca1\u6709\u8d26\u53f7,\u53bb\u6ce8\u518c", "\u53bb\u767b\u5f55"}), new AuthChoiceListener(context));
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * 返回用户所在的space 信息
     * @return
     */
    public static UserSpaceBean getUserSpace() {
        return getUserInfo() != null && getUserInfo().getUserSpace() != null ? getUserInfo().getUserSpace() : null;
    }

    /**
     * 返回用户所在房屋的id
     * @return
     */
    public static String getHouseId() {
        // Unlike getUserSpace, which gives null, this gives "" when there is no user or space.
        return getUserInfo() != null && getUserInfo().getUserSpace() != null ? getUserInfo().getUserSpace()
                .getHouse_id() : "";
    }

    public static boolean isVisitor(UserInfoBean userInfoBean) {
        // Anyone without a usable identity counts as a visitor: a null bean, no space, an empty
        // identity, or an identity exactly equal to visitor or tourist (case-sensitive). Example:
        // the identity owner gives false.
        return userInfoBean == null || userInfoBean.getUserSpace() == null || TextUtils.isEmpty(userInfoBean.getUserSpace()
                .getIdentity()) || "visitor".equals(userInfoBean.getUserSpace().getIdentity()) || "tourist".equals(userInfoBean.getUserSpace()
                .getIdentity());
    }

    public static String getBuddingId() {
        // Like getHouseId, this gives an empty string rather than null when the user info or its
        // space is missing.
        return getUserInfo() != null && getUserInfo().getUserSpace() != null ? getUserInfo().getUserSpace()
                .getBudding_id() : "";
    }

    public static String getSurveyLink() {
        // Null when no home info is stored; a stored home info may still hold a null link.
        HomeInfoBean homeInfoBean = getHomeInfo();
        if (homeInfoBean != null) {
            return homeInfoBean.getSurvey_link();
        }
        return null;
    }

    /** The id of the user's community (pksmallarea), which the face services call the project. */
    public static String getProjectCode() {
        return getPksmallarea();
    }

    /** The session of the user's ofx face account, or null before the ofx login. */
    public static String getOfxToken() {
        OfxUserInfo info = getOfxUserInfo();
        // An empty rid is treated like a missing one, so the result is either a non-empty string
        // or null.
        return info == null || TextUtils.isEmpty(info.getRid()) ? null : info.getRid();
    }

    /** The state a screen keeps across its restarts (the message detail's). */
    public static Object savedState;

    public static Object getSavedState() {
        return savedState;
    }

    public static void setSavedState(Object state) {
        savedState = state;
    }

    /**
     * 返回用户的ofx 信息
     * @return
     */
    public static OfxUserInfo getOfxUserInfo() {
        return getUserInfo() != null && getUserInfo().getOfxUserInfo() != null ? getUserInfo().getOfxUserInfo() : null;
    }

    /**
     * 返回用户的 userinfo信息
     * @return
     */
    public static UserInfoBean getUserInfo() {
        // Every call goes to PrefsUtil.getPrefObject for KEY_USER_INFO; nothing is cached here.
        PrefsUtil prefsUtil = PrefsUtil.Holder.INSTANCE;
        return prefsUtil.getPrefObject("KEY_USER_INFO", App.instance.prefs, UserInfoBean.class);
    }

    /**
     * 保存token
     */
    public static void saveToken(String token) {
        PrefsUtil prefsUtil = PrefsUtil.Holder.INSTANCE;
        // The token is stored under KEY_TOKEN through the same object store as the user info, with
        // String as its type.
        prefsUtil.putPrefObject("KEY_TOKEN", token, App.instance.prefs, String.class);
    }

    public static String getDjcompanySupplier() {
        if (getHomeInfo() != null) {
            // Reads the home info twice, once for the null check and once for the value; with no
            // home info stored the result is an empty string.
            return getHomeInfo().getDjcompany_supplier();
        }
        return "";
    }

    public static String getSettlementMethod() {
        if (getHomeInfo() != null) {
            return getHomeInfo().getSettlement_method();
        }
        // "1" is the fallback when no home info is stored; a stored home info may still give null.
        return "1";
    }

    public static UserSpaceBeanList getSpaceInfo() {
        PrefsUtil prefsUtil = PrefsUtil.Holder.INSTANCE;
        return prefsUtil.getPrefObject("KEY_SPACE_INFO", App.instance.prefs, UserSpaceBeanList.class);
    }

    public static void saveSpaceInfo(UserSpaceBeanList userSpaceBean) {
        PrefsUtil prefsUtil = PrefsUtil.Holder.INSTANCE;
        prefsUtil.putPrefObject("KEY_SPACE_INFO", userSpaceBean, App.instance.prefs, UserSpaceBeanList.class);
    }

    /**
     * 存储用户信息包含用户本地的信息
     */
    public static void saveUserInfo(UserInfoBean userInfoBeanList) {
        PrefsUtil prefsUtil = PrefsUtil.Holder.INSTANCE;
        // The user info is saved first so that getPhone, which reads the store back, sees the new
        // phone number when CLogs is updated.
        prefsUtil.putPrefObject("KEY_USER_INFO", userInfoBeanList, App.instance.prefs, UserInfoBean.class);
        CLogs.getInstance().setPhone(getPhone());
    }

    /**
     * 存储用户信息包含用户本地的汽车信息
     */
    public static void saveUserCars(UserCarBeanList userInfoBeanList) {
        PrefsUtil prefsUtil = PrefsUtil.Holder.INSTANCE;
        prefsUtil.putPrefObject("KEY_USER_CAR", userInfoBeanList, App.instance.prefs, UserCarBeanList.class);

    }

    public static String getCommunityName(UserInfoBean userInfoBean) {
        return userInfoBean != null && userInfoBean.getUserSpace() != null ? userInfoBean.getUserSpace()
                .getCommunity_name() : null;
    }

    public static String getServicecenterId() {
        return getUserInfo() != null && getUserInfo().getUserSpace() != null ? getUserInfo().getUserSpace()
                .getServicecenter_id() : "";
    }

    public static String getFullAddress(UserInfoBean userInfoBean) {
        // Joins the community name, building name and house number with no separator; a null part
        // becomes the text null through string concatenation.
        return userInfoBean != null && userInfoBean.getUserSpace() != null ? userInfoBean.getUserSpace()
                .getCommunity_name() + userInfoBean.getUserSpace()
                .getBudding_name() + userInfoBean.getUserSpace().getHouse_num() : null;
    }

    public static String getPksmallarea() {
        // Empty when there is no user or space; hasHouseInSameArea compares each house entry with
        // this value.
        return getUserInfo() != null && getUserInfo().getUserSpace() != null ? getUserInfo().getUserSpace()
                .getPksmallarea() : "";
    }

    /**
     * 获取用户钥匙列表
     * @return
     */
    public static KeyInfoBeanList getUserKeyList() {
        PrefsUtil prefsUtil = PrefsUtil.Holder.INSTANCE;
        return prefsUtil.getPrefObject("KEY_USER_KEY_LIST", App.instance.prefs, KeyInfoBeanList.class);
    }

    public static HomeInfoBean getHomeInfo() {
        PrefsUtil prefsUtil = PrefsUtil.Holder.INSTANCE;
        return prefsUtil.getPrefObject("KEY_HOME_INFO", App.instance.prefs, HomeInfoBean.class);
    }

    /**
     * 是否允许游客进入小区
     */
    public static boolean isVisitorOpen() {
        HomeInfoBean homeInfoBean = getHomeInfo();
        // Only visitor_open_type 2 means open; any other value, or no stored home info, gives
        // false.
        return homeInfoBean != null && homeInfoBean.getVisitor_open_type() == 2;
    }

    public static void checkMainThread() {
        // Compares Looper objects, so a background thread that has its own Looper still fails the
        // check.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    public static int dpToPixels(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before the int cast: density 2.75 and 10 dp
        // give 27.5 + 0.5 = 28 px. For negative dp the cast truncates toward zero, so −10 dp gives
        // −27.
        final float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5f);
        return px;
    }

    /**
     * 根据来源编号返回来源名称
     *
     * @param code
     * @return
     */
    public static String getSourceName(String code) {
        // A switch on a String calls hashCode, so a null code throws NullPointerException instead
        // of reaching default; any other unknown code maps to the default label.
        switch (code) {
            case "3":
                return "问卷调查";
            case "2":
                return "通知公告";
            case "1":
                return "社区活动";
            case "4":
                return "邻里公约";
            case "5":
                return "邻里分享";
            case "6":
                return "邻里广告";
            default:
                return "未知来源";
        }
    }

    public static String extractHostPath(String url) {
        // Returns the host followed by the path, dropping scheme, port, query and fragment. A
        // malformed URL goes to ignoreThrowable, which does nothing, and the method returns an
        // empty string.
        try {
            URL u = new URL(url);
            return u.getHost() + u.getPath();
        } catch (Exception e) {
            ignoreThrowable(e);
        }

        return "";
    }

    public static String formatResultString(int resultStatus, String memo, String resultContent) {
        // Example: 6001, cancelled and an empty result give
        // resultStatus={6001};memo={cancelled};result={}. A null memo appears as null inside its
        // braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + resultContent + "}";
    }

    public static boolean equalsNullable(String a, String b) {
        // Two nulls are equal; a null and an empty string are not.
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    public static void reportStat(String event, String param) {
        // The third argument to logger.stat is always an empty string here.
        if (logger != null) {
            logger.stat(event, param, "");
        }
    }

    /**
     * Adds with a compare-and-set retry loop and returns the value from before the add. A sum that
     * overflows past Long.MAX_VALUE wraps negative and is replaced by Long.MAX_VALUE. Example: a
     * current value of MAX_VALUE − 1 plus 5 stores MAX_VALUE and returns MAX_VALUE − 1.
     */
    public static long getAndAddSaturated(AtomicLong atomicLong, long value) {
        while (true) {
            long current = atomicLong.get();
            long next = current + value;
            if (next < 0) {
                next = Long.MAX_VALUE;
            }
            if (atomicLong.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /**
     * Long.MAX_VALUE is treated as unbounded and is never decreased. Any other value has value
     * subtracted in a compare-and-set retry, and the new value is returned. Example: 10 minus 3
     * stores and returns 7; 2 minus 3 throws IllegalStateException with −1 in its message and
     * leaves the stored value unchanged.
     */
    public static long tryDecrement(AtomicLong atomicLong, long value) {
        long current;
        long next;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = current - value;
            if (next < 0) {
                throw new IllegalStateException("More produced than requested: " + next);
            }
        } while (!atomicLong.compareAndSet(current, next));
        return next;
    }

    /**
     * Approximate distance in meters between two points given as longitude/latitude
     */
    public static double distanceMeters(double lon1, double lat1, double lon2, double lat2) {
        // The radius grows linearly as lat1 moves from 90 to 0: 6356725 at lat1 90 and 6356725 +
        // 21412 = 6378137 at lat1 0. The east-west difference is scaled by cos(lat1), and the
        // result is the straight-line length of the two offsets, treating the area as flat.
        // Example: at lat1 0, a longitude step of 0.001° gives about 0.001 × 0.0174533 × 6378137 ≈
        // 111.3 m.
        double radius = (90.0 - lat1) * 21412.0 / 90.0 + 6.356725E06;
        double dx = (lon2 * 0.01745329238474369 - lon1 * 0.01745329238474369)
                * (Math.cos(3.1415927410125732 * lat1 / 180.0) * radius);
        double dy = (lat2 * 0.01745329238474369 - lat1 * 0.01745329238474369) * radius;
        return Math.pow(dy * dy + dx * dx, 0.5);
    }

    public static String sha1Hex(String str) {
        try {
            // Blank input, including whitespace-only input, gives null instead of a digest.
            // Otherwise the 20 digest bytes become 40 lower-case hex digits; %02x formats a
            // negative byte as its unsigned value, so 0xAB gives ab and not ffffffab.
            if (isBlank(str)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(str.getBytes("UTF-8"));
            byte[] bytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                builder.append(String.format("%02x", bytes[i]));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the file line by line and joins the lines; null if the file does not exist.
     */
    public static String readFileText(String dir, String name) {
        // The file is read as UTF-8, and lines are appended with their terminators removed and no
        // separator added, so a file holding a, a newline and b reads as ab. A missing file gives
        // null, an empty file gives an empty string, and an IOException mid-read keeps the lines
        // read so far.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(dir, name);
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // return what was read so far
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable t) {
                }
            }
        }
        return builder.toString();
    }

    public static JSONObject poiToJson(Poi poi) {
        // A null poi, or a JSONException, gives null; JSONObject.put throws that exception for a
        // NaN or infinite number such as a bad lon or lat.
        if (poi == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", poi.id());
            object.put("name", poi.name());
            object.put("lon", poi.lon());
            object.put("lat", poi.lat());
            object.put("categoryIds", poi.categoryIds());
            object.put("extConfidence", poi.extConfidence());
            return object;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Same as poiToJson, with an extra floor key written first.
     */
    public static JSONObject indoorPoiToJson(IndoorPoi poi) {
        if (poi == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("floor", poi.floor());
            object.put("id", poi.id());
            object.put("name", poi.name());
            object.put("lon", poi.lon());
            object.put("lat", poi.lat());
            object.put("categoryIds", poi.categoryIds());
            object.put("extConfidence", poi.extConfidence());
            return object;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Produces the same keys and values as poiToJson.
     */
    public static JSONObject poiToJsonObject(Poi poi) {
        if (poi == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", poi.id());
            object.put("name", poi.name());
            object.put("lon", poi.lon());
            object.put("lat", poi.lat());
            object.put("categoryIds", poi.categoryIds());
            object.put("extConfidence", poi.extConfidence());
            return object;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Produces the same keys and values as indoorPoiToJson.
     */
    public static JSONObject indoorPoiToJsonObject(IndoorPoi poi) {
        if (poi == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("floor", poi.floor());
            object.put("id", poi.id());
            object.put("name", poi.name());
            object.put("lon", poi.lon());
            object.put("lat", poi.lat());
            object.put("categoryIds", poi.categoryIds());
            object.put("extConfidence", poi.extConfidence());
            return object;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Builds one FlatBuffers record from the weak location, the pending GNSS events, the pending
     * key, the signal types and the warm location. The record goes through GZipUtils.a and
     * ByteEncoder.encode and is sent as record 100542 when the encoded text is non-empty. Any
     * Exception is logged under gnss_fb and the record is dropped, while events already flagged by
     * addGnssEvents stay flagged.
     */
    public static void uploadLocationBatch(long uint, GnssData gnssData, List list, AmapLocation weakLocation, long systemClock, long gnssClock, double longTime) {
        try {
            FlatBufferBuilder builder = new FlatBufferBuilder();
            // The app key string is created up front so that slot 8 of the outer table can point
            // at it.
            int cusID = builder.createString(DeviceConfig.getAppKey());
            // 1. 构建 location
            int locationOffset = addLocation(builder, weakLocation, systemClock, gnssClock);
            // 2. 构建 GnssEvents
            int[] events = addGnssEvents(builder, list);

            // 构建 events 数组
            builder.startVector(4, events.length, 4);
            // Events are added from last to first because the builder prepends, which leaves the
            // vector in the original order. With no pending events, the vector is empty but is
            // still written to slot 5.
            int eventsOffset = -1;
            for (int i = events.length - 1; i >= 0; i--) {
                builder.addOffset(events[i]);
            }
            eventsOffset = builder.endVector();
            // 3. 构建 txt
            int txtOffset = builder.createString(FileUtils.isEmpty(GnssConfig.pendingKey) ? "null" : GnssConfig.pendingKey);
            // 4. 构建 signalTypes
            int int_signalTypes = -1;
            // signalTypes is optional: a null array leaves int_signalTypes at −1, so slot 3 is
            // left out.
            int[] signalTypes = gnssData.signalTypes;
            if (signalTypes != null) {

                builder.startVector(4, signalTypes.length, 4);
                for (int i = signalTypes.length - 1; i >= 0; i--) {
                    builder.addInt(signalTypes[i]);
                }
                int_signalTypes = builder.endVector();

            }
            // 5. 构建 warmLocation
            AmapLocation location = gnssData.warmLocation;

            // The warm location is stamped with the current wall-clock time and elapsedRealtime
            // rather than with times from gnssData; a null warm location gives −1, and slot 4 is
            // left out.
            long warmLocationTime = System.currentTimeMillis();
            long warmtick = SystemClock.elapsedRealtime();

            int warmLocationOffset = addLocation(builder, location, warmLocationTime, warmtick);

            // Slots: 0 uint, 1 algoVersion byte, 2 location, 3 signal types, 4 warm location, 5
            // events, 6 pending key, 7 longTime, 8 app key. Offsets from helpers are written only
            // when positive, because the helpers return −1 for absent data.
            builder.startTable(9);
            builder.addLong(0, uint, 0L);
            if (locationOffset > 0) {
                builder.addOffset(2, locationOffset, 0);
            }
            if (eventsOffset > 0) {
                builder.addOffset(5, eventsOffset, 0);
            }
            builder.addOffset(6, txtOffset, 0);
            // algoVersion is narrowed to a byte, so values above 127 become negative; a value
            // equal to the default 0 is not written to the buffer at all.
            builder.addByte(1, (byte) gnssData.algoVersion, 0);
            if (int_signalTypes > 0) {
                builder.addOffset(3, int_signalTypes, 0);
            }
            if (warmLocationOffset > 0) {
                builder.addOffset(4, warmLocationOffset, 0);
            }
            builder.addDouble(7, longTime, 0.0);
            builder.addOffset(8, cusID, 0);
            builder.finish(builder.endTable());

            // sizedByteArray copies only the finished bytes out of the builder's larger buffer.
            byte[] byteArray = builder.sizedByteArray();
            byte[] zlibByteArray = GZipUtils.a(byteArray);
            String gzipResult = ByteEncoder.encode(zlibByteArray);
            if (!FileUtils.isEmpty(gzipResult)) {
                SecuritySdk.sendRecord(100542, gzipResult.getBytes());
            }

        } catch (Exception e) {
            errorThrowable("gnss_fb", e);
        }

    }

    /**
     * Returns −1 for a null location, which callers treat as no field. cacheType stays empty
     * unless the location is an AmapLocationNetwork with a non-empty cache type, in which case it
     * is read twice. The string written in the user id position is always empty.
     */
    public static int addLocationNetwork(FlatBufferBuilder builder, AmapLocation location) {
        if (location != null) {
            int userId = builder.createString("");
            String cacheType = location instanceof AmapLocationNetwork ? ((AmapLocationNetwork) location).getCacheType() : "";
            if (FileUtils.isEmpty(cacheType) || !(location instanceof AmapLocationNetwork)) {
                cacheType = "";
            } else {
                cacheType = ((AmapLocationNetwork) location).getCacheType();
            }
            int int_cacheType = builder.createString(cacheType);
            return ProtocolFields.createLocationNetwork(builder, location.getLocationUtcTime(), location.getLongitude(), location.getLatitude(), location.getAccuracy(), location.getSpeed(), userId, int_cacheType);
        }
        return -1;
    }

    /**
     * Same pipeline as uploadLocationBatch with a wider table. It adds the network location from
     * cacheLoc, the tag flag, the fit intervals, the algo type and, when
     * GnssConfig.sessionLogLevel is 2, the diagnostics text, and sends the result as record
     * 100541. No satellite list goes into this record; addSatellites is used only by
     * uploadSatelliteData.
     */
    public static void uploadLocationWithSatellite(long uint, GnssData gnssData, List list1, boolean tag, AmapLocation weakLocation, long bootTime, long gpstime, AmapLocation cacheLoc) {
        try {
            FlatBufferBuilder builder = new FlatBufferBuilder();
            int cusID = builder.createString(DeviceConfig.getAppKey());
            // 1. 构建 location
            int locationOffset = addLocation(builder, weakLocation, bootTime, gpstime);

            // 2. 构建 GnssEvents
            int[] events = addGnssEvents(builder, list1);

            // 构建 events 数组
            builder.startVector(4, events.length, 4);
            int eventsOffset = -1;
            for (int i = events.length - 1; i >= 0; i--) {
                builder.addOffset(events[i]);
            }
            eventsOffset = builder.endVector();

            // 构建 locationNet
            int locationNetOffset = addLocationNetwork(builder, cacheLoc);

            // 3. 构建 txt
            int txtOffset = builder.createString(FileUtils.isEmpty(GnssConfig.pendingKey) ? "null" : GnssConfig.pendingKey);

            // 4. 构建 digams
            int digamsOffset = -1;
            int logLevel = GnssConfig.sessionLogLevel;

            // Diagnostics are added only at log level 2; at any other level digamsOffset stays −1
            // and slot 13 is left out.
            if (logLevel == 2) {
                digamsOffset = builder.createString(gnssData.diagnostics);
            }

            // 构建 signalTypes
            int int_signalTypes = -1;
            int[] signalTypes = gnssData.signalTypes;
            if (signalTypes != null) {
                builder.startVector(4, signalTypes.length, 4);
                for (int i = signalTypes.length - 1; i >= 0; i--) {
                    builder.addInt(signalTypes[i]);
                }
                int_signalTypes = builder.endVector();

            }

            // 构建 warmLocation
            AmapLocation location = gnssData.warmLocation;

            long warmLocationTime = System.currentTimeMillis();
            long warmtick = SystemClock.elapsedRealtime();

            int warmLocationOffset = addLocation(builder, location, warmLocationTime, warmtick);

            // 构建 flatbuffers 对象
            builder.startTable(16);
            // Slots: 0 uint, 1 algoType, 2 location, 3 network location, 4 algoVersion, 5 to 7 fit
            // intervals as shorts, 8 signal types, 9 warm location, 10 events, 11 pending key, 12
            // tag, 13 diagnostics, 14 the constant 6000, 15 app key.
            builder.addLong(0, uint, 0L);
            builder.addByte(1, (byte) GnssConfig.algoType, 0);
            if (locationOffset > 0) {
                builder.addOffset(2, locationOffset, 0);
            }
            if (locationNetOffset > 0) {
                builder.addOffset(3, locationNetOffset, 0);
            }

            // The intervals are cast to short, so values beyond 32767 wrap; a value equal to the
            // default 0 is not written.
            builder.addShort(5, (short) gnssData.fitAppInterval, 0);
            builder.addShort(6, (short) gnssData.fitInterval, 0);
            builder.addShort(7, (short) gnssData.fitIonosphereInterval, 0);
            if (eventsOffset > 0) {
                builder.addOffset(10, eventsOffset, 0);
            }
            builder.addOffset(11, txtOffset, 0);
            builder.addByte(4, (byte) gnssData.algoVersion, 0);
            if (int_signalTypes > 0) {
                builder.addOffset(8, int_signalTypes, 0);
            }
            if (warmLocationOffset > 0) {
                builder.addOffset(9, warmLocationOffset, 0);
            }
            builder.addByte(12, (byte) (tag ? 1 : 0), 0);
            if (digamsOffset > 0) {
                builder.addOffset(13, digamsOffset, 0);
            }
            // 6000 differs from the default 0, so slot 14 is present in every record built here.
            builder.addLong(14, 6000L, 0L);
            builder.addOffset(15, cusID, 0);

            builder.finish(builder.endTable());
            byte[] zlibByteArray = GZipUtils.a(builder.sizedByteArray());
            String gzipResult = ByteEncoder.encode(zlibByteArray);
            if (!FileUtils.isEmpty(gzipResult)) {
                SecuritySdk.sendRecord(100541, gzipResult.getBytes());
            }
        } catch (Exception e) {
            errorThrowable("gnss_fb", e);
        }


    }

    /**
     * upTime and dateTime are written exactly as given; each caller passes its own time pair,
     * either its arguments, satValue's fields, or the current wall time and elapsedRealtime.
     * Returns −1 for a null location, and an empty provider is written as an empty string.
     */
    public static int addLocation(FlatBufferBuilder builder, AmapLocation location, long upTime, long dateTime) {
        if (location != null) {
            int userId = builder.createString(FileUtils.isEmpty(location.getProvider()) ? "" : location.getProvider());
            return ProtocolFields.createLocation(builder, upTime, dateTime, location.getLocationUtcTime(), userId, location.getLongitude(), location.getLatitude(), location.getAltitude(), location.getAccuracy(), location.getSpeed(), location.getBearing(), location.getLocationTickTime(), location.getSubType());
        }
        return -1;
    }

    public static void info(String tag, String msg) {
        if (logger != null) {
            logger.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (logger != null) {
            logger.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (logger != null) {
            logger.w(tag, msg);
        }
    }

    public static void warnThrowable(String tag, Throwable t) {
        if (logger != null) {
            logger.w(tag, throwableToString(t));
        }
    }

    /**
     * The throwable text is built even when no logger is set, because the null check happens
     * inside warn.
     */
    public static void warnWithException(String tag, String msg, Throwable t) {
        warn(tag, msg + " " + throwableToString(t));
    }

    public static void error(String tag, String msg) {
        if (logger != null) {
            logger.e(tag, msg);
        }
    }

    public static void errorThrowable(String tag, Throwable t) {
        error(tag, throwableToString(t));
    }

    /**
     * As with warnWithException, the text is built before error checks for a logger.
     */
    public static void errorWithException(String tag, String msg, Throwable t) {
        error(tag, msg + " " + throwableToString(t));
    }

    /**
     * A null map or a missing key gives an empty string; a non-String value throws
     * ClassCastException.
     */
    public static String getMapString(Map map, String key) {
        if (map == null) {
            return "";
        }
        String value = (String) map.get(key);
        return value == null ? "" : value;
    }

    public static LinkedHashMap newLinkedHashMap(int size) {
        // Sizes the map so that size entries fit under the 0.75 load factor without a resize: 12
        // gives (int)(12 / 0.75 + 1) = 17, sizes 0 to 2 give size + 1, and sizes from 1 << 30
        // upward give Integer.MAX_VALUE.
        return new LinkedHashMap(size < 3 ? size + 1 : size < 1073741824 ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE);
    }

    /**
     * Does nothing; extractHostPath passes its exception here, so that failure is dropped without
     * any logging.
     */
    public static void ignoreThrowable(Throwable t) {
    }

    /**
     * If any throwable in the cause chain is an UnknownHostException, only that exception's
     * message is returned, which may be null, with no stack trace. Otherwise the result is the
     * full printStackTrace text of t, causes included. A null t gives the fixed text exception in
     * null.
     */
    public static String throwableToString(Throwable t) {
        if (t == null) {
            return "exception in null";
        }
        Throwable cause = t;
        while (true) {
            if (cause == null) {
                break;
            }
            if (cause instanceof UnknownHostException) {
                return cause.getMessage();
            }
            cause = cause.getCause();
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Unlike throwableToString, there is no null check and no UnknownHostException shortcut; a
     * null t throws NullPointerException.
     */
    public static String stackTraceToString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }

    public static boolean hasAgreedPrivacy() {
        // Reads the KEY_PRIVACY_POLICY flag through PrefsUtil using the application context of
        // App.instance.
        return PrefsUtil.getPrefBoolean(App.instance.getApplicationContext(), "KEY_PRIVACY_POLICY");
    }

    public static int addMeasurements(FlatBufferBuilder builder, List list) {
        // Returns −1 below API 26, for a null list, or when every element is null; otherwise it
        // returns a vector of measurement tables in list order. Values equal to Double.MAX_VALUE
        // or Long.MAX_VALUE, and a carrier frequency of −1, are rewritten to −9999, so each such
        // value is sent with the same marker.
        if (DeviceConfig.getSdkInt() < 26) {
            return -1;
        }
        if (list == null) {
            return -1;
        } else {
            Iterator i = list.iterator();
            List lists = new ArrayList();
            while (i.hasNext()) {
                AmapGnssMeasurement data = (AmapGnssMeasurement) i.next();
                if (data != null) {
                    lists.add(data);
                }
            }

            int size = lists.size();
            if (size == 0) {
                return -1;
            }

            int[] measurements = new int[size];
            for (int k = 0; k < size; k++) {
                AmapGnssMeasurement data = (AmapGnssMeasurement) lists.get(k);
                int codeType = -1;

                String codeType_2 = null;
                // Below API 29 the code type is never read and the text null is written; from API
                // 29 an empty code type also becomes the text null.
                if (DeviceConfig.getSdkInt() < 29) {
                    codeType = builder.createString("null");
                } else {
                    if (FileUtils.isEmpty(data.codeType)) {
                        codeType_2 = "null";
                    } else {
                        codeType_2 = data.codeType;
                    }
                    codeType = builder.createString(codeType_2);
                }

                int adrState = data.accumulatedDeltaRangeState;
                double adrM = data.accumulatedDeltaRangeMeters;
                double adrUncertaintyM = data.accumulatedDeltaRangeUncertaintyMeters;
                double agcDb = data.automaticGainControlLevelDb;
                if (agcDb == Double.MAX_VALUE) {
                    agcDb = -9999d;
                }
                float carrierFreqHz = data.carrierFrequencyHz;
                // The carrier frequency is checked against −1, unlike the MAX_VALUE checks around
                // it.
                if (carrierFreqHz == -1.0f) {
                    carrierFreqHz = -9999.0f;
                }
                long carrierCycles = data.carrierCycles;
                if (carrierCycles == Long.MAX_VALUE) {
                    carrierCycles = -9999L;
                }
                double carrierPhase = data.carrierPhase;
                if (carrierPhase == Double.MAX_VALUE) {
                    carrierPhase = -9999d;
                }
                double carrierPhaseUncertainty = data.carrierPhaseUncertainty;
                if (carrierPhaseUncertainty == Double.MAX_VALUE) {
                    carrierPhaseUncertainty = -9999d;
                }
                // cn0, the pseudorange rates, the received satellite time and its uncertainty, the
                // state, svid and time offset are passed through unchanged.
                double cn0DbHz = data.cn0DbHz;
                int constellationType = data.constellationType;
                int multipathIndicator = data.multipathIndicator;
                double pseudorangeRateMps = data.pseudorangeRateMetersPerSecond;
                double pseudorangeRateUncertaintyMps = data.pseudorangeRateUncertaintyMetersPerSecond;
                long receivedSvTimeNs = data.receivedSvTimeNanos;
                long receivedSvTimeUncertaintyNs = data.receivedSvTimeUncertaintyNanos;
                double snrInDb = data.snrInDb;
                if (snrInDb == Double.MAX_VALUE) {
                    snrInDb = -9999d;
                }
                int state = data.state;
                int svid = data.svid;
                long timeOffsetNs = data.timeOffsetNanos;
                measurements[k] = ProtocolFields.createMeasurement(builder, adrState, adrM, adrUncertaintyM, agcDb, carrierFreqHz, carrierCycles, carrierPhase, carrierPhaseUncertainty, cn0DbHz, codeType, constellationType, multipathIndicator, pseudorangeRateMps, pseudorangeRateUncertaintyMps, receivedSvTimeNs, receivedSvTimeUncertaintyNs, snrInDb, state, svid, timeOffsetNs);
            }

            // Adding in reverse keeps the vector in list order, since the builder prepends.
            builder.startVector(4, size, 4);
            for (int k = size - 1; k >= 0; k--) {
                builder.addOffset(measurements[k]);
            }
            return builder.endVector();
        }
    }

    /**
     * Returns −1 below API 26 or for a null clock. Fields equal to MAX_VALUE, and the uncertainty
     * and leap-second fields equal to −1, become −9999. The elapsed-realtime pair is sent only
     * from API 29 and only when its has-flag is set; otherwise it is −9999. The discontinuity
     * count and timeNanos pass through unchanged.
     */
    public static int addGnssClock(FlatBufferBuilder builder, AmapGnssClock data) {
        if (DeviceConfig.getSdkInt() < 26 || data == null) {
            return -1;
        }
        double biasNanos = data.biasNanos;
        if (biasNanos == Double.MAX_VALUE) {
            biasNanos = -9999.0;
        }
        double biasUncertaintyNanos = data.biasUncertaintyNanos;
        if (biasUncertaintyNanos == -1.0) {
            biasUncertaintyNanos = -9999.0;
        }
        double driftNanosPerSecond = data.driftNanosPerSecond;
        if (driftNanosPerSecond == Double.MAX_VALUE) {
            driftNanosPerSecond = -9999.0;
        }
        double driftUncertaintyNanosPerSecond = data.driftUncertaintyNanosPerSecond;
        if (driftUncertaintyNanosPerSecond == -1.0) {
            driftUncertaintyNanosPerSecond = -9999.0;
        }
        long fullBiasNanos = data.fullBiasNanos;
        if (fullBiasNanos == Long.MAX_VALUE) {
            fullBiasNanos = -9999L;
        }
        int hardwareClockDiscontinuityCount = data.hardwareClockDiscontinuityCount;
        int leapSecond = data.leapSecond;
        if (leapSecond == -1) {
            leapSecond = -9999;
        }
        long timeNanos = data.timeNanos;
        double timeUncertaintyNanos = data.timeUncertaintyNanos;
        if (timeUncertaintyNanos == -1.0) {
            timeUncertaintyNanos = -9999.0;
        }
        long elapsedRealtimeNanos;
        if (DeviceConfig.getSdkInt() < 29 || !data.hasElapsedRealtimeNanos()) {
            elapsedRealtimeNanos = -9999L;
        } else {
            elapsedRealtimeNanos = data.elapsedRealtimeNanos;
        }
        return ProtocolFields.createClock(builder, biasNanos, biasUncertaintyNanos, driftNanosPerSecond, driftUncertaintyNanosPerSecond, fullBiasNanos, hardwareClockDiscontinuityCount, leapSecond, timeNanos, timeUncertaintyNanos, elapsedRealtimeNanos, DeviceConfig.getSdkInt() >= 29 && data.hasElapsedRealtimeUncertaintyNanos() ? data.elapsedRealtimeUncertaintyNanos : -9999.0);
    }

    /**
     * Collects the non-null elements and returns −1 if none remain; each becomes a table in which
     * the fix, ephemeris and almanac booleans are 0/1 bytes. Elements are cast to AmapSatellite
     * while filtering and to Satellite while building. Any Exception, including a failed cast or a
     * null list, is logged under gnss_fb and gives −1.
     */
    public static int addSatellites(FlatBufferBuilder builder, List list) {
        try {
            List lists = new ArrayList();
            Iterator ii = list.iterator();
            while (ii.hasNext()) {
                AmapSatellite data = (AmapSatellite) ii.next();
                if (data != null) {
                    lists.add(data);
                }
            }
            if (lists.size() == 0) {
                return -1;
            }
            int[] satellites = new int[lists.size()];
            for (int k = 0; k < lists.size(); k++) {
                Satellite data = (Satellite) lists.get(k);
                boolean have_3 = data.isUsedInFix();
                int var_13_use_in_fix = have_3 ? 1 : 0;
                int svid = data.getSvid();
                double cn0 = data.getCn0();
                double elevation = data.getElevation();
                double azi = data.getAzimuth();
                boolean have_5 = data.isHasEphemeris();
                int has_ephemeris = have_5 ? 1 : 0;
                boolean have_6 = data.isHasAlmanac();
                int has_almanac = have_6 ? 1 : 0;
                int system_type = data.getSystemType();
                double freq_hz = data.getCarrierFrequencyHz();
                satellites[k] = ProtocolFields.createSatellite(builder, (byte) var_13_use_in_fix, svid, cn0, elevation, azi, system_type, (byte) has_ephemeris, (byte) has_almanac, freq_hz);
            }

            return ProtocolFields.createSatelliteVector(builder, satellites);
        } catch (Exception e) {
            errorThrowable("gnss_fb", e);
        }
        return -1;
    }

    /**
     * Builds a 13-slot record from satValue's location and times, the pending key, the diagnostics
     * (the text null when empty), the signal types and the warm location, then sends it as record
     * 100840. When isSli is set, the record also holds a satellite item table and the last
     * measurement event. This method does not call addGnssEvents, so no event's isUpLoad flag
     * changes here.
     */
    public static void uploadSatelliteData(long uint, GnssData gnssData, SatelliteData satValue, boolean isSli) {
        try {
            FlatBufferBuilder builder = new FlatBufferBuilder();
            int cusID = builder.createString(DeviceConfig.getAppKey());

            // 1. 构建 location
            AmapLocation location = satValue.location;
            // This offset holds satValue.location, stamped with satValue's own time pair, and goes
            // into slot 1; gnssData.warmLocation is built separately below for slot 9.
            int warmLocationOffset = addLocation(builder, location, satValue.locationTime, satValue.locationTick);

            // 2. 构建 txt
            int txtOffset = builder.createString(FileUtils.isEmpty(GnssConfig.pendingKey) ? "null" : GnssConfig.pendingKey);

            // 3. 构建 digams
            int digamsOffset = -1;
            if (FileUtils.isEmpty(satValue.diagnostics)) {
                digamsOffset = builder.createString("null");
            } else {
                digamsOffset = builder.createString(satValue.diagnostics);
            }

            // 构建 signalTypes
            int int_signalTypes = -1;
            int[] signalTypes = gnssData.signalTypes;
            if (signalTypes != null) {
                builder.startVector(4, signalTypes.length, 4);
                for (int i = signalTypes.length - 1; i >= 0; i--) {
                    builder.addInt(signalTypes[i]);
                }
                int_signalTypes = builder.endVector();

            }

            // 构建 warmLocation
            AmapLocation location_b = gnssData.warmLocation;

            long warmLocationTime = System.currentTimeMillis();
            long warmtick = SystemClock.elapsedRealtime();

            int warmLocationOffset_b = addLocation(builder, location_b, warmLocationTime, warmtick);

            // 4.构建轨道item
            int satebalitemOffset = -1;
            // The satellite item table (slot 0 utc time, 1 tick time, 2 satellite vector) is built
            // only when isSli is set and the list is non-null. A failure here is logged and leaves
            // only this field out instead of dropping the whole record.
            if (isSli) {
                List<AmapSatellite> satellites = satValue.satellites;
                long tickTime = satValue.satelliteTickTime;
                long utcTime = satValue.satelliteUtcTime;
                if (satellites == null) {
                    satebalitemOffset = -1;
                } else {
                    try {
                        int satebalitesOffset = addSatellites(builder, satellites);

                        builder.startTable(3);
                        builder.addLong(0, utcTime, 0L);
                        builder.addLong(1, tickTime, 0L);
                        if (satebalitesOffset > 0) {
                            builder.addOffset(2, satebalitesOffset, 0);
                        }
                        satebalitemOffset = builder.endTable();
                    } catch (Exception e) {
                        errorThrowable("gnss_fb", e);
                        satebalitemOffset = -1;
                    }
                }
            }

            // 5.构建measurementsevent
            int measurementeventOffset = -1;
            if (isSli) {
                List<AmapGnssMeasurementsEvent> events = satValue.measurementEvents;
                AmapGnssMeasurementsEvent event = null;
                if (events != null && events.size() != 0) {
                    // Only the last event in the list is encoded; an empty or null list, or a null
                    // last element, leaves slot 2 out.
                    event = events.get(events.size() - 1);
                }
                if (event != null) {
                    int measuremensOffset = addMeasurements(builder, event.measurementList);
                    int clockOffset = addGnssClock(builder, event.clock);
                    // Same table layout as in addGnssEvents: 0 unix time, 1 tick time, 2
                    // measurements, 3 clock.
                    builder.startTable(4);

                    // 添加字段
                    builder.addLong(0, event.unixTimeMillis, 0L);
                    builder.addLong(1, event.tickTime, 0L);

                    // 添加对象字段
                    if (clockOffset > 0) {
                        builder.addOffset(3, clockOffset, 0);
                    }
                    if (measuremensOffset > 0) {
                        builder.addOffset(2, measuremensOffset, 0);
                    }

                    measurementeventOffset = builder.endTable();
                }
            }

            // Slots: 0 uint, 1 satValue location, 2 measurement event, 3 satellite item, 4
            // algoType, 5 algoVersion, 6 and 7 fit intervals, 8 signal types, 9 warm location, 10
            // pending key, 11 app key, 12 diagnostics.
            builder.startTable(13);
            builder.addLong(0, uint, 0L);
            if (measurementeventOffset > 0) {
                builder.addOffset(2, measurementeventOffset, 0);
            }
            if (satebalitemOffset > 0) {
                builder.addOffset(3, satebalitemOffset, 0);
            }
            builder.addByte(4, (byte) GnssConfig.algoType, 0);
            if (warmLocationOffset > 0) {
                builder.addOffset(1, warmLocationOffset, 0);
            }
            builder.addShort(6, (short) gnssData.fitAppInterval, 0);
            builder.addShort(7, (short) gnssData.fitInterval, 0);
            builder.addOffset(10, txtOffset, 0);
            builder.addByte(5, (byte) gnssData.algoVersion, 0);
            if (int_signalTypes > 0) {
                builder.addOffset(8, int_signalTypes, 0);
            }
            if (warmLocationOffset_b > 0) {
                builder.addOffset(9, warmLocationOffset_b, 0);
            }
            builder.addOffset(11, cusID, 0);
            builder.addOffset(12, digamsOffset, 0);

            // 结束对象
            builder.finish(builder.endTable());

            byte[] zlibByteArray = GZipUtils.a(builder.sizedByteArray());
            String gzipResult = ByteEncoder.encode(zlibByteArray);
            if (!FileUtils.isEmpty(gzipResult)) {
                SecuritySdk.sendRecord(100840, gzipResult.getBytes());
            }

        } catch (Exception e) {
            errorThrowable("gnss_fb", e);
        }

    }

    /**
     * Gives resultStatus={5000};memo={repeated request};result={}.
     */
    public static String getDoubleRequestResult() {
        // The result has an empty result part, as built by formatResultString.
        // Alipay's status of a repeated request
        return formatResultString(5000, "repeated request", "");
    }

    /**
     * Gives resultStatus={6001};memo={cancelled};result={}.
     */
    public static String getCanceledResult() {
        // Alipay's status of a payment the user cancelled
        return formatResultString(6001, "cancelled", "");
    }

    /**
     * Fills outAttrs.hintText from the nearest ancestor that implements WithHint, climbing only
     * while the parent is a View. An existing hint, or a null connection, is left unchanged, and
     * the same connection object is returned in every case.
     */
    public static InputConnection createInputConnectionWithHint(InputConnection inputConnection, EditorInfo outAttrs, View host) {
        if (inputConnection == null || outAttrs.hintText != null) {
            return inputConnection;
        } else {
            for (ViewParent parent = host.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    outAttrs.hintText = ((WithHint) parent).getHint();
                    return inputConnection;
                }
            }
            return inputConnection;
        }
    }

    /**
     * Stores the owner under the tag id that androidx ViewTreeLifecycleOwner lookups read, so
     * views below this one can find the owner by walking up the tree.
     */
    public static void setLifecycleOwner(View view, LifecycleOwner owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    /**
     * Same for the saved-state registry owner, under the tag id that
     * ViewTreeSavedStateRegistryOwner reads.
     */
    public static void setSavedStateOwner(View view, SavedStateRegistryOwner owner) {
        view.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Unwraps parameterized types to their raw class, so List<String> gives List.class; wildcards,
     * type variables and generic array types throw IllegalArgumentException.
     */
    public static Class getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return getRawClass(parameterizedType.getRawType());
        } else {
            throw new IllegalArgumentException("TODO");
        }
    }

    /**
     * Reads the Nubia OAID from its content provider
     */
    @Override
    public String getOaid(Context context) {
        // Reads the device_ids_grndid column of the first row from a fixed content provider URI; a
        // null cursor or an empty result gives null.
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String oaid = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            cursor.close();
        }
        return oaid;
    }

    @Override
    public boolean encode(Object o, File file, Options options) {
        // Writes the GIF drawable's raw buffer through a read-only view, so the drawable's own
        // buffer position does not move. An IOException gives false and is logged only when the
        // GifEncoder tag allows warnings. The cast assumes o is a Resource holding a GifDrawable.
        GifDrawable drawable = (GifDrawable) ((Resource) o).get();
        boolean encoded;
        try {
            ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            encoded = false;
        }
        return encoded;
    }

    @Override
    public Animator[] getAnimators(View view) {
        // Slides the view in from the left, animating translationX from minus the root view's
        // width to 0. The width is read when the animator is created, so a root that has not been
        // laid out yet gives a start of 0.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationX",
                new float[]{-view.getRootView().getWidth(), 0.0F})};
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE tells Glide this encoder writes the original data, which matches encode writing
        // the drawable's source buffer.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public void c() {
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Pass-through: the same resource is returned with no conversion.
        return resource;
    }
}
