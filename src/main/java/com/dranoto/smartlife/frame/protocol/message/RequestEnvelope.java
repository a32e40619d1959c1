/*
 * Outer object that PacketCodec.encode serializes: request id, data payload, client description,
 * and the signature that encode computes over data and fills in.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RequestEnvelope implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("data")
    public RespBase data;

    @SerializedName("client")
    public ClientInfo client;

    @SerializedName("sign")
    public String sign;


}
