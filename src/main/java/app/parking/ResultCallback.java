/*
 * Bundles small stream callbacks behind one class, with type choosing the behaviour in accept, as
 * a Consumer, and apply, as a Function. The static instances are shared singletons, one per type.
 * Most types only cast their value and drop it, which silently swallows errors or responses. The
 * exceptions are type 0, which toasts a fixed failure text, type 27, which toasts an API error,
 * and type 30, which saves a refreshed user. apply turns an image-list response into a URL list
 * for type 14 and otherwise returns the response's filterData flowable.
 */
package app.parking;

import android.text.TextUtils;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiException;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.model.ImagesResponse;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.ToastUtil;

import app.dialog.DialogUtils.ItemIconProvider;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ResultCallback implements Consumer, ItemIconProvider, Function {
    /**
     * Selects the branch in both accept and apply. Each branch casts to a fixed type, so an
     * instance must be used where that type arrives.
     */
    public final int type;
    /**
     * Every constant is created once at class load and reused. Error types must go in error slots,
     * and types 2, 6, 24 and 30 in success slots, or the cast throws ClassCastException.
     */
    public static final ResultCallback ON_ADD_FAILED = new ResultCallback(0);
    public static final ResultCallback ON_ERROR_IGNORED = new ResultCallback(1);
    public static final ResultCallback ON_RESPONSE_IGNORED = new ResultCallback(2);
    public static final ResultCallback EVENT_TYPES_ERROR = new ResultCallback(3);
    public static final ResultCallback ON_ERROR_FOUR = new ResultCallback(4);
    public static final ResultCallback ON_ERROR_FIVE = new ResultCallback(5);
    public static final ResultCallback MARK_READ_RESPONSE = new ResultCallback(6);
    public static final ResultCallback MARK_READ_ERROR = new ResultCallback(7);
    public static final ResultCallback INVOICE_PERMISSION_ERROR = new ResultCallback(8);
    public static final ResultCallback ON_ERROR_NINE = new ResultCallback(9);
    public static final ResultCallback NO_ITEM_ICON = new ResultCallback(10);
    public static final ResultCallback ON_BOOLEAN_ELEVEN = new ResultCallback(11);
    public static final ResultCallback ON_ERROR_TWELVE = new ResultCallback(12);
    public static final ResultCallback ON_ERROR_THIRTEEN = new ResultCallback(13);
    public static final ResultCallback TO_IMAGE_URLS = new ResultCallback(14);
    public static final ResultCallback UNWRAP_UPLOADED = new ResultCallback(15);
    public static final ResultCallback ON_ERROR_SIXTEEN = new ResultCallback(16);
    public static final ResultCallback UNWRAP_SUBMITTED = new ResultCallback(17);
    public static final ResultCallback ON_ERROR_EIGHTEEN = new ResultCallback(18);
    public static final ResultCallback ON_ERROR_NINETEEN = new ResultCallback(19);
    public static final ResultCallback ON_ERROR_TWENTY = new ResultCallback(20);
    public static final ResultCallback LOCATION_PERMISSION_ERROR = new ResultCallback(21);
    public static final ResultCallback ADDRESS_LIST_ERROR = new ResultCallback(22);
    public static final ResultCallback CITY_LIST_ERROR = new ResultCallback(23);
    public static final ResultCallback ON_RESPONSE_TWENTY_FOUR = new ResultCallback(24);
    public static final ResultCallback ON_ERROR_TWENTY_FIVE = new ResultCallback(25);
    public static final ResultCallback ON_ERROR_TWENTY_SIX = new ResultCallback(26);
    public static final ResultCallback ON_KEY_LIST_ERROR = new ResultCallback(27);
    public static final ResultCallback CANCEL_INVITATION_ERROR = new ResultCallback(28);
    public static final ResultCallback VISITOR_HISTORY_ERROR = new ResultCallback(29);
    /** The splash's refreshed user: stored as the login stores it (type 30); its errors are dropped. */
    public static final ResultCallback USER_INFO_NEXT = new ResultCallback(30);
    /**
     * An alias of the same instance as ON_ERROR_IGNORED, not a new type, so user-info errors are
     * dropped.
     */
    public static final ResultCallback USER_INFO_ERROR = ON_ERROR_IGNORED;

    public ResultCallback(int type) {
        this.type = type;
    }

    @Override // Consumer
    public final void accept(Object t) {
        // Types without their own case, such as 9 and 10, fall to the default and are cast to
        // Throwable.
        switch (this.type) {
            case 0:
                Throwable error = (Throwable) t;
                ToastUtil.showMessageAsync("添加成失败");
                return;
            case 1:
                Throwable th = (Throwable) t;
                return;
            case 2:
                BaseResponse baseResponse = (BaseResponse) t;
                return;
            case 3:
                Throwable th2 = (Throwable) t;
                return;
            case 4:
                Throwable th3 = (Throwable) t;
                return;
            case 5:
                Throwable th4 = (Throwable) t;
                return;
            case 6:
                BaseResponse baseResponse2 = (BaseResponse) t;
                return;
            case 7:
                Throwable th5 = (Throwable) t;
                return;
            case 8:
                Throwable th6 = (Throwable) t;
                return;
            case 11:
                Boolean bool = (Boolean) t;
                return;
            case 12:
                Throwable th9 = (Throwable) t;
                return;
            case 13:
                Throwable th10 = (Throwable) t;
                return;
            case 16:
                Throwable th11 = (Throwable) t;
                return;
            case 18:
                Throwable th13 = (Throwable) t;
                return;
            case 19:
                Throwable th14 = (Throwable) t;
                return;
            case 20:
                Throwable th15 = (Throwable) t;
                return;
            case 21:
                Throwable th16 = (Throwable) t;
                return;
            case 22:
                Throwable it = (Throwable) t;
                return;
            case 23:
                Throwable th17 = (Throwable) t;
                return;
            case 24:
                BaseResponse baseResponse3 = (BaseResponse) t;
                return;
            case 25:
                Throwable it2 = (Throwable) t;
                return;
            case 26:
                Throwable it3 = (Throwable) t;
                return;
            case 27:
                Throwable throwable = (Throwable) t;
                // Only an ApiException is shown, using its info or a fixed fallback when the info
                // is empty. Other throwables are dropped.
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    String info = apiException.getInfo();
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(info) ? "获取钥匙列表失败" : info);
                    return;
                }
                return;
            case 28:
                Throwable th18 = (Throwable) t;
                return;
            case 30: {
                // As UserRequests.fetchUserInfo stores a user: the stored userSpace and versionType stay.
                UserInfoBean newInfo = (UserInfoBean) ((BaseResponse) t).getData();
                UserInfoBean saved = PrefsUtil.Holder.INSTANCE.getPrefObject("KEY_USER_INFO", App.instance.prefs, UserInfoBean.class);
                // A response without data leaves the stored user untouched. The saved copy is read
                // first, but it is unused in that case.
                if (newInfo == null) {
                    return;
                }
                // The saved space replaces whatever the new info carries, but only when the saved
                // one is non-null. An empty saved versionType lets the new one stand.
                if (saved != null && saved.getUserSpace() != null) {
                    newInfo.setUserSpace(saved.getUserSpace());
                }
                if (saved != null && !TextUtils.isEmpty(saved.getVersionType())) {
                    newInfo.setVersionType(saved.getVersionType());
                }
                PrefsUtil.Holder.INSTANCE.putPrefObject("KEY_USER_INFO", newInfo, App.instance.prefs, UserInfoBean.class);
                return;
            }
            default:
                Throwable th19 = (Throwable) t;
                return;
        }
    }

    @Override // Function
    public final Object apply(Object t) {
        switch (this.type) {
            case 14:
                BaseResponse it = (BaseResponse) t;
                List arrayList = new ArrayList();
                // Null data gives an empty list, yet a response is still emitted. Two images give
                // two URL strings in the same order, under the original code and message.
                if (it.getData() != null) {
                    for (ImagesResponse value : (List<ImagesResponse>) it.getData()) {
                        arrayList.add(value.getImageUrl());
                    }
                }
                return Flowable.just(new BaseResponse(it.getCode(), arrayList, it.getMessage(), "0"));
            case 15:
                // Types 15, 17 and any other non-14 value unwrap the response through filterData.
                return ((BaseResponse) t).filterData();
            default:
                return ((BaseResponse) t).filterData();
        }
    }
}
