package com.meltavex.owner.api

import http.Body
import http.Field
import http.FormUrlEncoded
import http.GET
import http.Multipart
import http.POST
import http.PartMap
import http.QueryMap

import com.meltavex.owner.bean.OfxFaceDataBean
import com.meltavex.owner.bean.OfxUserInfo
import com.meltavex.owner.model.OldBaseResp

import call.ApiCall

/**
 * Every call except login wraps its payload in OldBaseResp.
 */
interface OldApiService {
    // 登录
    @FormUrlEncoded
    @POST("appcity/login.do")
    fun login(
        @Field("FKEY") FKEY: String,
        @Field("TIMESTAMP") TIMESTAMP: String,
        @Field("MOBILE") MOBILE: String,
        @Field("PASSWORD") PASSWORD: String
    ): ApiCall<OfxUserInfo>

    /**
     * The whole map is sent as the request body.
     */
    @POST("appcity/deleteFace")
    fun delFace(
        @Body params: Map<String, Any>
    ): ApiCall<OldBaseResp<Any>>


    @GET("appcity/faceFileListToLg")
    fun getFaceList(@QueryMap params: Map<String, String>): ApiCall<OldBaseResp<MutableList<OfxFaceDataBean>>>

    /**
     * Each map entry goes out as its own multipart part with a string value.
     */
    @Multipart
    @POST("appcity/addFaceIdentifyToLg")
    fun addFace(@PartMap map: Map<String, String>): ApiCall<OldBaseResp<Any>>

}
