/*
 * Holds two strings whose fields are public and also have getters and setters, so direct field
 * writes and setter calls change the same value.
 */
package com.meltavex.owner.bean.homeinfo;

public class SettingImages {
    /**
     * 失败图片地址
     */
    public String failure_img;
    /**
     * 成功图片地址
     */
    public String success_img;

    public String getFailure_img() {
        return failure_img;
    }

    public void setFailure_img(String failure_img) {
        this.failure_img = failure_img;
    }

    public String getSuccess_img() {
        return success_img;
    }

    public void setSuccess_img(String success_img) {
        this.success_img = success_img;
    }
}
