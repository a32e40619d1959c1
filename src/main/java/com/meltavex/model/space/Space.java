/*
 * Models one node of a space tree: an id, a name, a parent id, a type and an external house id,
 * each with a getter and setter.
 */
package com.meltavex.model.space;

public class Space {


    /**
     * Values for space_type. setSpace_type stores any string, so check against these constants
     * when reading.
     */
    public static final String TYPE_CITY = "city";
    public static final String TYPE_COMMUNTITY = "communtity";
    public static final String TYPE_BUILDING = "building";
    public static final String TYPE_ROOM = "room";

    private String space_id;
    private String source_house_id;//房屋同步给智生活后生成的house_id
    private String space_name;
    /**
     * Holds the space_id of the parent node. getSpaces in SpaceDao and the lookups in SpaceCom
     * take such a parentId and return a list of Space.
     */
    private String parent_id;
    private String space_type;

    private String parent_code;
    private String space_code;
    private String parent_name;


    public String getSpace_id() {
        return space_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public String getSpace_name() {
        return space_name;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getSpace_type() {
        return space_type;
    }

    public void setSpace_type(String space_type) {
        this.space_type = space_type;
    }

    public String getSource_house_id() {
        return source_house_id;
    }

    public void setSource_house_id(String source_house_id) {
        this.source_house_id = source_house_id;
    }

}
