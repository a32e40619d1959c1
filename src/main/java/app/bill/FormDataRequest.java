/*
 * Sends a form made of text fields, file parts and extra parameters. Text values become request
 * bodies, and the file-part map is emitted as a single Flowable item into a RequestDispatcher
 * built with this request, the extras and those bodies. The stream then passes through the shared
 * scheduler transformer and an ImageCompressor transformer built from the file-part keys. Like the
 * other bill requests, it keeps nothing locally and always fetches.
 */
package app.bill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltavex.owner.App;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.ImageCompressor;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callbacks.RequestDispatcher;
import network.NetworkBoundResource;
import io.reactivex.Flowable;
import rx.SchedulerProvider;

public final class FormDataRequest extends NetworkBoundResource<Object, BaseResponse<Object>> {
    public final RequestContext api;
    public final Map extraParams;
    public final Map textParams;
    public final Map fileParts;

    public FormDataRequest(RequestContext api, App a, Map textParams, Map fileParts, Map extra) {
        super(a);
        this.api = api;
        this.extraParams = extra;
        this.textParams = textParams;
        this.fileParts = fileParts;
    }

    @Override
    public final void cache(@NonNull Object item) {

    }

    @NonNull
    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        // every text field is sent as a plain-text request body
        HashMap<String, RequestBody> body = new HashMap<>();
        // Each key must be a String or the cast throws, and values go through String.valueOf, so
        // 12 becomes "12" and a null value becomes the text "null".
        for (Object o : textParams.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            String value = String.valueOf(entry.getValue());
            body.put(key, RequestBody.create(MediaType.parse("text/plain; charset=UTF-8; Content-Transfer-Encoding: 8bit"), value));
        }
        // The key list is copied now, but the map itself is passed by reference to the stream, so
        // later changes to its contents can reach the dispatcher but not the compressor's key
        // list.
        ImageCompressor imageCompressor = new ImageCompressor(new ArrayList<>(fileParts.keySet()));
        return Flowable.just(fileParts).flatMap(new RequestDispatcher(this, extraParams, body)).compose(SchedulerProvider.applySchedulers(null)).compose(imageCompressor.transformer());
    }

    @Nullable
    @Override
    public final Object loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldFetch(@Nullable Object data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }
}
