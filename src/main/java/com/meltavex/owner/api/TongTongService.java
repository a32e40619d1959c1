package com.meltavex.owner.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import com.meltavex.owner.bean.TongTongFaceDataBean;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Each call sends params as URL query parameters and fields as the form-encoded body. Responses
 * are mapped straight to TongTongFaceDataBean, with no BaseResponse wrapper.
 */
public interface TongTongService {

    /**
     * 上传人脸数据
     * @param params query
     * @param fields field
     */
    @FormUrlEncoded
    @POST("addface")
    Flowable<TongTongFaceDataBean> uploadFaceData(
            @QueryMap Map<String, String> params,
            @FieldMap Map<String, String> fields
    );

    /**
     * 获取人脸数据列表
     * @param params query
     * @param fields field
     */
    @FormUrlEncoded
    @POST("facequery")
    Flowable<TongTongFaceDataBean> getFaceDataList(
            @QueryMap Map<String, String> params,
            @FieldMap Map<String, String> fields
    );

    /**
     * 删除人脸
     * @param params query
     * @param fields field
     */
    @FormUrlEncoded
    @POST("delface")
    Flowable<TongTongFaceDataBean> deleteFaceData(
            @QueryMap Map<String, String> params,
            @FieldMap Map<String, String> fields
    );
}
