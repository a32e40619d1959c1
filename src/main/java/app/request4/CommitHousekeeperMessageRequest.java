/*
 * Sends a title, content and image list to ApiService as a housekeeper message. callApi fills
 * params with the common parameters, a community id and a fixed c_id, and fills fields with
 * identifiers from LocationUtils plus the content and title. Without images, both maps go to
 * commitHousekeeperMessageNotImg. With images, the fields become text parts and the list passes
 * through FileUploadTask and RequestDispatcher, with the schedulers and the compressor's
 * transformer composed on the result.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ImageCompressor;

import app.callbacks.FileUploadTask;
import app.callbacks.RequestDispatcher;
import app.location2.LocationUtils;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import network.NetworkBoundResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import rx.SchedulerProvider;

public final class CommitHousekeeperMessageRequest extends NetworkBoundResource<Object, Object> {
    public final List images;
    public final String content;
    public final RequestContext context;
    public final String title;

    public CommitHousekeeperMessageRequest(RequestContext requestContext, App app, String content, String title, List images) {
        super(app);
        this.context = requestContext;
        this.content = content;
        this.title = title;
        this.images = images;
    }

    @Override
    public void cache(Object data) {
    }

    @Override
    public Object loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<Object>> callApi() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> fields = new HashMap<>();
        params.putAll(ApiHeaders.getCommonParams());
        // These puts come after putAll, so they replace any c_communityid or c_id that the common
        // params already hold.
        params.put("c_communityid", LocationUtils.getPksmallarea());
        params.put("c_id", "60012");
        fields.put("imei", LocationUtils.getUserUuid());
        fields.put("building_id", LocationUtils.getBuddingId());
        fields.put("source_house_id", LocationUtils.getHouseId());
        fields.put("content", this.content);
        fields.put("title", this.title);
        HashMap parts = new HashMap();
        // An empty list takes the plain call; a null images list throws NullPointerException here.
        if (this.images.size() <= 0) {
            return ((ApiService) this.context.apiService).commitHousekeeperMessageNotImg(params, fields);
        }
        // With images, every field is sent as a text part next to the compressed image files
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            parts.put(key, RequestBody.create(MediaType.parse("text/plain; charset=UTF-8; Content-Transfer-Encoding: 8bit"), value));
        }
        // This one compressor instance is handed to FileUploadTask and also supplies the final
        // transformer, so both stages work on the same compressor built from this.images.
        ImageCompressor imageCompressor = new ImageCompressor(this.images);
        return Flowable.just(this.images).map(new FileUploadTask(imageCompressor, 2)).flatMap(new RequestDispatcher(this, params, parts, 1)).compose(SchedulerProvider.applySchedulers(null)).compose(imageCompressor.transformer());
    }

    @Override
    public boolean shouldFetch(Object data) {
        return true;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
