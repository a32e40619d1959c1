/*
 * Holds one vehicle's parking record for a house: plate, carport, begin and end times, a monthly
 * card fee, a lock status string, and the company and area codes it belongs to. It is a plain
 * holder with getters and setters and no other logic.
 */
package com.meltavex.owner.bean;

/**
 * 车辆信息
 */

public class VehicleBean {

    private String smallareacode;
    private String car_num;
    private String pksmallarea;
    private String begin_time;
    /**
     * A float, so fee amounts are kept in binary floating point, and some decimal values such as
     * 0.1 are not stored exactly.
     */
    private float month_card_standard_fees;
    private String house_id;
    private String end_time;
    private String lock_status;//1 锁定 0 开启
    private String carport;
    /**
     * id is public, so it can be read or written directly as well as through getId and setId; both
     * paths touch the same field.
     */
    public String id;
    private String pkcorp;

    public String getBegin_time() {
        return begin_time;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getCarport() {
        return carport;
    }

    /**
     * getCommunity_code and setCommunity_code are a second name for smallareacode, not a separate
     * field, so setting either name changes what both getters return.
     */
    public String getCommunity_code() {
        return smallareacode;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getId() {
        return id;
    }

    public String getLock_status() {
        return lock_status;
    }

    public float getMonth_card_standard_fees() {
        return month_card_standard_fees;
    }

    public String getPkcorp() {
        return pkcorp;
    }

    public String getPksmallarea() {
        return pksmallarea;
    }

    public String getSmallareacode() {
        return smallareacode;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public void setCarport(String carport) {
        this.carport = carport;
    }

    public void setCommunity_code(String smallareacode) {
        this.smallareacode = smallareacode;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLock_status(String lock_status) {
        this.lock_status = lock_status;
    }

    public void setMonth_card_standard_fees(float month_card_standard_fees) {
        this.month_card_standard_fees = month_card_standard_fees;
    }

    public void setPkcorp(String pkcorp) {
        this.pkcorp = pkcorp;
    }

    public void setPksmallarea(String pksmallarea) {
        this.pksmallarea = pksmallarea;
    }

    public void setSmallareacode(String smallareacode) {
        this.smallareacode = smallareacode;
    }
}
