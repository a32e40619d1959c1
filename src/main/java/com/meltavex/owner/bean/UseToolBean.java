/*
 * Groups a tag and two int ids set by the constructor; the public non-final fields stay writable
 * afterwards.
 */
package com.meltavex.owner.bean;

public class UseToolBean {

    public UseToolBean(String useTag, int textId, int imgId) {
        this.useTag = useTag;
        this.textId = textId;
        this.imgId = imgId;
    }

    public String useTag;
    public int textId;
    public int imgId;

}
