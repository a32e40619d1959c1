/*
 * Loads fence data files for a FenceLoaderBase subclass, driven by location updates. The first
 * onLocation call that can resolve a cache file marks the loader prepared and puts loadTask on the
 * pipeline. That task parses any non-empty local cache through the subclass's parseFile, then asks
 * loadFence to submit a FenceLoadRequest for new data, and onFileLoaded hands a delivered file to
 * parseFile. isUserScoped decides whether files sit in a per-country subdirectory, and in that
 * case nothing is requested until the device country is known and not "0".
 */
package geofence;

import com.amap.location.support.bean.location.AmapLocation;

import app.device.info.DeviceConfig;
import app.location2.LocationUtils;
import app.telbero.FileUtils;
import app.util.FenceLoadRequest;
import app.util.FenceLoaderBase;
import callbacks.Subscription;

import java.io.File;

/**
 * 围栏数据加载
 */

public abstract class FenceLoader extends FenceLoaderBase {


    // 锁
    public volatile boolean loading;
    public volatile boolean prepared;

    // 最新定位
    public volatile AmapLocation lastLocation;
    // 围栏数据缓存文件
    public File cacheFile;

    /**
     * Passes the fixed string "hot_area_v1" and id to the base constructor and stores type in the
     * inherited field; the other constructor forwards id and dirName as given.
     */
    public FenceLoader(String id, int type, Subscription subscription) {
        super("hot_area_v1", id, subscription);
        this.type = type;
    }

    public FenceLoader(String id, String dirName,Subscription subscription) {
        super(id, dirName, subscription);
    }

    @Override
    public final void onFileLoaded(File file, boolean depressIO) {
        // A null file is ignored; otherwise the file is parsed only when depressIO is true.
        if (file == null) {
            return;
        }

        if (depressIO) {
            parseFile(file);
        }
    }

    /**
     * 解析围栏数据文件
     */
    public abstract void parseFile(File file);

    /**
     * 是否按国家存储围栏数据文件
     */
    public abstract boolean isUserScoped();

    /**
     * 子任务执行器
     */
    public final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            LocationUtils.info("FenceLoader", new StringBuilder("run task").append(taskName).toString());
            try {
                // lastLocation is set only by onLocation, so the task does nothing until a
                // location has arrived.
                if (lastLocation == null) {
                    LocationUtils.warn("FenceLoader", "no first loc");
                    return;
                }

                // 读取本地缓存
                boolean cacheEmpty = FileUtils.isEmpty(fileFor(
                        isUserScoped() ? (DeviceConfig.getCountry() + "/fence.blds") : "fence.blds"));
                // The cached file is parsed first so that stored fences are in place before
                // loadFence asks the pipeline for new data; a missing or empty cache just skips
                // this step.
                boolean cacheOk = cacheFile != null && cacheFile.exists() && !cacheEmpty;
                if (cacheOk) {
                    parseFile(cacheFile);
                }
                loadFence(FenceLoader.this);
            } catch (Exception e) {
                // Any failure while parsing or requesting is logged and not rethrown, so the task
                // ends without propagating it.
                LocationUtils.errorThrowable("FenceLoader", e);
            }
        }
    };

    /**
     * 拉取围栏数据
     * 按国家存储时，若无法区分所在国家，则取消拉取
     */
    public static void loadFence(FenceLoader loader) {
        // Per-country loaders need a known country, and an empty value or "0" aborts the request;
        // other loaders always pass this check.
        boolean canLoad = !loader.isUserScoped() || !(FileUtils.isEmpty(DeviceConfig.getCountry())
                || "0".equals(DeviceConfig.getCountry()));
        if (!canLoad) {
            return;
        }

        // The loading flag blocks a second request while one is marked in progress.
        if (loader.loading) {
            return;
        }
        loader.loading = true;

        // Loaders that are not per-country send an empty country string.
        String country = loader.isUserScoped() ? DeviceConfig.getCountry(): "";

        // Holding the loader's monitor keeps this submit from interleaving with the synchronized
        // onLocation and registerListener, which also use the pipeline.
        synchronized (loader) {
            if (loader.pipeline != null) {
                loader.pipeline.submit(new FenceLoadRequest(loader, country, "fence.blds"));
            }
        }
    }

    /**
     * 定位回调
     */
    public final synchronized void onLocation(AmapLocation loc) {
        // The latest location is stored on every call, even after preparation, so the load task
        // sees the newest fix.
        lastLocation = loc;
        // Once prepared, or while the directory is empty, no cache file is chosen and no task is
        // submitted.
        if (prepared || FileUtils.isEmpty(getDir())) {
            return;
        }

        if (isUserScoped()) {
            if (!FileUtils.isEmpty(DeviceConfig.getCountry()) && !"0".equals(DeviceConfig.getCountry())) {
                // Per-country caches live at dir/<country>/fence.blds; while the country is
                // unknown, cacheFile stays null and the task is not started, so a later location
                // can retry.
                cacheFile = new File(dir + "/" + DeviceConfig.getCountry(), "fence.blds");
            }
        } else {
            cacheFile = new File(dir, "fence.blds");
        }

        if (cacheFile != null) {
            // 防止重复启动子任务
            prepared = true;
            registerListener();
        }
    }

    /**
     * 重新提交子任务
     */
    public final synchronized void registerListener() {
        // loadTask is unregistered before it is submitted again, so each call starts from a
        // pipeline without a prior registration of it.
        pipeline.unregister(loadTask);
        pipeline.submit(loadTask);
    }
}
