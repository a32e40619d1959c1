/*
 * Plain holder for one typed entry: an int id and typeIndex, string dataType and typeName, and two
 * string values. It has only private fields with matching getters and setters. Unlike the
 * neighbouring response classes it does not implement Serializable.
 */
package com.meltavex.owner.model.response;

public class DataTypeModel {

    /**
     * The int fields default to 0 when never set.
     */
    private int typeIndex;
    private String typeValue2;
    private String dataType;
    private int id;
    private String typeName;
    private String typeValue1;

    public String getDataType() {
        return dataType;
    }

    public int getId() {
        return id;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeValue1() {
        return typeValue1;
    }

    public String getTypeValue2() {
        return typeValue2;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeValue1(String typeValue1) {
        this.typeValue1 = typeValue1;
    }

    public void setTypeValue2(String typeValue2) {
        this.typeValue2 = typeValue2;
    }
}
