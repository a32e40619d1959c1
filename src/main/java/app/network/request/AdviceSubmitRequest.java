/*
 * Submits an advice entry made of phone, name, content and community id, plus an optional list of
 * images. shouldFetch always returns true, cache does nothing, loadFromDB returns null and
 * shouldLoadFromCache returns false. callApi builds one map from the platform parameters, the
 * action "A" and the four fields serialized as JSON under "P". The image list then picks the path:
 * an empty list sends that map through commitRecommendNotImg, and a non-empty one turns every
 * entry into a text/plain request body and hands those parts and the images to CallbackDispatcher
 * inside a Flowable.
 */
package app.network.request;

import com.google.gson.Gson;
import com.meltavex.owner.App;
import com.meltavex.owner.adapter.CallbackDispatcher;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ImageCompressor;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import network.NetworkBoundResource;
import rx.SchedulerProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.Flowable;

public final class AdviceSubmitRequest extends NetworkBoundResource<Object,Object> {

    public final UserApiHolder apiHolder;
    public final String phone;
    public final String name;
    public final String content;
    public final String communityId;
    /**
     * Must not be null, because callApi calls size() on it; whether it is empty decides which of
     * the two request paths is taken.
     */
    public final List images;

    @Override
    public final boolean shouldFetch(Object cacheData) {
        return true;
    }

    @Override
    public final void cache(Object data) {

    }

    @Override
    public final Object loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        Map<String, Object> partParams = new HashMap<>();
        // otherParams is a HashMap, so the key order inside the JSON string under "P" is not
        // fixed.
        Map<String, Object> otherParams = new HashMap<>();
        partParams.putAll(ApiHeaders.getPlatformParams());
        // This is put after putAll, so "A", and later "P", replace any key of the same name that
        // getPlatformParams returns.
        partParams.put("A", "set_advice");

        otherParams.put("phone", phone);
        otherParams.put("name", name);
        otherParams.put("content",content);
        otherParams.put("community_id",communityId);

        // Gson leaves out null map values by default, so a null phone, name, content or communityId
        // drops that key from the JSON.
        partParams.put("P", new Gson().toJson(otherParams));
        Map<String, Object> fileParams = new HashMap<>();
        // Example: an empty list skips straight to the else branch and sends partParams as a plain
        // map; a list of two images first wraps every parameter as a text part.
        if (images.size() > 0){
            // every parameter is sent as a plain-text multipart part
            for (Map.Entry<String, Object> entry:partParams.entrySet()){
                String key = entry.getKey();
                // String.valueOf turns a null value into the text "null" instead of throwing.
                String value = String.valueOf(entry.getValue()) ;
                Object requestBody = RequestBody.create(MediaType.parse("text/plain; charset=UTF-8; Content-Transfer-Encoding: 8bit")
                        , value);
                fileParams.put(key,requestBody);
            }
            ImageCompressor imageCompressor = new ImageCompressor(images);
            // The whole list is the single emitted item; CallbackDispatcher receives this request,
            // the text parts and the number 4, and flatMap merges the Flowable it returns.
            Flowable observable = Flowable.just(images).flatMap(new CallbackDispatcher(this,fileParams,4));
            // Schedulers are applied first, and the compressor built from the same list is
            // composed after them.
            return observable.compose(SchedulerProvider.applySchedulers(null))
                    .compose(imageCompressor.transformer());
        }else {
            // Throws ClassCastException if the holder's api is not an ApiService.
            return ((ApiService) apiHolder.api).commitRecommendNotImg(partParams);
        }
    }


    public AdviceSubmitRequest(UserApiHolder apiHolder, App app, String phone, String name, String content, String communityId, List images) {
        super(app);
        this.apiHolder = apiHolder;
        this.phone = phone;
        this.name = name;
        this.content = content;
        this.communityId = communityId;
        this.images = images;
    }
}
