/*
 * Holds one face record: an id, a picture string, a name, certificate type and number, phone,
 * gender, a project code, a face code and an int state. Every field is a String except state, and
 * each has a plain getter and setter with no validation, so empty or malformed values pass through
 * unchanged.
 */
package com.meltavex.owner.bean;

public class FaceDataManageBean {

    /**
     * Accessor names keep the underscores of these fields, for example getFace_id and setFace_pic.
     */
    private String face_id;
    private String face_pic;
    private String face_name;
    private String face_certificatetype;
    private String face_certificateno;
    private String face_phone;
    private String face_gender;
    private String projectCode;
    private String faceCode;
    /**
     * Starts at -1 instead of Java's default 0, so getState on a bean whose state was never set
     * returns -1; a test for 0 will not match an untouched bean.
     */
    private int state = -1;

    public String getFace_certificatetype() {
        return face_certificatetype;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFaceCode() {
        return faceCode;
    }

    public void setFaceCode(String faceCode) {
        this.faceCode = faceCode;
    }

    public void setFace_certificatetype(String face_certificatetype) {
        this.face_certificatetype = face_certificatetype;
    }

    public String getFace_gender() {
        return face_gender;
    }

    public void setFace_gender(String face_gender) {
        this.face_gender = face_gender;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getFace_id() {
        return face_id;
    }

    public void setFace_id(String face_id) {
        this.face_id = face_id;
    }

    public String getFace_pic() {
        return face_pic;
    }

    public void setFace_pic(String face_pic) {
        this.face_pic = face_pic;
    }

    public String getFace_name() {
        return face_name;
    }

    public void setFace_name(String face_name) {
        this.face_name = face_name;
    }

    public String getFace_certificateno() {
        return face_certificateno;
    }

    public void setFace_certificateno(String face_certificateno) {
        this.face_certificateno = face_certificateno;
    }

    public String getFace_phone() {
        return face_phone;
    }

    public void setFace_phone(String face_phone) {
        this.face_phone = face_phone;
    }
}
