/*
 * Uploads a new avatar file with an edit_user_info request, then merges only the returned head
 * picture into the locally saved user. callApi turns each text parameter into a plain-text part
 * and sends the parts with the file. cache saves the picture, replaces the image loader's uuid and
 * publishes event 7.
 */
package app.request2;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.RxBus;

import app.location2.LocationUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import network.NetworkBoundResource;
import rx.SchedulerProvider;
import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UploadAvatarRequest extends NetworkBoundResource<UserInfoBean, Object> {
    public final File file;
    public final UserRequests owner;

    public UploadAvatarRequest(UserRequests owner, App app, File file) {
        super(app);
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void cache(UserInfoBean newInfo) {

        // Only head_pic is copied; every other saved field stays as stored, and a saved user must
        // already exist.
        UserInfoBean localInfo = LocationUtils.getUserInfo();
        localInfo.setHead_pic(newInfo.getHead_pic());
        LocationUtils.saveUserInfo(localInfo);
        // A new random uuid is set on ImageLoader every time an avatar result is cached.
        ImageLoader.uuid = UUID.randomUUID().toString();
        RxBus.publish(7, true);
    }

    @Override
    public Flowable<BaseResponse<UserInfoBean>> callApi() {

        Map<String, Object> params = new HashMap<>();
        // Platform params go in first, so the A and P entries below replace any same keys.
        params.putAll(ApiHeaders.getPlatformParams());
        params.put("A", "edit_user_info");
        params.put("P", "{}");

        Map<String, RequestBody> map = new HashMap<>();
        for (Map.Entry<String, Object> obj : params.entrySet()) {
            String key = obj.getKey();
            // String.valueOf makes every value text, e.g. 12 becomes "12" and null becomes "null".
            String value = String.valueOf(obj.getValue());
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=UTF-8; Content-Transfer-Encoding: 8bit"), value);
            map.put(key, requestBody);
        }

        // The file is passed as is with the text parts, and the call is subscribed on the io
        // scheduler.
        return Flowable.just(file)
                .flatMap(ff -> ((ApiService) owner.apiService).editUserInfo(map, ff))
                .subscribeOn(SchedulerProvider.io());

    }


    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public Object loadFromDB() {
        return null;
    }


    @Override
    public boolean shouldFetch(UserInfoBean data) {
        return true;
    }
}
