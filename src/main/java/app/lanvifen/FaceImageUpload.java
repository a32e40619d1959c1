/*
 * Sends one face image file to the server together with caller-supplied text fields. callApi
 * merges the common API params with a fixed c_id and the current community and house IDs into a
 * header map. It then wraps each entry of parts as a plain-text RequestBody and pushes the file
 * through FileUploadTask, which gets the compressor, and RequestDispatcher, which gets both maps.
 * The other overrides want a fetch for any data, decline the cache and local read, and store
 * nothing.
 */
package app.lanvifen;

import com.meltavex.owner.App;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ImageCompressor;

import app.callbacks.FileUploadTask;
import app.callbacks.RequestDispatcher;
import app.location2.LocationUtils;
import network.NetworkBoundResource;
import rx.SchedulerProvider;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import io.reactivex.Flowable;

public final class FaceImageUpload extends NetworkBoundResource<Object, Object> {

    public final FaceRequestHost host;
    /**
     * Raw map of extra form fields. Each key must be a String or the cast in callApi throws
     * ClassCastException, and each value is sent as its String.valueOf text, so a null value
     * becomes the text "null".
     */
    public final Map parts;
    public final File file;

    public FaceImageUpload(FaceRequestHost host, App app, Map parts, File file) {
        super(app);
        this.host = host;
        this.parts = parts;
        this.file = file;
    }

    @Override
    public final boolean shouldFetch(Object data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Object loadFromDB() {
        return null;
    }

    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        Map<String, String> commonHeader = new HashMap<>();
        commonHeader.putAll(ApiHeaders.getCommonParams());
        // These puts come after putAll, so they replace any same-named keys that the common params
        // already held.
        commonHeader.put("c_id", "60065");
        commonHeader.put("c_communityid", LocationUtils.getPksmallarea());
        commonHeader.put("house_id", LocationUtils.getHouseId());
        Map<String, RequestBody> partMap = new HashMap<>();
        for (Map.Entry next : (Set<Map.Entry>) parts.entrySet()) {
            String key = (String) next.getKey();
            String val = String.valueOf(next.getValue());
            RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=UTF-8; Content-Transfer-Encoding: 8bit"), val);
            partMap.put(key, body);
        }
        // One compressor over a one-element list holding this file's path; the same instance goes
        // to the map step and to the last compose.
        final ImageCompressor compressor = new ImageCompressor(Collections.singletonList(file.getPath()));

        // Order matters: FileUploadTask maps the file, RequestDispatcher expands that result into
        // the response stream, schedulers are applied with a null argument, and the compressor's
        // transformer wraps the whole chain last.
        return Flowable.just(file)
                .map(new FileUploadTask(compressor, 3))
                .flatMap(new RequestDispatcher(this, commonHeader, partMap, 3))
                .compose(SchedulerProvider.applySchedulers(null))
                .compose(compressor.transformer());
    }

    @Override
    public final void cache(Object items) {

    }
}
