/*
 * Declares the older server endpoints as a Retrofit interface whose calls return RxJava Flowables.
 * Login posts form fields, face deletion sends a map as the request body, the face list is fetched
 * with query parameters, and adding a face posts string parts as multipart.
 */
package com.meltavex.owner.api

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

import com.meltavex.owner.bean.OfxFaceDataBean
import com.meltavex.owner.bean.OfxUserInfo
import com.meltavex.owner.model.OldBaseResp

import io.reactivex.Flowable

interface OldApiService {
    // 登录
    @FormUrlEncoded
    @POST("appcity/login.do")
    fun login(
        @Field("FKEY") FKEY: String,
        @Field("TIMESTAMP") TIMESTAMP: String,
        @Field("MOBILE") MOBILE: String,
        @Field("PASSWORD") PASSWORD: String
    ): Flowable<OfxUserInfo>

    /**
     * The map is sent as the body through the Retrofit converter, not as form fields.
     */
    @POST("appcity/deleteFace")
    fun delFace(
        @Body params: Map<String, Any>
    ): Flowable<OldBaseResp<Any>>


    @GET("appcity/faceFileListToLg")
    fun getFaceList(@QueryMap params: Map<String, String>): Flowable<OldBaseResp<MutableList<OfxFaceDataBean>>>

    /**
     * Each map entry becomes one multipart part named by its key.
     */
    @Multipart
    @POST("appcity/addFaceIdentifyToLg")
    fun addFace(@PartMap map: Map<String, String>): Flowable<OldBaseResp<Any>>

}
