/*
 * ObjectBox cursor that writes DataTypeEnity objects into the store. put reads the two strings and
 * three ints from the entity and passes them with their property ids from DataTypeEnity_ to
 * collect313311. It then stores the returned id back on the entity. Factory lets DataTypeEnity_
 * hand out cursors bound to a transaction.
 */
package com.meltavex.owner.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox内部生成
 */
public final class DataTypeEnityCursor extends Cursor {

    public DataTypeEnityCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, DataTypeEnity_.__INSTANCE, boxStore);
    }

    /**
     * The id getter and property ids are copied once from DataTypeEnity_ so that put can pass
     * plain ints.
     */
    private static final DataTypeEnity_.DataTypeEnityIdGetter idGetter = DataTypeEnity_.idGetter;

    public static final int dataTypeId = DataTypeEnity_.dataType.id;
    public static final int typeIndexId = DataTypeEnity_.typeIndex.id;
    public static final int typeNameId = DataTypeEnity_.typeName.id;
    public static final int typeMinValueId = DataTypeEnity_.typeMinValue.id;
    public static final int typeMaxValueId = DataTypeEnity_.typeMaxValue.id;

    @Override
    public final long getId(Object entity) {
        return idGetter.getId((DataTypeEnity) entity);
    }

    @Override
    public final long put(Object entity) {
        DataTypeEnity dataTypeEnity = (DataTypeEnity) entity;
        String dataType = dataTypeEnity.getDataType();
        // A null string is passed with property id 0 instead of its real id; the same 0/null pairs
        // fill the unused string slots in the call below.
        int dataTypeID = dataType != null ? dataTypeId : 0;
        String typeName = dataTypeEnity.getTypeName();
        int collect003399 = typeName != null ? typeNameId : 0;
        // Arguments are the native cursor handle, the current entity id, a flag, three string
        // slots (id, value pairs), then int pairs for typeIndex, typeMinValue and typeMaxValue,
        // padded with zero pairs.
        long id = collect313311(cursor, dataTypeEnity.id, 3, dataTypeID, dataType, collect003399,
                typeName, 0, null, 0, null,
                typeIndexId, dataTypeEnity.getTypeIndex(),
                typeMinValueId, dataTypeEnity.getTypeMinValue(),
                typeMaxValueId, dataTypeEnity.getTypeMaxValue(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // The returned id is written back so the caller's object carries the id it was stored
        // under.
        dataTypeEnity.setId(id);
        return id;
    }

    /**
     * Returned through DataTypeEnity_.getCursorFactory so that ObjectBox can build a
     * DataTypeEnityCursor for each transaction.
     */
    public static final class Factory implements CursorFactory<DataTypeEnity> {
        @Override
        public Cursor createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DataTypeEnityCursor(tx, cursor, boxStore);
        }
    }


}
