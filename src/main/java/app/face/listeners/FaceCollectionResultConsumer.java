/*
 * Routes RxJava results into FaceCollectionViewModel LiveData, with one instance per subscribe
 * slot and the handler number choosing which LiveData gets the value. Success handlers post data
 * or TRUE. Error handlers post a message through AppUtils.postErrorMessage, or post null or an
 * empty list. A response code of "101" counts as success. Handler 4 also saves fetched user info
 * and starts loadFaceList, whose results come back through handlers 24 and 25.
 */
package app.face.listeners;

import com.meltavex.owner.api.ApiException;
import com.meltavex.owner.bean.OfxUserInfo;
import com.meltavex.owner.bean.TongTongFaceDataBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.model.OldBaseResp;
import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

import app.location2.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public final class FaceCollectionResultConsumer implements Consumer {

    /**
     * Handlers 0 to 24 are listed below; any other number, including 25 from loadFaceList, posts
     * an empty face list.
     */
    public final int handler;

    public FaceCollectionResultConsumer(FaceCollectionViewModel manager, int handler) {
        this.handler = handler;
        this.binder = manager;
    }

    public final FaceCollectionViewModel binder;

    @Override
    public void accept(Object baseResponse) {
        FaceCollectionViewModel viewModel = this.binder;
        switch (this.handler) {
            case 0: {
                BaseResponse response = (BaseResponse) baseResponse;
                // A null data payload posts nothing, so observers keep their last value.
                if (response.getData() != null) {
                    viewModel.lanviFenList.postValue((List) response.getData());
                }
                return;
            }
            case 1:
                // Handler 1 sends errors to uploadErrorMessage, handler 3 to errorMessage, and the
                // other error handlers to messageLiveData.
                AppUtils.postErrorMessage((Throwable) baseResponse, viewModel.uploadErrorMessage);
                return;
            case 2: {
                BaseResponse response = (BaseResponse) baseResponse;
                if (response.getData() != null) {
                    viewModel.faceListData.postValue((List) response.getData());
                }
                return;
            }
            case 3:
                AppUtils.postErrorMessage((Throwable) baseResponse, viewModel.errorMessage);
                return;
            case 4: {
                OfxUserInfo info = (OfxUserInfo) baseResponse;
                // Any other code leaves the stored user info untouched and loads nothing.
                if ("101".equals(info.getCode())) {
                    UserInfoBean bean = LocationUtils.getUserInfo();
                    bean.setOfxUserInfo(info);
                    LocationUtils.saveUserInfo(bean);
                    viewModel.loadFaceList();
                }
                return;
            }
            // Handler 5 is an error slot that clears the ofx list instead of reporting the error.
            case 5:
                viewModel.ofxFaceList.postValue(new ArrayList<>());
                return;
            case 6:
                viewModel.tongTongFaceDetail.postValue((TongTongFaceDataBean) baseResponse);
                return;
            case 7:
                // Null tells observers that the tongtong detail request failed.
                viewModel.tongTongFaceDetail.postValue(null);
                return;
            // Handlers 8, 10, 12 and 16 ignore the value and only post TRUE.
            case 8:
                viewModel.submitFaceResult.postValue(Boolean.TRUE);
                return;
            case 9:
                AppUtils.postErrorMessage((Throwable) baseResponse, viewModel.messageLiveData);
                return;
            case 10:
                viewModel.addFaceResult.postValue(Boolean.TRUE);
                return;
            case 11:
                AppUtils.postErrorMessage((Throwable) baseResponse, viewModel.messageLiveData);
                return;
            case 12:
                viewModel.deleteFaceResult.postValue(Boolean.TRUE);
                return;
            case 13:
                AppUtils.postErrorMessage((Throwable) baseResponse, viewModel.messageLiveData);
                return;
            case 14:
                viewModel.tongTongFaceData.postValue((TongTongFaceDataBean) baseResponse);
                return;
            case 15:
                viewModel.tongTongFaceData.postValue(null);
                return;
            case 16:
                viewModel.updateFaceResult.postValue(Boolean.TRUE);
                return;
            case 17:
                AppUtils.postErrorMessage((Throwable) baseResponse, viewModel.messageLiveData);
                return;
            case 18: {
                OldBaseResp resp = (OldBaseResp) baseResponse;
                // A null response or any code other than 101 counts as a failed delete.
                if (resp != null && "101".equals(resp.getCode())) {
                    viewModel.messageLiveData.postValue("删除成功");
                } else {
                    viewModel.messageLiveData.postValue("删除失败");
                }
                return;
            }
            case 19:
                viewModel.messageLiveData.postValue("删除失败");
                return;
            case 20:
                viewModel.tongTongFaceResult.postValue((TongTongFaceDataBean) baseResponse);
                return;
            case 21:
                viewModel.tongTongFaceResult.postValue(null);
                return;
            case 22: {
                OldBaseResp resp = (OldBaseResp) baseResponse;
                if (resp != null && "101".equals(resp.getCode())) {
                    viewModel.messageLiveData.postValue("已提交，正在审核");
                } else {
                    // A non-null response shows its own message; only a null response uses the
                    // fixed text.
                    viewModel.messageLiveData.postValue(resp != null ? resp.getMsg() : "添加人脸失败");
                }
                return;
            }
            case 23:
                viewModel.messageLiveData.postValue("添加人脸失败");
                return;
            case 24: {
                OldBaseResp resp = (OldBaseResp) baseResponse;
                if (resp != null) {
                    if ("101".equals(resp.getCode())) {
                        // Only code 101 with a non-empty list posts data. A non-101 code also
                        // posts its message as an ApiException with code -1. Every path except the
                        // data one ends with an empty list.
                        List data = (List) resp.getData();
                        if (data != null && !data.isEmpty()) {
                            viewModel.ofxFaceList.postValue(data);
                            return;
                        }
                    } else {
                        AppUtils.postErrorMessage(new ApiException(resp.getMsg(), -1), viewModel.messageLiveData);
                    }
                }
                viewModel.ofxFaceList.postValue(new ArrayList<>());
                return;
            }
        }

        // Falling through to here posts an empty list, so the ofx list observer gets a value even
        // from an error slot.
        viewModel.ofxFaceList.postValue(new ArrayList<>());
    }
}
