/*
 * Keeps process-wide SDK state in static fields and offers helpers for block status, a size-capped
 * text log, device data reporting, log upload, date and screen math, GNSS signal statistics and
 * hashing. getInstance must run before reportDeviceData or collectLog, because both read the
 * rpcClient it sets. writeThrowable feeds writeLog, which writes to logDir/logFileName only once
 * logPrefix and logFileName are set, and LogRotator uploads log files through collectLog. The
 * record methods forward to packetWriter and do nothing while it is null.
 */
package app.security;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.R;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.service.UpdateService;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.AppUtils;

import rx.functions.Func1;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import rx.plugins.RxJavaPlugins;

import org.json.JSONException;
import org.json.JSONObject;

import api.SecurityApi;

import app.util.DefaultSecuritySdkListener;
import app.util.HttpClient;
import app.util.SecuritySdkListener;

import app.location.system.DeviceHelper;

import app.location2.LocationUtils;
import app.location2.SwitchConfigHolder;

import app.norvador.PacketWriter;

import app.telbero.FileUtils;

import app.device.info.DeviceConfig;

import cache.CacheIndex;
import cache.CacheStore;

import clock.ClockSource;

import codec.StringCodec;

import core.CoreLocator;

import gather.GatherListener;
import gather.GatherManager;

import nativecore.NativeCoreParams;

import network.NetworkMonitor;

import provider.ServiceProvider;

import rx.Observable.OnSubscribe;

import report.DeviceReportRequest;
import report.DeviceReportResult;

import rpc.DataReportTask;
import rpc.SecurityRpcClient;

import scan.ScanManager;

import task.TaskQueue;

/**
 * Acts as the SecurityApi singleton and also as an Rx function whose call hands back its argument.
 */
public final class SecuritySdk implements Func1, SecurityApi {

    public static volatile DeviceHelper deviceHelper;
    public static volatile ServiceProvider serviceProvider;
    public static volatile ScanManager scanManager;
    public static volatile NetworkMonitor networkMonitor;
    public static volatile CacheStore cacheStore;
    public static volatile Object monitor;
    public static volatile boolean initialized;
    /**
     * -1 means no reason; setBlockStatus stores a real reason only while blockStatus is 1.
     */
    public static volatile int blockReason = -1;
    /**
     * 1 marks the blocked state; setBlockStatus and getBlockReason treat every other value,
     * including this starting 2, as not blocked.
     */
    public static volatile int blockStatus = 2;
    public static volatile PacketWriter packetWriter;
    public static String apkName = "sampleestate_owner_";
    /**
     * Set by getInstance together with rpcClient.
     */
    public static SecuritySdk instance;
    public static SecurityRpcClient rpcClient;
    /**
     * writeLog stays silent while logFileName or logPrefix is blank; logDir is the folder it
     * creates on demand.
     */
    public static String logDir = "";
    public static String logFileName = "";
    public static String logPrefix = "";
    public static int defaultCount = 10;
    public static int maxCount = 20;
    public static long intervalSeconds = 20L;
    public static int retryLimit = 5;
    public static long refreshIntervalSeconds = 21600L;
    public static int batchLimit = 20;
    public static int threadCount = 4;
    public static long lastUpdateTime;
    public static String configVersion = "5.6";
    public static boolean debugEnabled;
    public static boolean collectEnabled = true;
    public static boolean uploadEnabled;
    public static float sampleRate = 100.0f;
    public static int[][] gridTable;
    public static boolean gnssEnabled = true;
    public static boolean wifiScanEnabled;
    public static boolean cellEnabled = true;
    public static int lastErrorCode = -1;
    /**
     * Filled lazily with a DefaultSecuritySdkListener by getSecuritySdkListener.
     */
    public static volatile SecuritySdkListener securitySdkListener;
    public static volatile SwitchConfigHolder switchConfigHolder;
    public static volatile CacheIndex cacheIndex;
    public static volatile TaskQueue taskQueue;
    public static volatile CoreLocator networkProvider;
    public static volatile ClockSource sharedCache;
    public static volatile HttpClient httpClient;

