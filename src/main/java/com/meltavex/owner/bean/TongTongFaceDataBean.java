/*
 * Wraps a response made of a message, a success flag and a list of DataBean entries, each with
 * person, device, image, project and validity strings plus an int status. message and success are
 * public fields as well as having accessors, so direct field writes and setter calls change the
 * same value, while data is reachable only through its accessors. Nothing is validated: success
 * defaults to false, status to 0 and every reference to null until set.
 */
package com.meltavex.owner.bean;

import java.util.List;

public class TongTongFaceDataBean {
    public String message;
    /**
     * Null until setData is called, and getData returns the stored list itself rather than a copy.
     */
    private List<DataBean> data;
    public boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reports only the stored flag, which is false on a new object even when data and message are
     * set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Held as one String; this class does no splitting of it.
         */
        private String deviceIds;
        private String faceCode;
        private String imgPath;
        private String personCode;
        private String personName;
        private String phone;
        private String projectCode;
        private String projectID;
        /**
         * A primitive int, so it reads 0 when never set and cannot tell a missing value from zero.
         */
        private int status;
        private String validTime;

        public String getDeviceIds() {
            return deviceIds;
        }

        public String getFaceCode() {
            return faceCode;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getPersonCode() {
            return personCode;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPhone() {
            return phone;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectID() {
            return projectID;
        }

        public int getStatus() {
            return status;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setDeviceIds(String deviceIds) {
            this.deviceIds = deviceIds;
        }

        public void setFaceCode(String faceCode) {
            this.faceCode = faceCode;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setPersonCode(String personCode) {
            this.personCode = personCode;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectID(String projectID) {
            this.projectID = projectID;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }
}
