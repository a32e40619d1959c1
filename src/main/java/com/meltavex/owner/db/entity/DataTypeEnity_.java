/*
 * Static metadata describing DataTypeEnity to ObjectBox: entity name and id, one Property per
 * field, the id property, a cursor factory and an id getter. Every interface method returns one of
 * these constants, and DataTypeEnityCursor reads the property ids from here when it writes.
 */
package com.meltavex.owner.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DataTypeEnity_ implements EntityInfo<DataTypeEnity> {

    // ObjectBox 自动生成
    public static final String __ENTITY_NAME = "DataTypeEnity";
    public static final String __DB_NAME = "DataTypeEnity";
    public static final Class<DataTypeEnity> __ENTITY_CLASS = DataTypeEnity.class;
    public static final int __ENTITY_ID = 2;
    public static final CursorFactory<DataTypeEnity> __CURSOR_FACTORY = new DataTypeEnityCursor.Factory();
    public static final DataTypeEnityIdGetter idGetter = new DataTypeEnityIdGetter();
    /**
     * Must stay above the Property fields: static fields initialise in source order, and each
     * Property takes __INSTANCE, which would still be null if it were declared later.
     */
    public static final DataTypeEnity_ __INSTANCE = new DataTypeEnity_();
    /**
     * The second argument is the position in __ALL_PROPERTIES and the third is the property id,
     * for example typeIndex is position 2 with id 3. Only id is flagged true as the identifier.
     */
    public static final Property<DataTypeEnity> id = new Property<DataTypeEnity>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DataTypeEnity> dataType = new Property<DataTypeEnity>(__INSTANCE, 1, 2, String.class, "dataType");
    public static final Property<DataTypeEnity> typeIndex = new Property<DataTypeEnity>(__INSTANCE, 2, 3, int.class, "typeIndex");
    public static final Property<DataTypeEnity> typeName = new Property<DataTypeEnity>(__INSTANCE, 3, 4, String.class, "typeName");
    public static final Property<DataTypeEnity> typeMinValue = new Property<DataTypeEnity>(__INSTANCE, 4, 5, int.class, "typeMinValue");
    public static final Property<DataTypeEnity> typeMaxValue = new Property<DataTypeEnity>(__INSTANCE, 5, 6, int.class, "typeMaxValue");
    /**
     * The order here matches each Property's position argument, from 0 to 5.
     */
    public static final Property<DataTypeEnity>[] __ALL_PROPERTIES = new Property[]{
            id,
            dataType,
            typeIndex,
            typeName,
            typeMinValue,
            typeMaxValue
    };
    public static final Property<DataTypeEnity> __ID_PROPERTY = id;

    @Override
    public Property<DataTypeEnity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DataTypeEnity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DataTypeEnity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DataTypeEnity> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DataTypeEnity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field directly, with no accessor call.
     */
    public static final class DataTypeEnityIdGetter implements IdGetter<DataTypeEnity> {

        @Override
        public long getId(DataTypeEnity object) {
            return object.id;
        }

    }
}
