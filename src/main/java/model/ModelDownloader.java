/*
 * Fetches a model description for its loader as a task handed to the loader's pipeline. It builds
 * a JSON body holding device details, the model name and the version saved from the last download,
 * then posts it. On a usable response it saves the new version and passes the model setting to the
 * loader's onModelReady. The loader's loading flag, set by load(), is cleared at the end of the
 * response callback or when building or posting throws, which lets load() start again.
 */
package model;

import app.device.info.DeviceConfig;
import app.location.system.DeviceHelper;
import app.location2.LocationUtils;
import app.security.SecuritySdk;
import http.HttpCallback;
import app.util.HttpRequest;
import app.util.HttpResponse;

import com.meltavex.filelock.ModelResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ModelDownloader implements Runnable {
    public final ModelLoader loader;
    /**
     * The only constructor sets this to false, so every run reads the saved version.
     */
    public final boolean useCache;

    public ModelDownloader(ModelLoader loader) {
        this.loader = loader;
        useCache = false;
    }

    @Override
    public final void run() {
        try {
            HttpRequest request = new HttpRequest();
            request.setHeader("Content-Type", "application/octet-stream");
            request.prepare();
            request.url = this.loader.modelUrl;
            // Device and app identity fields, sent under the key common.
            JSONObject o = new JSONObject();
            o.put("adiu", DeviceConfig.getAdiu());
            o.put("oaid", DeviceConfig.getOaid());
            o.put("diu", DeviceConfig.getUserId());
            o.put("utdid", DeviceConfig.getTrackingId());
            o.put("gaid", DeviceConfig.getGaid());
            o.put("model", DeviceConfig.getModel());
            o.put("brand", DeviceConfig.getBrand());
            o.put("osVer", DeviceConfig.getSdkInt());
            o.put("productVer", DeviceConfig.getAppKey());
            o.put("productName", DeviceConfig.getServiceType());
            o.put("adcode", DeviceConfig.getCountry());
            JSONObject al = new JSONObject();
            al.put("name", this.loader.modelName);
            al.put("version", "1.0.00");
            JSONArray als = new JSONArray();
            als.put(al);

            // The modelVersionList entry carries the saved version, and the response's
            // isUnmodified flag later decides whether that saved value is replaced.
            JSONObject ad = new JSONObject();
            ad.put("algName", this.loader.modelName);
            String version = "";
            if (!this.useCache) {
                // The key is model_eTag_ plus the model name, with an empty default until a
                // download has stored a version.
                version = DeviceHelper.getConfigValue("model_eTag_" + loader.modelName, "");
            }
            ad.put("version", version);

            JSONArray ads = new JSONArray();
            ads.put(ad);
            JSONObject ar = new JSONObject();
            this.loader.prepareAlgorithm();
            ar.put("id", 0);
            ar.put("modelVersionList", ads);

            JSONArray ars = new JSONArray();
            ars.put(ar);
            JSONObject data = new JSONObject();
            data.put("license", "YOUR_LICENSE_KEY");
            data.put("common", o);
            data.put("algorithmList", als);
            this.loader.prepareArea();
            data.put("areaLevel", 3);
            data.put("areaList", ars);
            // String.getBytes() with no argument encodes with the platform default charset.
            request.body = data.toString().getBytes();

            SecuritySdk.getHttpClient().post(request, new HttpCallback.Callback() {
                @Override
                public final void onResponse(HttpResponse response, HttpRequest request) {
                    LocationUtils.info("ModelLoader", new StringBuilder("model download response:").append(response == null ? "no res" : response.statusCode).toString());
                    // Only an HTTP 200 with a body is parsed; any other reply goes straight to
                    // clearing the loading flag.
                    if (response != null && response.body != null && response.statusCode == 200) {
                        try {
                            ModelResponse modelResponse = ModelResponse.parse(response.body);
                            // These three checks, in this order, guard the
                            // getAlgorithm(0).getModel(0) calls below: the reply code must be 200,
                            // at least one algorithm must be listed, and the first algorithm must
                            // hold a model.
                            if (modelResponse.getCode() != 200) {
                                LocationUtils.error("ModelLoader", "model info error：" + modelResponse.getCode() + "," + modelResponse.getMessage());
                            } else if (modelResponse.getAlgorithmCount() <= 0) {
                                LocationUtils.error("ModelLoader", "model algorithm is 0");
                            } else if (modelResponse.getAlgorithm(0).getModelCount() <= 0) {
                                LocationUtils.error("ModelLoader", "model data is 0");
                            } else {

                                // Only the first model of the first algorithm is used.
                                long version = modelResponse.getAlgorithm(0).getModel(0).getVersion();
                                boolean isModifed = !modelResponse.getAlgorithm(0).getModel(0).isUnmodified();
                                String setting = modelResponse.getAlgorithm(0).getModel(0).getSetting();
                                LocationUtils.info("ModelLoader", "model ready to load. isModified:" + isModifed + ", setting:" + setting + ", version:" + version);

                                // The version is saved only when it changed; for example, a
                                // modified reply with version 12 stores "12", which the next run
                                // sends back.
                                if (isModifed) {
                                    DeviceHelper.putConfigValue("model_eTag_" + loader.modelName, "" + version);
                                }
                                loader.onModelReady(isModifed, setting);
                            }
                        } catch (Throwable e) {
                            // Failures while parsing or inside onModelReady are logged, and the
                            // flag is still cleared below.
                            LocationUtils.errorThrowable("ModelLoader", e);
                        }
                    }
                    ModelDownloader.this.loader.loading = false;
                }
            });
        } catch (Throwable e) {
            // The flag is cleared here too, so an exception while building the body or calling
            // post does not leave loading set.
            this.loader.loading = false;
            LocationUtils.errorThrowable("ModelLoader", e);
        }
    }

}
