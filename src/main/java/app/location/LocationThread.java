/*
 * Runs the one-time setup of the location service on its own handler thread named "alocmain". Once
 * the looper is ready, it fills the global DeviceConfig and SecuritySdk slots from the context and
 * the location parameter. It then builds the upload pipeline, the scheduler, the location engine
 * and the collection module, schedules collection start, and creates an optional periodic
 * reporter. The handler, scheduler and engine fields of MainLocationManager are assigned here, and
 * initialized is set only at the end, followed by onConnected on the manager's listener if one
 * exists. Tasks that use manager.engine rely on this setup having run first.
 */
package app.location;

import app.device.info.DeviceConfig;
import app.location.system.DeviceHelper;
import app.location2.LocationUtils;
import app.location2.SwitchConfigHolder;
import app.telbero.CharSubstitution;
import app.telbero.FileUtils;
import app.security.SecuritySdk;
import callbacks.ConfigSource;
import callbacks.Subscription;
import clock.ClockSource;
import cloud.CloudControl;
import cloud.PeriodicReporter;
import converge.ConvergeRegistry;
import core.CollectionModule;
import core.DelayedStartTask;
import core.NetworkClient;
import device.DeviceInfo;
import locengine.LocationEngine;
import nativecore.NativeCoreParams;
import pipeline.LocationConfigProvider;
import pipeline.LocationPipeline;
import pipeline.LooperSubscription;
import plugin.PluginDelegate;
import prefs.PrefStorage;
import report.BuildFlags;
import signal.SignalManager;
import tracking.TrackingService;
import upload.CloudConfigListener;
import upload.EventUploader;
import upload.RecordUploader;
import upload.UploadManager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.location.sdk.api.AutoNaviLocationParam;

import java.util.Objects;

public final class LocationThread extends HandlerThread {
    public final MainLocationManager manager;
    // 上下文
    public final Context context;
    /**
     * Source of the ids, keys and flags copied into globals during setup; its fields are read
     * without a null check.
     */
    public final AutoNaviLocationParam param;

    public LocationThread(MainLocationManager mainLocationManager, Context context, AutoNaviLocationParam locationParam) {
        super("alocmain");
        this.manager = mainLocationManager;
        this.context = context;
        this.param = locationParam;
    }