    /**
     * Example: from status 2 and reason -1, calling (1, 5, true) changes both and fires
     * onStatusChanged; repeating it fires nothing; calling (2, 7, true) from the unblocked state
     * stores reason -1, counts as unchanged and stays silent. No listener call happens while
     * LocationUtils.networkService is null.
     */
    public static void setBlockStatus(int status, int reason, boolean notify) {
        // Compared before the fields are written, against the reason as it will be stored.
        boolean changed = blockStatus != status || blockReason != (status == 1 ? reason : -1);
        blockStatus = status;
        // the reason only counts while blocked
        blockReason = status == 1 ? reason : -1;
        if (notify && changed && LocationUtils.networkService != null) {
            LocationUtils.networkService.onStatusChanged("block", status, reason, null);
        }
    }

    /**
     * Returns -1 for an empty key and for any Throwable, which also covers networkProvider being
     * null or not a NativeCoreParams, so a stored value of -1 can't be told apart from a failure.
     */
    public static long getNativeLong(String key) {
        if (FileUtils.isEmpty(key)) {
            return -1L;
        }
        try {
            return ((NativeCoreParams) networkProvider).getLong(key);
        } catch (Throwable th) {
            LocationUtils.ignoreThrowable(th);
            return -1L;
        }
    }

    /**
     * Logs the whole stack trace as one entry; a null Throwable gives an empty entry, so the
     * written line is logPrefix followed by a bare comma and space. This and writeLog both lock
     * the class, so lines from different threads never interleave.
     */
    public static synchronized void writeThrowable(Throwable th) {
        ArrayList lines = new ArrayList();
        String stackTrace = "";
        if (th != null) {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stackTrace = stringWriter.toString();
        }
        lines.add(stackTrace);
        writeLog(lines);
    }

    /**
     * True only strictly after 17:00:00 of the current day in the default time zone; the threshold
     * is rebuilt each call, so just after midnight the result is false again.
     */
    public static boolean isAfterFivePm() {
        Calendar calendar = Calendar.getInstance();
        Calendar fivePm = Calendar.getInstance();
        // Milliseconds stay as now.
        fivePm.set(Calendar.HOUR_OF_DAY, 17);
        fivePm.set(Calendar.MINUTE, 0);
        fivePm.set(Calendar.SECOND, 0);
        return calendar.after(fivePm);
    }

