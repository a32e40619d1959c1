/*
 * Holds the data for one community home page: a community name, notice, banner and vehicle lists,
 * one UserSpace, a background string, two link strings, image pairs for door-opening and payment
 * results, two permission flags and a service phone number. Every member is a private field with a
 * plain getter and setter. Whoever builds the object fills it, and readers take the fields one by
 * one. The two flags and the phone start at defaults, and every other field stays null until its
 * setter runs.
 */
package com.meltavex.model.homepage;

import com.meltavex.model.notice.Notice;
import com.meltavex.model.space.UserSpace;
import com.meltavex.model.vehicle.Vehicle;

import java.util.ArrayList;

public class HomePage {

    /**
     * Values for user_bind_status and keys_accredit_status: 1 means allowed and 2 means not
     * allowed.
     */
    public static final int STATUS_ALLOW = 1;
    public static final int STATUS_NOT_ALLOW = 2;
    /**
     * Initial value of center_phone, kept until setCenter_phone replaces it.
     */
    public static final String DEFAULT_CENTER_PHONE = "400-0000-000";

    private String communityName;

    /**
     * The setters store the caller's ArrayList itself and the getters return it, so edits made
     * through either reference show in this object.
     */
    private ArrayList<Notice> notice;
    private ArrayList<Banner> banner;


    private ArrayList<Vehicle> vehicles;
    /**
     * One UserSpace, not a list.
     */
    private UserSpace userSpaces;
    private String background;

    private String yellow_page_url;
    private String parking_lot_url;
    private SettingImages open_door_images;
    private SettingImages pay_cost_images;


    /**
     * Both flags start at STATUS_ALLOW. Their setters accept any int, so a value other than 1 or 2
     * is stored unchecked.
     */
    private int user_bind_status = STATUS_ALLOW;
    private int keys_accredit_status = STATUS_ALLOW;
    private String center_phone = DEFAULT_CENTER_PHONE;

    public int getUser_bind_status() {
        return user_bind_status;
    }

    public void setUser_bind_status(int user_bind_status) {
        this.user_bind_status = user_bind_status;
    }

    public int getKeys_accredit_status() {
        return keys_accredit_status;
    }

    public void setKeys_accredit_status(int keys_accredit_status) {
        this.keys_accredit_status = keys_accredit_status;
    }

    public String getCenter_phone() {
        return center_phone;
    }

    public void setCenter_phone(String center_phone) {
        this.center_phone = center_phone;
    }

    public String getParking_lot_url() {
        return parking_lot_url;
    }

    public void setParking_lot_url(String parking_lot_url) {
        this.parking_lot_url = parking_lot_url;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public ArrayList<Banner> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }

    public ArrayList<Notice> getNotice() {
        return notice;
    }

    public void setNotice(ArrayList<Notice> notice) {
        this.notice = notice;
    }

    public ArrayList<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(ArrayList<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public UserSpace getUserSpaces() {
        return userSpaces;
    }

    public void setUserSpaces(UserSpace userSpaces) {
        this.userSpaces = userSpaces;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getYellow_page_url() {
        return yellow_page_url;
    }

    public void setYellow_page_url(String yellow_page_url) {
        this.yellow_page_url = yellow_page_url;
    }

    public SettingImages getOpen_door_images() {
        return open_door_images;
    }

    public void setOpen_door_images(SettingImages open_door_images) {
        this.open_door_images = open_door_images;
    }

    public SettingImages getPay_cost_images() {
        return pay_cost_images;
    }

    public void setPay_cost_images(SettingImages pay_cost_images) {
        this.pay_cost_images = pay_cost_images;
    }
}
