/*
 * Holds one house with community, building, floor and room names, codes for community, building
 * and house, and a list of related people as RelaVoModel entries. getLocationStr builds one
 * location string from the four name fields. The outer class and its nested type are both
 * Serializable, so a whole instance, relaVo included, can go through Java serialization as long as
 * the list object itself is serializable.
 */
package com.meltavex.owner.bean;

import com.meltavex.owner.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseListModelBean implements Serializable {


    private String buildingCode;
    private String buildingName;
    private String communityCode;
    private String communityName;
    private String floor;
    private String houseCode;
    /**
     * Null until setRelaVo runs, and getRelaVo returns the stored list itself rather than a copy.
     */
    private List<RelaVoModel> relaVo;
    private String roomNo;

    /**
     * Adds community name, building name, floor and room number to a list in that fixed order,
     * nulls included since ArrayList accepts them, and passes the list to AppUtils.concatStrings
     * to join; swapping the add calls changes the order of parts in the result.
     */
    public String getLocationStr() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getCommunityName());
        arrayList.add(getBuildingName());
        arrayList.add(getFloor());
        arrayList.add(getRoomNo());
        return AppUtils.concatStrings(arrayList);
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getFloor() {
        return floor;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public List<RelaVoModel> getRelaVo() {
        return relaVo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setRelaVo(List<RelaVoModel> relaVo) {
        this.relaVo = relaVo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    /**
     * Each related person has an id, name, phone and role name; it must stay Serializable, or
     * serializing a HouseListModelBean with a non-empty relaVo fails with
     * NotSerializableException.
     */
    public static class RelaVoModel implements Serializable{
        private String id;
        private String name;
        private String phone;
        private String roleName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
