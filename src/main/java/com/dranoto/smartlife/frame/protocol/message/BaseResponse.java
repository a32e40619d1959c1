/*
 * Common reply fields read through Gson. The int result and code stay 0 when the JSON omits them.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("result")
    public int result;

    @SerializedName("tips")
    public String tips;

    @SerializedName("code")
    public int code;

}
