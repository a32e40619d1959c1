/*
 * ObjectBox entity holding one data-type record copied from a DataTypeModel. Its name, index and
 * label are copied as they are, and its two string bounds are parsed to ints.
 */
package com.meltavex.owner.db.entity;

import com.meltavex.owner.model.response.DataTypeModel;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

@Entity
public class DataTypeEnity implements Serializable {

    /**
     * Public so DataTypeEnity_'s id getter can read it directly; DataTypeEnityCursor.put
     * overwrites it with the id the store returns.
     */
    public long id;
    private String dataType;
    private int typeIndex;
    private String typeName;
    private int typeMinValue;
    private int typeMaxValue;

    public DataTypeEnity() {
    }

    /**
     * Each bound that is null or not a number throws inside parseInt, prints its trace and leaves
     * -1. For example, typeValue1 "10" with typeValue2 "x" gives min 10 and max -1. A bound that
     * really is "-1" gives the same value as a failed parse.
     */
    public void init(DataTypeModel model) {
        this.dataType = model.getDataType();
        this.typeIndex = model.getTypeIndex();
        this.typeName = model.getTypeName();

        int min = -1;
        try {
            min = Integer.parseInt(model.getTypeValue1());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.typeMinValue = min;

        int max = -1;
        try {
            max = Integer.parseInt(model.getTypeValue2());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.typeMaxValue = max;
    }

    /**
     * Builds a record filled from the model through init, which applies the same -1 fallback.
     */
    public DataTypeEnity(DataTypeModel model) {
        init(model);
    }

    @Override
    public String toString() {
        return "DataTypeEnity{" +
                "dataType='" + dataType + '\'' +
                ", typeIndex=" + typeIndex +
                ", typeName='" + typeName + '\'' +
                ", typeMinValue=" + typeMinValue +
                ", typeMaxValue=" + typeMaxValue +
                '}';
    }

    public String getDataType() {
        return dataType;
    }

    public long getId() {
        return id;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public int getTypeMaxValue() {
        return typeMaxValue;
    }

    public int getTypeMinValue() {
        return typeMinValue;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setTypeMaxValue(int typeMaxValue) {
        this.typeMaxValue = typeMaxValue;
    }

    public void setTypeMinValue(int typeMinValue) {
        this.typeMinValue = typeMinValue;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
