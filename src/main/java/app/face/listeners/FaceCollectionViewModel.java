/*
 * Holds the face collection screen's LiveData and starts the supplier-specific face requests.
 * loadFaceData picks a backend from LocationUtils. haikang goes through loadHouseFaces and the
 * repository, and tongtong sends a signed request through tongTongService. ofx calls loadFaceList,
 * which signs through buildCommonParams and md5Sign and uses oldApiService. Each request is added
 * to compositeDisposable and reports through FaceCollectionResultConsumer handlers, which post
 * into the LiveData fields here.
 */
package app.face.listeners;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.api.OldApiService;
import com.meltavex.owner.api.TongTongService;
import com.meltavex.owner.bean.FaceDataManageBean;
import com.meltavex.owner.bean.HaiKangLanviFenBean;
import com.meltavex.owner.bean.OfxFaceDataBean;
import com.meltavex.owner.bean.TongTongFaceDataBean;
import com.meltavex.owner.utils.ApiHeaders;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

import app.base.BaseViewModel;
import app.lanvifen.FaceListRequest;
import app.lanvifen.FaceRequestHost;
import app.location.system.DeviceHelper;
import app.location2.LocationUtils;
import rx.SchedulerProvider;

public final class FaceCollectionViewModel extends BaseViewModel<FaceRequestHost> {

    /**
     * Each LiveData is fed by FaceCollectionResultConsumer handlers, so renaming or retyping one
     * means updating those handlers.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<List<FaceDataManageBean>> faceListData = new MutableLiveData<>();
    public MutableLiveData<Boolean> addFaceResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteFaceResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateFaceResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitFaceResult = new MutableLiveData<>();
    public MutableLiveData<String> uploadErrorMessage = new MutableLiveData<>();
    public MutableLiveData<List<HaiKangLanviFenBean>> lanviFenList = new MutableLiveData<>();
    public MutableLiveData<TongTongFaceDataBean> tongTongFaceData = new MutableLiveData<>();
    public MutableLiveData<TongTongFaceDataBean> tongTongFaceDetail = new MutableLiveData<>();
    public MutableLiveData<TongTongFaceDataBean> tongTongFaceResult = new MutableLiveData<>();
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<List<OfxFaceDataBean>> ofxFaceList = new MutableLiveData<>();

    /**
     * No service is assigned in this class; tongTongService and oldApiService must be set before
     * loadFaceData or loadFaceList uses them.
     */
    public TongTongService tongTongService;
    public OldApiService oldApiService;
    public ApiService apiService;

    public FaceCollectionViewModel() {
        // this instance is never kept
        new MutableLiveData<>();
    }

    /**
     * Builds the signed parameter set that the ofx requests share. FKEY is md5Sign over the phone
     * and the same millisecond timestamp that is sent as TIMESTAMP, so both come from one call.
     */
    public HashMap<String, String> buildCommonParams() {
        HashMap<String, String> paramss = new HashMap<>();
        String unitId = LocationUtils.getHouseId();
        String time = System.currentTimeMillis() + "";
        String mobile = LocationUtils.getPhone();
        String FKEY = md5Sign(mobile + "", time);
        // USERId is empty when no ofx user info is stored.
        String USERId = LocationUtils.getOfxUserInfo() != null ? LocationUtils.getOfxUserInfo().getRid() : "";
        paramss.put("UNITID", unitId);// 房号ID
        paramss.put("FKEY", FKEY);// 签名
        paramss.put("TIMESTAMP", time);// 时间
        paramss.put("MOBILE", mobile);// 手机号
        paramss.put("USERId", USERId);
        return paramss;
    }

    // 获取人像
    public void loadHouseFaces(String c_id,String room_guid){
        HashMap<String,String> map  = new HashMap<>();
        // The common parameters are copied in first, so the three puts below override any matching
        // keys.
        map.putAll(ApiHeaders.getCommonParams());
        map.put("c_id", "60066");
        map.put("c_communityid",c_id);
        map.put("house_id",room_guid);
        // Handler 2 posts the list to faceListData, and handler 3 posts the error to errorMessage.
        compositeDisposable.add(new FaceListRequest(repository,repository.app,map).asFlowable()
                .compose(SchedulerProvider.applyLoading(showLoading))
                .subscribe(
                        new FaceCollectionResultConsumer(this,2),
                        new FaceCollectionResultConsumer(this,3),
                        Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE
                )
        );
    }


    /**
     * Reloads the face list of the member (personCode, also the face code) from the community's
     * face supplier, as the face data screen first loaded it.
     */
    public void loadFaceData(String projectCode, String personCode) {
        // A supplier other than these three starts no request.
        switch (LocationUtils.getDjcompanySupplier()) {
            case "haikang":
                // The haikang branch ignores both arguments and uses LocationUtils.getPksmallarea
                // and getHouseId instead.
                loadHouseFaces(LocationUtils.getPksmallarea(), LocationUtils.getHouseId());
                break;
            case "tongtong":
                JSONObject param = new JSONObject();
                try {
                    param.put("projectCode", projectCode);
                    param.put("personCode", personCode);
                    // faceCode takes the same value as personCode.
                    param.put("faceCode", personCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("appID", "YOUR_APP_ID");
                map.put("version", "1.0");
                map.put("timestamp", "" + System.currentTimeMillis());
                map.put("data", param.toString());
                // The signature covers data, which is then taken out of the query map and sent
                // only in the body.
                map.put("sign", DeviceHelper.signParams(map));
                map.remove("data");
                HashMap<String, String> fields = new HashMap<>();
                fields.put("data", param.toString());
                // Handler 6 posts the detail to tongTongFaceDetail, and handler 7 posts null on
                // error.
                compositeDisposable.add(tongTongService.getFaceDataList(map, fields)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(SchedulerProvider.apply(showLoading))
                        .subscribe(new FaceCollectionResultConsumer(this, 6), new FaceCollectionResultConsumer(this, 7),
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                break;
            case "ofx":
                loadFaceList();
                break;
        }
    }

    /**
     * Returns the MD5 of mobile, dateTime and a fixed salt joined and encoded as UTF-8, turned to
     * hex by DeviceHelper.bytesToHex. A null mobile becomes empty, and any exception leaves the
     * result null.
     */
    public String md5Sign(String mobile, String dateTime) {
        String result = null;
        String md = "YOUR_SIGN_SALT";
        if (mobile == null) {
            mobile = "";
        }
        // For example, mobile 139 and time 42 hash the text 13942 followed by the salt.
        String exchangeText = mobile + dateTime + md;
        String str = new String(exchangeText);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(str.getBytes("utf-8"));
            result = DeviceHelper.bytesToHex(digest);
        } catch (Exception e) {
        }

        return result;
    }

    // 人脸列表
    public void loadFaceList() {
        HashMap<String, String> paramss = buildCommonParams();
        paramss.put("COMMUNITYID", LocationUtils.getPksmallarea());// 小区ID
        // Handler 24 posts the parsed list, and handler 25 falls through to the consumer's
        // default, which posts an empty list.
        compositeDisposable.add(oldApiService.getFaceList(paramss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.applyLoading(showLoading))
                .subscribe(new FaceCollectionResultConsumer(this, 24), new FaceCollectionResultConsumer(this, 25),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
