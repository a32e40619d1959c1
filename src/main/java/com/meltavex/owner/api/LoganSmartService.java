/*
 * Declares the Retrofit endpoints for communities, houses, event types, image upload, event
 * reporting, event lists and details, community spaces, and event evaluation and reminders. Each
 * method returns a Flowable of a BaseResponse envelope, so nothing is sent until a caller
 * subscribes. Values marked @Path fill the braces in the relative URL, and @Body objects go
 * through the converter set on the Retrofit instance.
 */
package com.meltavex.owner.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import com.meltavex.owner.bean.CommunitySpaceModelBean;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.bean.EventDetailsModel;
import com.meltavex.owner.bean.EventListModel;
import com.meltavex.owner.bean.HouseListModelBean;
import com.meltavex.owner.bean.WxEvaluateInfoModel;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.model.EventTypeModel;
import com.meltavex.owner.model.ImagesResponse;
import com.meltavex.owner.model.request.EvaluateWxEventRequest;
import com.meltavex.owner.model.request.EventDetailsRequest;
import com.meltavex.owner.model.request.EventListRequest;
import com.meltavex.owner.model.request.RemindWxEventRequest;
import com.meltavex.owner.model.request.ReportEventRequest;
import com.meltavex.owner.repository.house.GetOrgCommunitySpaceRequest;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import java.util.List;

public interface LoganSmartService {

    /**
     * The phone string fills the {phone} segment, and Retrofit URL-encodes it because the
     * annotation does not set encoded.
     */
    @GET("wxcustomer/getComunityListByPhone/{phone}")
    Flowable<BaseResponse<List<ComunityListModelBean>>> getCommunityListRequest(
            @Path("phone") String phone
    );

    @GET("wxcustomer/getHouseListByPhone/{phone}")
    Flowable<BaseResponse<List<HouseListModelBean>>> getHouseListRequest(
            @Path("phone") String phone
    );

    /**
     * This POST sends no body, so both values travel in the path: the parameter named type fills
     * {code}.
     */
    @POST("sysevent/getDdlThird/{code}/{communityCode}")
    Flowable<BaseResponse<List<EventTypeModel>>> getEventType(
            @Path("code") String type,
            @Path("communityCode") String communityCode
    );

    @Multipart
    @POST("img/postImages")
    Flowable<BaseResponse<List<ImagesResponse>>> updateMultiFiles(
            @Part List<MultipartBody.Part> list
            );

    /**
     * The payload type is Object, so callers can rely only on the BaseResponse envelope.
     */
    @POST("wxcustomer/reportEvent")
    Flowable<BaseResponse<Object>> submit(
            @Body ReportEventRequest params);

    @POST("wxEvent/getPager")
    Flowable<BaseResponse<List<EventListModel>>> getWXEventList(
            @Body EventListRequest param
    );

    @POST("wxEvent/getWxEventInfo")
    Flowable<BaseResponse<EventDetailsModel>> getWxEventInfo(
            @Body  EventDetailsRequest param
    );

    @POST("webdataCenter/getOrgCommunitySpace")
    Flowable<BaseResponse<List<CommunitySpaceModelBean>>> getOrgCommunitySpace(
            @Body  GetOrgCommunitySpaceRequest param
    );

    @POST("wxEvent/evaluateWxEvent")
    Flowable<BaseResponse<Object>> evaluateWxEvent(
            @Body EvaluateWxEventRequest param
    );
    @POST("wxEvent/remindWxEvent")
    Flowable<BaseResponse<Object>> remindWxEvent(
            @Body RemindWxEventRequest param
    );

    /**
     * The int eventId is turned into its decimal string for the path segment.
     */
    @GET("wxEvent/getWxEvaluateInfo/{eventId}")
    Flowable<BaseResponse<WxEvaluateInfoModel>> getWxEvaluateInfo(
            @Path("eventId") int eventId
    );
}
