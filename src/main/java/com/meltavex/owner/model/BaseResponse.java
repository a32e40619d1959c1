/*
 * Generic envelope for server replies that carries a code, payload, message, status and total
 * count, which Gson can read from several field spellings. filterData turns the envelope into an
 * RxJava Flowable. The Flowable either emits the response itself or fails with an ApiException
 * built from the message and code, so a chained stream sees only accepted replies in onNext.
 */
package com.meltavex.owner.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.meltavex.owner.api.ApiException;

import io.reactivex.Flowable;

public class BaseResponse<T> {
    /**
     * Gson reads this from either "code" or "ErrorCode"; the other fields use the same
     * alternate-name scheme, so one class can parse replies shaped in different ways.
     */
    @SerializedName(alternate = {"ErrorCode"}, value = "code")
    private int code;
    @SerializedName(alternate = {"Data", "dataEntity"}, value = "data")
    private T data;
    @SerializedName(alternate = {"msg", "Message"}, value = "message")
    private String message;
    @SerializedName(alternate = {"Status"}, value = "status")
    private String status;
    /**
     * Left at 0 by the four-argument constructor.
     */
    @SerializedName("totalCount")
    private int totalCount;

    public BaseResponse(int code, T data, String message, String status) {
        this.code = code;
        this.data = data;
        this.message = message;
        this.status = status;
    }

    public BaseResponse(int code, T data, String message, String status, int totalCount) {
        this.code = code;
        this.data = data;
        this.message = message;
        this.status = status;
        this.totalCount = totalCount;
    }

    public Flowable<BaseResponse<T>> filterData() {
        Log.d("test", "filterData code= " + this.code + " status=" + this.status + " message=" + this.message);
        // A reply fails only when all three checks miss: status is not "success" (case ignored),
        // message is not "success", and code is neither 0 nor 200. Example: status "error",
        // message "ok" and code 500 fails, while the same reply with code 200 passes.
        if ((TextUtils.isEmpty(this.status) || !this.status.equalsIgnoreCase("success")) && ((TextUtils.isEmpty(this.message) || !this.message.equalsIgnoreCase("success")) && this.code != 0 && this.code != 200)) {
            return Flowable.error(new ApiException(this.message, this.code));
        }
        return Flowable.just(this);
    }

    public int getCode() {
        return this.code;
    }

    public T getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
