/*
 * Declares the Retrofit request methods that the app uses to reach its server, plus one default
 * helper that builds a profile-picture upload. Every call goes to one of two paths, app/index or
 * appApi/index. Because so many methods share a path, the operation the server runs depends on the
 * keys and values that callers put in the maps, not on the path itself. The app/index calls mostly
 * send a form-encoded field map. The appApi/index calls put their parameters in a URL query map,
 * and most of their POSTs add form fields or multipart parts. Three methods read the reply body
 * straight into their own type; every other method expects a BaseResponse wrapper.
 */
package com.meltavex.owner.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import com.meltavex.owner.bean.AccountAccessApplyBean;
import com.meltavex.owner.bean.AddressBean;
import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.bean.Banner;
import com.meltavex.owner.bean.ButlerTeamMessageContent;
import com.meltavex.owner.bean.CarNoBean;
import com.meltavex.owner.bean.CurrentBulterInfo;
import com.meltavex.owner.bean.DetailBillBean;
import com.meltavex.owner.bean.DetailsOrdersBean;
import com.meltavex.owner.bean.FaceDataManageBean;
import com.meltavex.owner.bean.HaiKangLanviFenBean;
import com.meltavex.owner.bean.HistoryPropertyFeeBillBean;
import com.meltavex.owner.bean.HousekeeperMessageListBean;
import com.meltavex.owner.bean.InvitedHistoryKeyBean;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.bean.MessageListBean;
import com.meltavex.owner.bean.MyOrderBean;
import com.meltavex.owner.bean.OrderDetailsBean;
import com.meltavex.owner.bean.PermissionBean;
import com.meltavex.owner.bean.ValleNexCommitResultBean;
import com.meltavex.owner.bean.RepositionBean;
import com.meltavex.owner.bean.ServicesAddressBean;
import com.meltavex.owner.bean.ServicesProjectBean;
import com.meltavex.owner.bean.SkuDetailsBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.bean.bill.AdvanceBillBean;
import com.meltavex.owner.bean.bill.InvoiceBillHistory;
import com.meltavex.owner.bean.bill.InvoiceBillTotal;
import com.meltavex.owner.bean.bill.InvoiceRuleUrl;
import com.meltavex.owner.bean.bill.InvoiceTitleBean;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.bean.bill.PropertyBillBean;
import com.meltavex.owner.bean.bill.PropertyRecordBean;
import com.meltavex.owner.bean.homeinfo.HomeInfoBean;
import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.bean.space.Building;
import com.meltavex.owner.bean.space.City;
import com.meltavex.owner.bean.space.House;
import com.meltavex.owner.bean.space.SmallArea;
import com.meltavex.owner.bean.vehicle.ParkingInfoBean;
import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.kt.bean.resp.DecorationService;
import com.meltavex.owner.kt.bean.resp.FitmentConfigResp;
import com.meltavex.owner.kt.bean.resp.FitmentProgressResp;
import com.meltavex.owner.kt.bean.resp.FitmentVoucherResp;
import com.meltavex.owner.kt.bean.resp.PaymentOverviewResp;
import com.meltavex.owner.kt.bean.resp.SaveCompanyResp;
import com.meltavex.owner.kt.bean.resp.UploadFileResp;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.model.response.AddReplyResp;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.model.response.ButlerTeamResp;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Retrofit.create turns this interface into a working client. For that, the Retrofit instance
 * needs an RxJava2 call adapter for the Flowable return types and a converter that can build
 * BaseResponse and the bean types. The paths are relative, so they resolve against that instance's
 * base URL. Each Flowable is cold: every subscription sends a new request, emits one parsed
 * response and completes, or fails with HttpException on a non-2xx status. A map parameter must
 * not be null and must hold no null values; otherwise Retrofit throws IllegalArgumentException
 * while building the request. Non-null values are turned into text by the instance's string
 * converter, which by default calls toString().
 */
public interface ApiService {

    /**
     * 获取版本信息
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<AppUpgradeInfoBean>> getVersionInfo(@FieldMap Map<String, Object> map);

    /**
     * 登录
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<UserInfoBean>> commonRequest(@FieldMap Map<String, Object> map);

    /**
     * 面部识别
     */
    @POST("appApi/index")
    @Multipart
    public Flowable<BaseResponse<Object>> checkFaceInfo(@QueryMap Map<String, String> map, @Part MultipartBody.Part imgFile, @PartMap Map<String, RequestBody> maps);

