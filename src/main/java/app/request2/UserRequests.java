/*
 * Fetches user info through the common request endpoint and stores the result. When a response is
 * cached, it is merged with the saved user, saved, and the cookie cache is persisted.
 * fetchUserInfo wraps one call in an anonymous NetworkBoundResource and returns its Flowable. The
 * action under key "A" decides whether versionType is forced and whether event 7 is published.
 */
package app.request2;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.RxBus;

import app.location2.LocationUtils;
import network.NetworkBoundResource;
import io.reactivex.Flowable;
import repository.BaseRepository;

import java.util.Map;

public class UserRequests extends BaseRepository {
    /**
     * Passed to the NetworkBoundResource built in fetchUserInfo.
     */
    public App app;

    public UserRequests(App app) {
        this.app = app;
    }

    // 公共接口请求
    public Flowable<BaseResponse<UserInfoBean>> fetchUserInfo(Map<String, Object> params) {
        return new NetworkBoundResource<UserInfoBean, Object>(app) {

            @Override
            public void cache(UserInfoBean newInfo) {
                //userSpace、versionType 两个字段沿用本地已保存的值
                UserInfoBean hasSaveInfo = LocationUtils.getUserInfo();
                if (hasSaveInfo != null) {
                    if (hasSaveInfo.getUserSpace() != null) {
                        newInfo.setUserSpace(hasSaveInfo.getUserSpace());
                    }
                    if (!TextUtils.isEmpty(hasSaveInfo.getVersionType())) {
                        newInfo.setVersionType(hasSaveInfo.getVersionType());
                    }
                }
                // These actions override the copied value, e.g. a saved versionType of "beta" with
                // A = "user_login" ends as "release".
                if ("user_login".equals(params.get("A")) || "70000".equals(params.get("A"))
                        || "user_change_password".equals(params.get("A"))) {
                    newInfo.setVersionType("release");
                }
                LocationUtils.saveUserInfo(newInfo);
                //修改用户信息后发送通知
                if ("edit_user_info".equals(params.get("A"))) {
                    RxBus.publish(7, true);
                }

                //存服务器返回的用户相关cookie信息
                PrefsUtil.Holder.INSTANCE.putPrefObject("KEY_USER_COOKIES", App.instance.cookieCache, App.instance.prefs, SetCookieCache.class);
            }

            @Override
            public Flowable<BaseResponse<UserInfoBean>> callApi() {
                // The anonymous class captures the params map, so changes made to it before this
                // runs are sent.
                return ((ApiService) UserRequests.this.apiService).commonRequest(params);
            }


            @Override
            public boolean shouldLoadFromCache() {
                return false;
            }

            @Override
            public UserInfoBean loadFromDB() {
                return null;
            }

            // Returns false, unlike the standalone request classes, which return true.
            @Override
            public boolean shouldFetch(UserInfoBean data) {
                return false;
            }
        }.asFlowable();
    }
}
