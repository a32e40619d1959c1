/*
 * Uploads one face image for the current house. callApi builds headers from the common params plus
 * a fixed c_id and the community ID, and sends the house ID as a single plain-text part. It then
 * runs the file through FileUploadTask, RequestDispatcher, the scheduler transform and the
 * compressor's transformer, in that order. Unlike FaceImageUpload, house_id travels as a part
 * rather than a header, there are no caller fields, and both tasks get 4 instead of 3.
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
import io.reactivex.Flowable;

public final class HouseFaceUpload extends NetworkBoundResource<Object, Object> {

    public final FaceRequestHost host;
    public final File file;

    public HouseFaceUpload(FaceRequestHost host, App app, File file) {
        super(app);
        this.host = host;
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
        commonHeader.put("c_id", "60071");
        commonHeader.put("c_communityid", LocationUtils.getPksmallarea());
        Map<String, RequestBody> partMap = new HashMap<>();
        // The house ID is read from LocationUtils each time callApi runs, not when the object is
        // built.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=UTF-8; Content-Transfer-Encoding: 8bit"), LocationUtils.getHouseId());
        partMap.put("house_id", body);
        // FileUploadTask and the final compose share this one compressor instance, built over just
        // this file's path.
        final ImageCompressor compressor = new ImageCompressor(Collections.singletonList(file.getPath()));

        return Flowable.just(file)
                .map(new FileUploadTask(compressor, 4))
                .flatMap(new RequestDispatcher(this, commonHeader, partMap, 4))
                .compose(SchedulerProvider.applySchedulers(null))
                .compose(compressor.transformer());
    }

    @Override
    public final void cache(Object items) {

    }
}