    @Override
    public final void onLooperPrepared() {
        // Start of the setup duration logged at the end; elapsedRealtime is monotonic, so
        // wall-clock changes do not skew it.
        long startTime = SystemClock.elapsedRealtime();
        // Handler on this thread's looper, so work posted through manager.handler runs one item at
        // a time on this thread.
        manager.handler = new Handler(getLooper());
        Context context = this.context;
        AutoNaviLocationParam param = this.param;
        Looper looper = getLooper();
        BuildFlags.active = false;
        if (context != null) {
            // The application context is stored rather than the given one.
            DeviceHelper.appContext = context.getApplicationContext();
        }
        SecuritySdk.monitor = context;
        SecuritySdk.locationProvider = new LocationConfigProvider();
        // 内部存储路径
        String filePath = "sdcard/";
        // Keeps the "sdcard/" default unless looking up the internal files directory succeeds; any
        // exception leaves the default in place.
        try {
            filePath = context.getFilesDir().getAbsolutePath();
        } catch (Exception ignore) {
        }
        // 外部存储路径
        try {
            context.getExternalFilesDir(null).getAbsolutePath();
        } catch (Exception ignore) {
        }
        FileUtils.filesDir = filePath;
        DeviceConfig.appKey = "15.20.00.124";
        String packageName = context.getPackageName();
        if (packageName != null) {
            DeviceConfig.deviceId = packageName;
        }
        CollectionModule holder = CollectionModule.instance;
        DeviceConfig.buildTag = "v75";
        DeviceConfig.serviceType = 6;
        // serviceType is 6 by default and 12 when param.j is set; the collection module below is
        // enabled for any value except 3.
        if (param.j) {
            DeviceConfig.serviceType = 12;
        }
        // Any version type other than WANXIANG maps to "STANDARD".
        DeviceConfig.dataType = param.k == AutoNaviLocationParam.LocationVersionType.WANXIANG ? "WANXIANG" : "STANDARD";
        DeviceConfig.setAdiu(param.a);
        DeviceConfig.setTrackingId(param.b);
        String oaid = param.c;
        // Only a non-empty oaid that differs from the current one is handled. It is persisted in
        // encoded form only when sdkContext is already set (this method creates it only further
        // down) and FileUtils.isInvalidId does not reject it. Store failures are swallowed, so the
        // in-memory value is still updated.
        if (!DeviceConfig.isEmpty(oaid) && !oaid.equals(DeviceConfig.oaid)) {
            if (DeviceConfig.sdkContext != null && !FileUtils.isInvalidId(oaid)) {
                try {
                    ((PrefStorage) DeviceInfo.getStore()).put("oaid", CharSubstitution.encode(oaid));
                    ((PrefStorage) DeviceInfo.getStore()).commit();
                } catch (Exception ignore) {
                }
            }
            DeviceConfig.oaid = oaid;
        }
        String channel = param.d;
        // A null channel leaves the previous value.
        if (channel != null) {
            DeviceConfig.channel = channel;
        }
        // cellId takes param.e even when it is null, whereas sdkKey keeps its previous value on
        // null.
        DeviceConfig.cellId = param.e;
        String appKey = param.e;
        if (appKey != null) {
            DeviceConfig.sdkKey = appKey;
        }
        // Installs the global services that the uploader, engine and collection steps below read
        // from SecuritySdk.
        SecuritySdk.sharedCache = new ClockSource();
        DeviceInfo.Settings settings = new DeviceInfo.Settings();
        DeviceConfig.sdkContext = new DeviceInfo(settings);
        SecuritySdk.networkProvider = new NativeCoreParams();
        SecuritySdk.configProvider = new SwitchConfigHolder();
        SecuritySdk.trackingService = new TrackingService();
        SecuritySdk.alarmService = new DeviceHelper();
        SecuritySdk.sensorProvider = new SignalManager();
        LocationUtils.logger = new PluginDelegate(param.f, 8);
        // logService wraps this thread's looper and is read by the UploadManager block below, so
        // it must be assigned before that block.
        SecuritySdk.logService = new LooperSubscription(looper);
        Objects.requireNonNull(SecuritySdk.sensorProvider);
        SecuritySdk.statusListener = new PluginDelegate(9);
        SecuritySdk.httpClient = new NetworkClient(param.g);
        UploadManager uploadManager = UploadManager.getInstance();
        // UploadManager is a shared singleton. The lock and the initialized flag ensure its
        // pipeline, both uploaders and its cloud listener are created and started at most once,
        // even if setup runs again.
        synchronized (uploadManager) {
            if (!uploadManager.initialized) {
                ConfigSource locationConfigProvider = SecuritySdk.locationProvider;
                Subscription logService = SecuritySdk.logService;
                Objects.requireNonNull((LocationConfigProvider) locationConfigProvider);
                uploadManager.pipeline = new LocationPipeline(logService, null);
                uploadManager.recordUploader = new RecordUploader(uploadManager.pipeline);
                uploadManager.eventUploader = new EventUploader(uploadManager.pipeline);
                uploadManager.recordUploader.start();
                uploadManager.eventUploader.start();
                CloudControl.Holder.INSTANCE.addListener(new CloudConfigListener(uploadManager), SecuritySdk.logService);
                uploadManager.initialized = true;
            }
        }
        SecuritySdk.setLogLevel(100228);
        manager.scheduler = new PluginDelegate(getLooper());
        manager.scheduler.drain();
        CloudControl cloudControl = CloudControl.Holder.INSTANCE;
        // Records a snapshot of the cloud control state, as bytes, under code 110126.
        SecuritySdk.flushRecord(110126, ("basic cloud: " + cloudControl.toString()).getBytes());
        // The engine gets mainCallback, so every location it produces passes through
        // MainLocationManager before reaching the external callback.
        manager.engine = new LocationEngine(manager.mainCallback, ((LocationConfigProvider) SecuritySdk.locationProvider).getSubscription());
        Objects.requireNonNull(manager.engine);
        CollectionModule collectionModule = CollectionModule.getInstance();
        Subscription subscription = ((LocationConfigProvider) SecuritySdk.locationProvider).getSubscription();
        Objects.requireNonNull(collectionModule);
        // Both values this method assigns to serviceType (6 and 12) leave collection enabled.
        collectionModule.enabled = DeviceConfig.serviceType != 3;
        if (collectionModule.enabled) {
            CollectionModule.Collector convergeHolder = collectionModule.collector;
            if (convergeHolder != null) {
                convergeHolder.init();
                CollectionModule.Collector convergeHolder2 = collectionModule.collector;
                // The listener is an inner instance of this collector, so ConvergeRegistry events
                // reach this collector.
                ConvergeRegistry.listener = convergeHolder2.new ConvergeListener();
            }
        }
        Objects.requireNonNull((LocationConfigProvider) SecuritySdk.locationProvider);
        // Collection start runs on the subscription's looper when it is a LooperSubscription with
        // a looper, and otherwise on the main looper.
        Looper mainLooper = subscription instanceof LooperSubscription ? ((LooperSubscription) subscription).looper : null;
        if (mainLooper == null) {
            mainLooper = Looper.getMainLooper();
        }
        Handler handler = new LocationPipeline.Handler(mainLooper, null);
        DelayedStartTask startTask = new DelayedStartTask(collectionModule);
        // An invalid subscription delays the start by 15000 ms; a null or valid one posts it at
        // once.
        if (subscription != null && !subscription.isValid()) {
            handler.postDelayed(startTask, 15000);
        } else {
            handler.post(startTask);
        }
        // Cloud config changes are routed to the collection module through the same subscription.
        cloudControl.addListener(collectionModule.cloudListener, subscription);
        // The periodic reporter is created only when param.h is false and no reporter exists yet.
        // It is then marked running and first scheduled 2500 ms out, the same restart that
        // ResumeCollectionTask performs.
        if (!param.h) {
            boolean debug = param.i;
            Subscription subscription2 = ((LocationConfigProvider) SecuritySdk.locationProvider).getSubscription();
            if (LocationUtils.apiService == null) {
                LocationUtils.apiService = new PeriodicReporter(debug, subscription2);
                // 启动
                PeriodicReporter apiService = LocationUtils.apiService;
                synchronized (apiService) {
                    if (!apiService.running) {
                        apiService.running = true;
                        apiService.schedule(2500L);
                    }
                }
            }
        }
        // Set only after every step above, so isInitialized() reports false for the whole setup.
        manager.initialized = true;
        long endTime = SystemClock.elapsedRealtime();
        // Logs the setup time; for example, a start of 1000 and an end of 1180 ms gives "init and
        // consume：180".
        LocationUtils.reportStat("alocmain", new StringBuilder("init and consume：").append(endTime - startTime).append(",uuid:").append(param.a).append(",appkey:").append(param.e).append(",license:").append(param.d).toString());
        // The listener is notified on this thread and also stored as LocationUtils.networkService;
        // with no listener, neither happens.
        if (this.manager.listener != null) {
            manager.listener.onConnected();
            LocationUtils.networkService = manager.listener;
        }
    }


}
