/*
 * Carries one notice or event with its text, level, times, header picture, link and picture list,
 * all read through getters only. It implements Serializable so the object can be passed whole, for
 * example in an Intent extra. Every field must stay serializable: the Strings are, and the pics
 * list is serializable only if its List implementation is.
 */
package com.meltavex.owner.bean.property_info;

import java.io.Serializable;
import java.util.List;

/**
 * A notice or event of the property, passed whole to the page that shows it.
 */
public class PropertyActivities implements Serializable {
    private String id;
    private String type;
    private String title;
    private String description;
    private String level;
    private String c_time;
    private String end_time;
    private String head_pic;
    private String is_link;
    private String link;
    private List<String> pics;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLevel() {
        return level;
    }

    public String getC_time() {
        return c_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getIs_link() {
        return is_link;
    }

    public String getLink() {
        return link;
    }

    public List<String> getPics() {
        return pics;
    }
}
