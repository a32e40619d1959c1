/*
 * Abstract base for loading a named model. It builds a LocationPipeline from
 * SecuritySdk.locationProvider, and load() submits a ModelDownloader to that pipeline unless a
 * download is already marked in progress. Subclasses supply the hooks the downloader calls.
 */
package model;

import app.security.SecuritySdk;

import callbacks.Subscription;

import door.ble.FragmentViewUtils;

import pipeline.LocationConfigProvider;
import pipeline.LocationPipeline;

public abstract class ModelLoader {
    public LocationPipeline fetcher;


    public String modelName = "gnss_cn0_model";
    public String modelUrl = "https://models.example/model/get";
    /**
     * load() sets this and ModelDownloader clears it, possibly from another thread; volatile makes
     * each side see the other's write.
     */
    public volatile boolean loading;

    public ModelLoader(Subscription subscription) {
        LocationConfigProvider AqpInfo = (LocationConfigProvider) SecuritySdk.locationProvider;
        LocationPipeline fetcher = FragmentViewUtils.createFromFactory(AqpInfo, subscription, null);
        this.fetcher = fetcher;
    }

    public final void load() {
        if (!this.loading) {
            this.loading = true;
            this.fetcher.execute(new ModelDownloader(this));
        }
    }

    public abstract void onModelReady(boolean modified, String setting);
    public abstract void prepareAlgorithm();
    public abstract void prepareArea();
}