    /**
     * A null context gives null and creates nothing. The first call with a context builds the
     * shared SecurityRpcClient under its class lock if none exists, then the SDK object; later
     * calls return that object and ignore their context and appKey.
     */
    public static SecurityApi getInstance(Context context, String appKey) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            SecurityRpcClient client;
            synchronized (SecurityRpcClient.class) {
                if (SecurityRpcClient.instance == null) {
                    SecurityRpcClient.instance = new SecurityRpcClient(context, appKey);
                }
                client = SecurityRpcClient.instance;
            }
            rpcClient = client;
            instance = new SecuritySdk();
        }
        return instance;
    }

    /**
     * Returns obj when non-null. Only on null is the template checked for exactly one %s and
     * filled with the canonical name of type, which must be a Class: "%s required" with
     * String.class throws a NullPointerException reading java.lang.String required.
     */
    public static Object checkNotNull(Object obj, String template, Object type) {
        if (obj == null) {
            if (!template.contains("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
            }
            if (template.indexOf("%s") != template.lastIndexOf("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
            }
            String canonicalName = ((Class) type).getCanonicalName();
            throw new NullPointerException(template.replace("%s", canonicalName));
        }
        return obj;
    }

    /**
     * Builds the APK name from the version code, so code 12 gives sampleestate_owner_12.apk, and
     * resets download_latest_version to -1 when that file isn't yet in the app's external files
     * folder. The version code, URL and force flag then reach UpdateService as intent extras.
     */
    public static void startUpdate(Context context, AppUpgradeInfoBean appUpgradeInfoBean, boolean forceUpdate) {
        apkName = new StringBuilder("sampleestate_owner_").append(appUpgradeInfoBean.getV_code()).append(".apk").toString();
        String path = AppUtils.getExternalFilesPath(context) + File.separator + apkName;
        if (!new File(path).exists()) {
            PrefsUtil.Holder.INSTANCE.putPrefObject("download_latest_version", -1, App.instance.prefs, Integer.class);
        }
        PrefsUtil.Holder.INSTANCE.getPrefObject("download_latest_version", App.instance.prefs, Integer.class).intValue();
        Intent intent = new Intent(context, UpdateService.class);
        boolean downloading = UpdateService.downloading;
        intent.putExtra("versionCode", Integer.valueOf(appUpgradeInfoBean.getV_code()));
        intent.putExtra("urlString", appUpgradeInfoBean.getV_url());
        intent.putExtra("forceUpdate", forceUpdate);
        context.startService(intent);
    }

    public static Date getDayAfterTomorrow() {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends; the result is local
        // midnight.
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        Log.i("DisplayUtil", new StringBuilder("Screen---Width = ").append(width).append(" Height = ").append(height).append(" densityDpi = ")
                .append(displayMetrics.densityDpi).toString());
        return new Point(width, height);
    }

    /**
     * Same steps as getDayAfterTomorrow with one day added: local midnight at the start of
     * tomorrow.
     */
    public static Date getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Exact, case-sensitive match, so "post" returns false.
     */
    public static boolean invalidatesCache(String method) {
        return method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE") || method.equals("MOVE");
    }

    /**
     * Copies the request into a DataReportRequest with bizType "1" and the apdid, apdidToken,
     * umidToken and dynamicKey entries in bizData, runs the report on a new thread and polls for
     * its result. A null request, or no result by the end of the wait, leads to a null return.
     */
    public final DeviceReportResult reportDeviceData(DeviceReportRequest reportRequest) throws InterruptedException {
        DataReportRequest dataReportRequest;
        if (reportRequest == null) {
            dataReportRequest = null;
        } else {
            dataReportRequest = new DataReportRequest();
            dataReportRequest.os = reportRequest.os;
            dataReportRequest.rpcVersion = reportRequest.rpcVersion;
            dataReportRequest.bizType = "1";
            dataReportRequest.bizData = new HashMap();
            dataReportRequest.bizData.put("apdid", reportRequest.apdid);
            dataReportRequest.bizData.put("apdidToken", reportRequest.apdidToken);
            dataReportRequest.bizData.put("umidToken", reportRequest.umidToken);
            dataReportRequest.bizData.put("dynamicKey", reportRequest.dynamicKey);
            dataReportRequest.deviceData = reportRequest.deviceData;
        }
        SecurityRpcClient client = rpcClient;
        DataReportResult dataReportResult;
        if (dataReportRequest == null) {
            dataReportResult = null;
        } else {
            if (client.dataReportService != null) {
                // Cleared first so the poll below stops only for this report's result; the loop
                // ends as soon as lastResult turns non-null, checking every 50 ms.
                SecurityRpcClient.lastResult = null;
                new Thread(new DataReportTask(client, dataReportRequest)).start();
                // waits up to five minutes for the background report to finish
                for (int remaining = 300000; SecurityRpcClient.lastResult == null && remaining >= 0; remaining -= 50) {
                    Thread.sleep(50L);
                }
            }
            dataReportResult = SecurityRpcClient.lastResult;
        }
        DeviceReportResult result = new DeviceReportResult();
        if (dataReportResult != null) {
            result.success = dataReportResult.success;
            result.resultCode = dataReportResult.resultCode;
            Map<String, String> map = dataReportResult.resultData;
            if (map != null) {
                result.apdid = map.get("apdid");
                result.apdidToken = map.get("apdidToken");
                result.dynamicKey = map.get("dynamicKey");
                result.timeInterval = map.get("timeInterval");
                result.webrtcUrl = map.get("webrtcUrl");
                result.reserved = "";
                // Only characters 0 and 2 are read: "1,0" gives drmPrimary "1" and drmSecondary
                // "0", while "1" sets only drmPrimary.
                String drmSwitch = map.get("drmSwitch");
                if (LocationUtils.isNotBlank(drmSwitch)) {
                    if (drmSwitch.length() >= 1) {
                        result.drmPrimary = new StringBuilder("").append(drmSwitch.charAt(0)).toString();
                    }
                    if (drmSwitch.length() >= 3) {
                        result.drmSecondary = new StringBuilder("").append(drmSwitch.charAt(2)).toString();
                    }
                }
                // apseDegrade stays unset when the key is absent, while the fields above take null
                // from map.get for missing keys.
                if (map.containsKey("apse_degrade")) {
                    result.apseDegrade = map.get("apse_degrade");
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Hands back the OnSubscribe unchanged; other objects throw ClassCastException, and a missing
     * execution hook in RxJavaPlugins throws NullPointerException.
     */
    @Override
    public Object call(Object obj) {
        OnSubscribe onSubscribe = (OnSubscribe) obj;
        Objects.requireNonNull(RxJavaPlugins.getInstance().getObservableExecutionHook());
        return onSubscribe;
    }

    /**
     * sendRecord, flushRecord, flush and setLogLevel all forward to packetWriter and are silent
     * no-ops until it is set.
     */
    public static void sendRecord(int type, byte[] data) {
        if (packetWriter != null) {
            packetWriter.writeBytes(type, data);
        }
    }

    public static void flushRecord(int type, byte[] data) {
        if (packetWriter != null) {
            packetWriter.writeFrame(type, data);
        }
    }

    /**
     * Stores the owner in the view's tag under the lifecycle library's view-tree id.
     */
    public static void setViewModelStoreOwner(View view, ViewModelStoreOwner owner) {
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
    }

    /**
     * Parses in Locale.CHINA and the default time zone; any failure, null text included, returns
     * 0, the same value as the epoch itself. Text after the pattern's end is ignored, so a date
     * with a time still parses with withTime false.
     */
    public static long parseDate(String text, boolean withTime) {
        try {
            return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).parse(text).getTime();
        } catch (Throwable unused) {
            return 0L;
        }
    }

    public static void flush() {
        if (packetWriter != null) {
            packetWriter.flush();
        }
    }

    /**
     * Zero is rejected too: checkPositive(0, "count") throws with the message count > 0 required
     * but it was 0.
     */
    public static int checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    /**
     * Every non-null listener receives {"poscol_cmd":command}. Dispatch holds the lock on
     * GatherManager.listeners, so a listener that changes that set from inside onCommand can make
     * the HashSet iterator throw ConcurrentModificationException.
     */
    public static void sendGatherCommand(int command) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("poscol_cmd", command);
        } catch (JSONException e) {
            LocationUtils.errorThrowable("GatherWrapper", e);
        }
        String json = jSONObject.toString();
        Boolean enabled = GatherManager.enabled;
        // The JSON is at least "{}", so this check never stops the loop.
        if (!FileUtils.isEmpty(json)) {
            synchronized (GatherManager.listeners) {
                for (GatherListener listener : (HashSet<GatherListener>) GatherManager.listeners) {
                    if (listener != null) {
                        listener.onCommand(json);
                    }
                }
            }
        }
    }

    /**
     * Writes one line: logPrefix, then ", " and each element, then a newline, so prefix P with [a,
     * b] gives "P, a, b". Elements must be Strings, since the cast runs outside the try and its
     * exception reaches the caller; file errors inside the try are swallowed.
     */
    public static synchronized void writeLog(List list) {
        if (!LocationUtils.isBlank(logFileName) && !LocationUtils.isBlank(logPrefix)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(logPrefix);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                stringBuffer.append(", " + (String) it.next());
            }
            stringBuffer.append("\n");
            try {
                File dir = new File(logDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File logFile = new File(logDir, logFileName);
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }
                long length = logFile.length();
                Writer writer;
                // appends while the file stays within 50 KB, otherwise starts it over
                if (stringBuffer.length() + length <= 51200L) {
                    writer = new FileWriter(logFile, true);
                } else {
                    // Without append the file is replaced, leaving only this one line.
                    writer = new FileWriter(logFile);
                }
                try {
                    writer.write(stringBuffer.toString());
                    writer.flush();
                } finally {
                    writer.close();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Returns null below API 26. Measurements whose AGC level equals Double.MAX_VALUE are skipped;
     * the rest are split by the line coefficients[0]*C/N0 + AGC + coefficients[1], so coefficients
     * {1, -50}, C/N0 40 and AGC 5 give -5 and count as below.
     */
    public static double[] computeGnssStats(List list, double[] coefficients) {
        double[] stats = new double[7];
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        if (DeviceConfig.getSdkInt() < 26) {
            return null;
        }
        Iterator it = list.iterator();
        int aboveCount = 0;
        int belowCount = 0;
        while (it.hasNext()) {
            AmapGnssMeasurement amapGnssMeasurement = (AmapGnssMeasurement) it.next();
            double agcLevel = amapGnssMeasurement.automaticGainControlLevelDb;
            if (agcLevel != Double.MAX_VALUE) {
                arrayList.add(Double.valueOf(amapGnssMeasurement.cn0DbHz));
                arrayList2.add(Double.valueOf(amapGnssMeasurement.automaticGainControlLevelDb));
                if ((coefficients[0] * amapGnssMeasurement.cn0DbHz) + agcLevel + coefficients[1] < 0.0d) {
                    belowCount++;
                } else {
                    aboveCount++;
                }
            }
        }
        Collections.sort(arrayList, Collections.reverseOrder());
        Collections.sort(arrayList2, Collections.reverseOrder());
        int size = arrayList.size();
        // top three AGC levels, then top three C/N0 values, then the share below the line
        for (int index = 0; index < 3 && index < size; index++) {
            // Both lists are sorted on their own, so slot i's AGC and C/N0 may come from different
            // measurements; with fewer than three values the remaining slots stay 0.
            stats[index] = ((Double) arrayList2.get(index)).doubleValue();
            stats[index + 3] = ((Double) arrayList.get(index)).doubleValue();
        }
        int total = aboveCount + belowCount;
        if (total != 0) {
            // Example: 1 below and 3 above gives 0.25; with no usable measurements stats[6] stays
            // 0.
            stats[6] = (belowCount * 1.0d) / total;
        }
        return stats;
    }

    /**
     * Returns 40 lowercase hex digits of the SHA-1 of the UTF-8 bytes, or null for blank text or
     * any exception; %02x on a Byte prints a negative byte in its unsigned two-digit form.
     */
    public static String sha1Hex(String text) {
        try {
            if (LocationUtils.isBlank(text)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(text.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int index = 0; index < digest.length; index++) {
                sb.append(String.format("%02x", Byte.valueOf(digest[index])));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static void setLogLevel(int marker) {
        if (packetWriter != null) {
            packetWriter.writeType(marker);
        }
    }

    /**
     * The cast truncates: 3 dp at density 2.75 is 8.25, giving 8.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Cubic ease from 0 to change: time 0 gives 0; half the duration makes progress 1, so the
     * second branch gives (-1 + 2) * half, which is change/2; the full duration makes shifted 0,
     * so (0 + 2) * half equals change.
     */
    public static float easeInOutCubic(float time, float change, float duration) {
        float progress = time / (duration / 2.0f);
        float half = change / 2.0f;
        if (progress < 1.0f) {
            return half * progress * progress * progress + 0.0f;
        }
        float shifted = progress - 2.0f;
        return (shifted * shifted * shifted + 2.0f) * half + 0.0f;
    }

    /**
     * Creates a DefaultSecuritySdkListener on first use when none was set.
     */
    public static SecuritySdkListener getSecuritySdkListener() {
        if (securitySdkListener == null) {
            securitySdkListener = new DefaultSecuritySdkListener();
        }
        return securitySdkListener;
    }

    public static HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Hides the stored reason unless blockStatus is 1.
     */
    public static int getBlockReason() {
        return blockStatus == 1 ? blockReason : -1;
    }

    public static String formatDateTime(long time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Builds a new SimpleDateFormat per call in Locale.CHINA and the default time zone; formatDay
     * and formatDateTime pass the same two patterns that parseDate reads.
     */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatDay(long time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    /**
     * Every method other than exactly GET or HEAD, unknown ones included, counts as allowing a
     * body.
     */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public String encodeString(String text) {
        return StringCodec.encode(text);
    }

    /**
     * True only when the service answers with JSON whose success field is Boolean true. A blank
     * log, a missing bugTrackService, an exception from logCollect or a blank response return
     * false; a response that isn't JSON or lacks success throws JSONException to the caller, and a
     * non-Boolean success throws ClassCastException.
     */
    public boolean collectLog(String log) throws JSONException {
        SecurityRpcClient client = rpcClient;
        if (!LocationUtils.isBlank(log)) {
            BugTrackMessageService bugTrackService = client.bugTrackService;
            if (bugTrackService != null) {
                String response = null;
                try {
                    response = bugTrackService.logCollect(LocationUtils.gzipBase64(log));
                } catch (Throwable unused) {
                }
                if (!LocationUtils.isBlank(response)) {
                    return ((Boolean) new JSONObject(response).get("success")).booleanValue();
                }
            }
        }
        return false;
    }
}