    /**
     * 退出登录
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> quitLogin(@FieldMap Map<String, Object> map);


    /**
     * 上传二进制文件
     */
    @POST("app/index")
    @Multipart
    public Flowable<BaseResponse<UserInfoBean>> uploadUserImage(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> maps);


    /**
     * 上传多个文件
     */
    @POST("appApi/index")
    @Multipart
    public Flowable<BaseResponse<Object>> uploadMultipleFiles(@QueryMap Map<String, String> queryMap, @Part List<MultipartBody.Part> partList, @PartMap Map<String, RequestBody> maps);


    /**
     * 发送验证码
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> sendSms(@FieldMap Map<String, Object> map);

    /**
     * 手机号校验
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> verityPhone(@FieldMap Map<String, Object> map);

    /**
     * 获取banner数据
     */
    @POST("/app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Banner>> getHomePageBanner(@FieldMap Map<String, Object> map);

    /**
     * 设备号校验
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> verityDevice(@FieldMap Map<String, Object> map);

    /**
     * This is a form POST to app/index. The whole field map becomes the url-encoded body, one
     * key=value pair per entry in the map's iteration order, and an entry left out is simply not
     * sent. Because values are typed Object, an Integer 5 goes out as the text 5 and a Boolean
     * true as true. The Object type argument asks the converter for no particular data shape, so
     * this call parses no typed payload beyond the BaseResponse wrapper. Like the other bare
     * app/index form calls, the request differs from its neighbours only by what the map holds.
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> reset(@FieldMap Map<String, Object> map);

    /**
     * 找回密码
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> findPassword(@FieldMap Map<String, Object> map);

    /**
     * 查询新消息
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<MessageListBean>> messageRequest(@FieldMap Map<String, Object> map);

    /**
     * 更新消息状态
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> updateMessageRequest(@FieldMap Map<String, Object> map);

    /**
     * This is the same kind of form POST to app/index, but the data part of the reply is read as a
     * List of HistoryPropertyFeeBillBean, one bean per array element. Nothing declared here
     * decides whether an empty result comes back as an empty list or as a null data part. That
     * depends on the server reply and the converter, so code that iterates over the result meets
     * both cases through this one signature. Changing the element type changes only how the reply
     * is parsed; the request side is still just the field map.
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<HistoryPropertyFeeBillBean>>> feeBillRequest(@FieldMap Map<String, Object> map);

    /**
     * 提交缴费
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<PayBillBean>> submitPayment(@FieldMap Map<String, Object> map);

    /**
     * 提交缴费结果
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> paymentRequest(@FieldMap Map<String, Object> map);

    @GET("appApi/index")
    public Flowable<BaseResponse<List<VisitorInvitationBean>>> historyRequest(@QueryMap Map<String, Object> map);

    /**
     * 查询账单详情
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<DetailBillBean>> detailRequest(@FieldMap Map<String, Object> map);

    /**
     * 访客邀约提交
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> submitRequest(@FieldMap Map<String, Object> map);

    /**
     * 访客邀约取消
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> cancelRequest(@FieldMap Map<String, Object> map);

    /**
     * 获取家居服务套餐信息
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<ServicesProjectBean>>> getServicesProject(@QueryMap Map<String, Object> map);

    /**
     * 获取套餐详情
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<SkuDetailsBean>> getServicesDetails(@QueryMap Map<String, Object> map);

    /**
     * 获取下单地址和电话
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<ServicesAddressBean>>> getAddress(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> map);

    /**
     * 下单
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<PayBillBean>> createLifeServiceOrder(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> map);

    /**
     * 查询家居服务详情
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<DetailsOrdersBean>> getDetailsOrders(@QueryMap Map<String, Object> map);

    /**
     * 查询订单详情
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<OrderDetailsBean>> getOrderDetails(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> map);

    /**
     * 查询我的订单
     */
    @POST("appApi/index")
    public Flowable<BaseResponse<List<MyOrderBean>>> getMyOrder(@QueryMap Map<String, Object> map);

    /**
     * 保存地址信息
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> saveAddress(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> map);

    /**
     * 删除地址信息
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> delAddressRequest(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> map);

    /**
     * 查询地址信息
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<AddressBean>>> addressRequest(@FieldMap Map<String, Object> map);

    /**
     * 取消订单
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> cancelLyg(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> map);

    /**
     * 车牌号删除
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> delCarNo(@FieldMap Map<String, Object> map);

    /**
     * 车牌号相关添加
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> addCarNo(@FieldMap Map<String, Object> map);

    /**
     * 车牌号列表查询
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<CarNoBean>>> getCarNoList(@FieldMap Map<String, Object> map);

    /**
     * 成员添加
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> accountManagerControl(@FieldMap Map<String, Object> map);

    /**
     * 成员删除
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> delMember(@FieldMap Map<String, Object> map);

    /**
     * 查询成员列表
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<AccountAccessApplyBean>>> getAuthorityList(@FieldMap Map<String, Object> map);

    /**
     * 提交得房信息
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> commitHouseInfo(@FieldMap Map<String, Object> map);

    /**
     * 查询特殊房间信息
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<RepositionBean>>> repositionRequest(@FieldMap Map<String, Object> map);

    /**
     * 获取所有空间数据
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<UserSpaceBean>>> getUserSpaceBean(@QueryMap Map<String, String> map);

    /**
     * 获取 访客钥匙 历史邀请记录
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<InvitedHistoryKeyBean>> getInvitedHistoryKey(@QueryMap Map<String, Object> map);

    /**
     * 提交 访客钥匙 邀请记录
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<VisitorInvitationBean>> submitInvited(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> fieldMap);

    /**
     * Although it is named payment, this is a GET to appApi/index with only a query map. All of
     * its inputs travel in the URL's query string and no body is sent. Its data part is declared
     * as Object, so no typed result is parsed from the reply; only the BaseResponse wrapper is
     * built. Each subscription repeats the identical GET, so subscribing twice to the returned
     * Flowable sends the request twice with the same parameters. Map values that are not strings
     * are converted to text in the same way as the other query-map calls.
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<Object>> payment(@QueryMap Map<String, Object> queryMap);

    /**
     * 取消 访客钥匙 单个邀请项
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> cancelInvited(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> fieldMap);

    /**
     * 租户钥匙查询
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<String>> keyRequest(@FieldMap Map<String, Object> map);

    /**
     * 新租户钥匙查询
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<KeyInfoBean>>> keyRequestNew(@QueryMap Map<String, Object> queryMap);

    /**
     * This is a form POST to app/index whose data part is read as a list of
     * UserCarMonthStandardFeeBean. Like getCarNoList, getHomeInfo and the other app/index form
     * calls, nothing in the signature names the operation, so the map alone decides what the
     * server returns here. The declared element type controls only how each element of the reply
     * array is parsed. If the server sends fields that the bean lacks, the outcome depends on the
     * converter's handling of unknown fields, not on this declaration.
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<UserCarMonthStandardFeeBean>>> getMineCar(@FieldMap Map<String, Object> map);

    /**
     * 获取住宅小区楼栋
     *
     * @param map 请求参数
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<List<Building>> getBuildList(@FieldMap Map<String, Object> map);

    /**
     * 获取所有城市
     *
     * @param map 请求参数
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<City>>> getCityList(@FieldMap Map<String, Object> map);

    /**
     * 获取地址（小区、园区、写字楼、外部名称）
     *
     * @param map 请求参数
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<SmallArea>>> getAreaList(@FieldMap Map<String, Object> map);

    /**
     * 住宅客户获取住宅楼栋已绑定房间
     *
     * @param map 请求参数
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<List<House>> getHouseList(@FieldMap Map<String, Object> map);

    /**
     * 意见反馈
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> submitEvaluationRequest(@FieldMap Map<String, Object> map);

    /**
     * 意见反馈提交
     */
    @POST("app/index")
    @Multipart
    public Flowable<BaseResponse<Object>> commitRecommend(@Part List<MultipartBody.Part> partList,
                                                         @PartMap Map<String, RequestBody> map);

    /**
     * 无图片提交反馈
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> commitRecommendNotImg(@FieldMap Map<String, Object> map);

    /**
     * 租户钥匙初始化
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<HomeInfoBean>> getHomeInfo(@FieldMap Map<String, Object> map);

    /**
     * This is one of three methods here whose reply is not wrapped in BaseResponse. The converter
     * is asked to read the whole body directly as ParkingInfoBean instead of as an envelope with a
     * data part. Any code that unwraps BaseResponse generically therefore cannot be applied to
     * this Flowable, and a change to the envelope type leaves this call untouched. The other two
     * unwrapped calls are getBuildList and getHouseList, and both read the body as a bare list.
     * The request itself is an ordinary app/index form POST built from the field map.
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<ParkingInfoBean> getParkingInfo(@FieldMap Map<String, Object> map);

    /**
     * 查询提交提交评论
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> submitEvaluate(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> map);

    /**
     * 提交订单评价
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> submitEvaluateOrdersRequest(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> map);

    /**
     * 获取权限
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<List<PermissionBean>>> getPermissionList(@FieldMap Map<String, Object> map);

    /**
     * This appApi/index POST is split in two: the query map goes into the URL and the field map
     * into the form body. Retrofit keeps the two apart, so a key put in the wrong map still
     * reaches the server, but in the other place. Both maps are required, and passing null for
     * either throws IllegalArgumentException before anything is sent. cancelLyg, saveAddress and
     * most other appApi form calls use the same split, some typing their maps as String and some
     * as Object. The data part here is left as Object, so no typed result is parsed.
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> orderRefund(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> map);

    /**
     * 查询物业事件列表
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<PropertyActivitiesListBean>> getPropertyActivities(@FieldMap Map<String, Object> map);

    /**
     * 物业事件加读
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> getPropertyAddRead(@FieldMap Map<String, Object> map);

    /**
     * 物业事件提交
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<ValleNexCommitResultBean>> toEventSubmit(@FieldMap Map<String, Object> map);

    /**
     * 问卷提交
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> toSurveySubmit(@FieldMap Map<String, Object> map);

    /**
     * get 获取用户物管费列表
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<PropertyBillBean>> getPropertyBill(@QueryMap Map<String, String> map);

    /**
     * get 获取 缴费方式列表
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<PayChannel>>> getPayment(@QueryMap Map<String, String> map);

    /**
     * get 物管费缴费记录列表
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<PropertyRecordBean>>> getPaymentRecord(@QueryMap Map<String, String> map);

    /**
     * get 发票历史记录
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<InvoiceBillHistory>>> getInvoiceHistory(@QueryMap Map<String, String> map);

    /**
     * get 可开票内容
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<InvoiceBillTotal>>> getInvoiceContent(@QueryMap Map<String, String> map);

    /**
     * get 开票规则url
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<InvoiceRuleUrl>> getInvoiceUrl(@QueryMap Map<String, String> map);

    /**
     * 上传发票抬头
     */
    @POST("appApi/index")
    @Multipart
    public Flowable<BaseResponse<Object>> addInvoiceTitle(@QueryMap Map<String, String> queryMap, @Part List<MultipartBody.Part> partList, @PartMap() Map<String, RequestBody> map);

    /**
     * get 获取发票抬头
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<InvoiceTitleBean>>> getInvoiceTitle(@QueryMap Map<String, String> map);


    /**
     * 发票开票
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> commitInvoice(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 多次物管费预付会话
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<PayBillBean>> createPropertyOrder(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /**
     * get 物管费缴费查询 是否成功
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<Object>> getPrepayRechargeState(@QueryMap Map<String, String> map);

    /**
     * 查询推荐管家
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<ButlerTeamResp>> getButlerTeam(@QueryMap Map<String, String> map);

    /**
     * 查询当前管家信息【服务器】
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<CurrentBulterInfo>> getBulterOneFromServer(@QueryMap Map<String, String> map);

    /**
     * 预约时间选择
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> appointmentTime(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 物管费历史缴费-查询
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<AdvanceBillBean>> getAdvanceBillInfo(@QueryMap Map<String, String> queryMap);

    /**
     * 物管费预付月份查询
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<AdvanceBillBean>> getFeePrepaidMonth(@QueryMap Map<String, String> queryMap);
    /**
     * 管家消息提交（无图片）
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> commitHousekeeperMessageNotImg(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /**
     * 管家消息提交
     */
    @POST("appApi/index")
    @Multipart
    public Flowable<BaseResponse<Object>> commitHousekeeperMessage(@QueryMap Map<String, String> queryMap, @Part List<MultipartBody.Part> filePart, @PartMap Map<String, RequestBody> maps);

    /*
     * 删除消息
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> delHouseMessage(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> fieldMap);

    /*
     * 管家投诉 【服务器】
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> housekeepingComplaint(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 查询管家消息列表 【服务器】
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<HousekeeperMessageListBean>>> getHousekeeperMessageList(@QueryMap Map<String, String> queryMap);

    /*
     * 查询管家消息详情 【服务器】
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<ButlerTeamMessageContent>> getHousekeeperMessageDetails(@QueryMap Map<String, String> queryMap);

    /*
     * 发布管家动态数据
     */
    @POST("appApi/index")
    @Multipart
    public Flowable<BaseResponse<Object>> publishButlerMsg(@QueryMap Map<String, String> queryMap, @Part List<MultipartBody.Part> filePart, @PartMap Map<String, RequestBody> maps);

    /*
     * 发布管家动态数据（无图片）
     */
    @POST("appApi/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<Object>> publishButlerMsgNoImg(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 获取管家信息
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<ButlerTeamResp.TypeList.StaffUserList>> getButlerDetail(@QueryMap Map<String, String> queryMap);

    /*
     * 添加回复数据
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<AddReplyResp>> butlerAddReply(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 查询回复数据
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<ButlerCommentResp>>> getButlerComment(@QueryMap Map<String, String> queryMap);

    /*
     * 提交 数据 点赞 通用型
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> butlerLike(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 点赞回复数据
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> butlerLikeReply(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 删除回复数据
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> butlerDelReply(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 上传文件 服务器
     */
    @POST("appApi/index")
    @Multipart
    public Flowable<BaseResponse<UploadFileResp>> uploadFile(@QueryMap Map<String, String> queryMap, @Part MultipartBody.Part filePart, @PartMap() Map<String, RequestBody> maps);

    /*
     * 查询人脸数据 服务器
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<FaceDataManageBean>>> getFaceManageList(@QueryMap Map<String, String> queryMap);

    /*
     * 删除人脸数据 服务器
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> deleteHaiKangFace(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 上传海康人脸数据
     */
    @POST("appApi/index")
    @Multipart
    public Flowable<BaseResponse<Object>> uploadHaiKangFaceInfo(@QueryMap Map<String, String> queryMap, @Part MultipartBody.Part filePart, @PartMap() Map<String, RequestBody> maps);

    /*
     * 记录开门
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> recordTheOpening(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 获取开门记录
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<HaiKangLanviFenBean>>> getHaiKangFaceList(@QueryMap Map<String, String> queryMap);

    /*
     * 远程开门
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> haiKangFaceOpenDoor(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 购买垃圾袋
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<PayBillBean>> buyWhiteGarbage(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    //==========================================装修进度==================================================//
    /*
     * 新装修订单报备
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<SaveCompanyResp>> saveFitmentCompany(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 获取装修配置信息
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<FitmentConfigResp>> getFitmentConfig(@QueryMap Map<String, Object> queryMap);

    /*
     * 获取装修进度
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<FitmentProgressResp>> getFitmentProgress(@QueryMap Map<String, Object> queryMap);

    /*
     * 获取装修记录
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<List<DecorationService>>> getFitmentRecordList(@QueryMap Map<String, Object> queryMap);

    /*
     * 施工人员通知时
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<Object>> saveFitmentProgress(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 获取装修详情
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<FitmentProgressResp>> getFitmentDetail(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 获取装修物料清单
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<FitmentVoucherResp>> getVoucherData(@QueryMap Map<String, Object> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 提交装修缴费
     */
    @FormUrlEncoded
    @POST("appApi/index")
    public Flowable<BaseResponse<PayBillBean>> submitPayFitment(@QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);

    /*
     * 查询我的资产
     */
    @GET("appApi/index")
    public Flowable<BaseResponse<PaymentOverviewResp>> getMyAssets(@QueryMap Map<String, Object> queryMap);

    /**
     * 通用请求: the action is named by the "A" field and its parameters by "P" (get_user_info
     * answers the user's info).
     */
    @POST("app/index")
    @FormUrlEncoded
    public Flowable<BaseResponse<UserInfoBean>> request(@FieldMap Map<String, Object> map);

    /**
     * 修改头像: the picture goes out as the "File[]" part of uploadUserImage beside the text parts.
     */
    public default Flowable<BaseResponse<UserInfoBean>> editUserInfo(Map<String, RequestBody> maps, File file) {
        // MultipartBody.Part.createFormData names the part File[] and takes the upload filename
        // from file.getName(), which is the last segment of the path. For /sdcard/pic/a.jpg, the
        // part header reads form-data; name="File[]"; filename="a.jpg". RequestBody.create wraps
        // the file without reading it, and the bytes are streamed only when the request is written
        // on subscription. A file moved or deleted before then fails that request with an
        // IOException delivered through the Flowable. A null file throws NullPointerException here
        // at once. Each entry of maps becomes a text part sent alongside the file.
        return uploadUserImage(MultipartBody.Part.createFormData("File[]", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream; charset=ISO-8859-1"), file)), maps);
    }
}
