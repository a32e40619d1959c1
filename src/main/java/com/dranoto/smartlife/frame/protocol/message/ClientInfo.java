/*
 * Describes the calling client inside a request envelope: caller and session ids, the app and its
 * version, the device and its hardware ids, and network and location. Each field maps to the JSON
 * name in its annotation. Boxed fields left null are skipped in default Gson output. The primitive
 * platform is always written.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public final class ClientInfo {
    @SerializedName("caller")
    public String caller;

    @SerializedName("pid")
    public String pid;

    @SerializedName("oid")
    public String oid;

    @SerializedName("thirdparty_id")
    public String thirdpartyId;

    @SerializedName("session")
    public String session;

    @SerializedName("app_id")
    public String appId;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("app_version")
    public String appVersion;

    /**
     * Boxed, so an unset timestamp stays null rather than 0.
     */
    @SerializedName("ts")
    public Long ts;

    @SerializedName("version")
    public String version;

    /**
     * Defaults to 1 and, being primitive, appears in serialized output even when never assigned.
     */
    @SerializedName("platform")
    public int platform = 1;

    @SerializedName("model")
    public String model;

    @SerializedName("resolution")
    public String resolution;

    @SerializedName("rom")
    public String rom;

    @SerializedName("imei")
    public String imei;

    @SerializedName("imsi")
    public String imsi;

    @SerializedName("sn")
    public String sn;

    @SerializedName("mac")
    public String mac;

    @SerializedName("bt_mac")
    public String btMac;

    /**
     * apIp, idfa, idfv and extra are private with no accessors here, so only Gson reflection and
     * toString reach them.
     */
    @SerializedName("ap_ip")
    private String apIp;

    @SerializedName("network")
    public Integer network;

    /**
     * network, latitude, longitude and api are boxed, so an absent value stays null instead of
     * becoming 0.
     */
    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("api")
    public Integer api;

    @SerializedName("idfa")
    private String idfa;

    @SerializedName("idfv")
    private String idfv;

    /**
     * Kept as a raw JsonElement, so whatever JSON value sits under ex round-trips without a fixed
     * type.
     */
    @SerializedName("ex")
    private JsonElement extra;

    /**
     * Prints every field except latitude, longitude and api, under the label TRequestClient, and
     * shows null values as the text null.
     */
    @Override
    public final String toString() {
        return "TRequestClient{" +
                "caller='" + caller + '\'' +
                ", pid='" + pid + '\'' +
                ", oid='" + oid + '\'' +
                ", thirdpartyId='" + thirdpartyId + '\'' +
                ", session='" + session + '\'' +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", ts='" + ts + '\'' +
                ", version='" + version + '\'' +
                ", platform=" + platform +
                ", model='" + model + '\'' +
                ", resolution='" + resolution + '\'' +
                ", rom='" + rom + '\'' +
                ", imei='" + imei + '\'' +
                ", imsi='" + imsi + '\'' +
                ", sn='" + sn + '\'' +
                ", mac='" + mac + '\'' +
                ", btMac='" + btMac + '\'' +
                ", apIP='" + apIp + '\'' +
                ", network=" + network +
                ", idfa='" + idfa + '\'' +
                ", idfv='" + idfv + '\'' +
                ", ex=" + extra +
                '}';
    }
}
