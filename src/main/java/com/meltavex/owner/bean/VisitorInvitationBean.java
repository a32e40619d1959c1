/*
 * Carries one visitor invitation, with all twelve of its fields held as strings, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes the fields in a fixed order.
 * The Parcel constructor, reached through CREATOR, and readFromParcel read them back in exactly
 * that order. The no-argument constructor builds an empty invitation to be filled in by setters.
 */
package com.meltavex.owner.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitorInvitationBean implements Parcelable {

    /**
     * id : 工单id
     * phone : 访客手机号码
     * vs_num : 邀请人数
     * vs_time : 邀请日期
     * vs_hours_num : 邀请时段
     * is_car : 是否有车
     * car_num : 访客车辆车牌号
     * remark : 备注
     * status : 邀请码状态
     * key_id : 一键开门key
     * dj_invite_key : 到家邀请key
     * visitor_name : 邀请名称
     */

    private String id;
    private String phone;
    private String vs_num;
    private String vs_time;
    private String vs_hours_num;
    private String is_car;
    private String car_num;
    private String remark;
    private String status;
    private String key_id;
    private String dj_invite_key;
    private String visitor_name;

    public VisitorInvitationBean() {
    }

    /**
     * Refills an existing instance from a parcel, using the same read order as the Parcel
     * constructor. Any change to field order must be made in writeToParcel, here and in the
     * constructor together. Because every field is a string, a mismatch does not fail; it silently
     * shifts values, for example id receiving the phone number.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.phone = in.readString();
        this.vs_num = in.readString();
        this.vs_time = in.readString();
        this.vs_hours_num = in.readString();
        this.is_car = in.readString();
        this.car_num = in.readString();
        this.remark = in.readString();
        this.status = in.readString();
        this.key_id = in.readString();
        this.dj_invite_key = in.readString();
        this.visitor_name = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout, with id first and visitor_name twelfth.
        // writeString accepts null and readString then returns null, so fields that were never set
        // come back as null after the round trip.
        dest.writeString(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.vs_num);
        dest.writeString(this.vs_time);
        dest.writeString(this.vs_hours_num);
        dest.writeString(this.is_car);
        dest.writeString(this.car_num);
        dest.writeString(this.remark);
        dest.writeString(this.status);
        dest.writeString(this.key_id);
        dest.writeString(this.dj_invite_key);
        dest.writeString(this.visitor_name);
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Reads the twelve strings in write order, so the parcel must be positioned at the start of
     * data written by writeToParcel.
     */
    public VisitorInvitationBean(Parcel in) {
        this.id = in.readString();
        this.phone = in.readString();
        this.vs_num = in.readString();
        this.vs_time = in.readString();
        this.vs_hours_num = in.readString();
        this.is_car = in.readString();
        this.car_num = in.readString();
        this.remark = in.readString();
        this.status = in.readString();
        this.key_id = in.readString();
        this.dj_invite_key = in.readString();
        this.visitor_name = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<VisitorInvitationBean> CREATOR = new Creator<VisitorInvitationBean>() {
        @Override
        public VisitorInvitationBean createFromParcel(Parcel source) {
            return new VisitorInvitationBean(source);
        }

        @Override
        public VisitorInvitationBean[] newArray(int size) {
            return new VisitorInvitationBean[size];
        }
    };

    public String getCar_num() {
        return car_num;
    }

    public String getDj_invite_key() {
        return dj_invite_key;
    }

    public String getId() {
        return id;
    }

    public String getIs_car() {
        return is_car;
    }

    public String getKey_id() {
        return key_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getVisitor_name() {
        return visitor_name;
    }

    public String getVs_hours_num() {
        return vs_hours_num;
    }

    public String getVs_num() {
        return vs_num;
    }

    public String getVs_time() {
        return vs_time;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public void setDj_invite_key(String dj_invite_key) {
        this.dj_invite_key = dj_invite_key;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_car(String is_car) {
        this.is_car = is_car;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVisitor_name(String visitor_name) {
        this.visitor_name = visitor_name;
    }

    public void setVs_hours_num(String vs_hours_num) {
        this.vs_hours_num = vs_hours_num;
    }

    public void setVs_num(String vs_num) {
        this.vs_num = vs_num;
    }

    public void setVs_time(String vs_time) {
        this.vs_time = vs_time;
    }
}
