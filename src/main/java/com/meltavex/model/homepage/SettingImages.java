/*
 * Pairs a success image string with a failure image string.
 */
package com.meltavex.model.homepage;

public class SettingImages {

    /**
     * The fields are package-private, so other classes in this package can reach them without the
     * accessors.
     */
    String success_img;

    String failure_img;

    public String getSuccess_img() {
        return success_img;
    }

    public void setSuccess_img(String success_img) {
        this.success_img = success_img;
    }

    public String getFailure_img() {
        return failure_img;
    }

    public void setFailure_img(String failure_img) {
        this.failure_img = failure_img;
    }
}
