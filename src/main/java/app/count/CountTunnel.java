/*
 * Buffers integer counts per type in memory, stores them as rows of type, time and value in a
 * database table, and uploads those rows as FlatBuffers payloads. CountStore is driven by a
 * BatchQueue: shouldFlush trims the table against a size cap, then onBatch writes each entry of
 * pendingValues by adding it to the newest row of that type or by inserting a row, and clears the
 * map. UploadTask is driven by UploadScheduler: buildPayload encodes rows up to a byte budget and
 * records the last ID in lastUploadedId, and deleteUploaded later removes rows up to that ID.
 * Every size figure counts one row as 24 bytes, and every limit is read from config.json with a
 * default.
 */
package app.count;

import app.gnss.state.SignalState;
import app.jsoncache.JsonCacheHolder;
import app.jsoncache.LockedJson;
import app.location.system.DeviceHelper;
import app.location2.LocationUtils;
import app.telbero.FileUtils;
import app.telbero.PeakTimes;
import click.ClickBinder;
import com.amap.location.support.db.TableNotExistException;
import com.google.flatbuffers.FlatBufferBuilder;
import cursor.DbCursor;
import protocol.ProtocolFields;
import settings.SessionStore;
import storage.DbProvider;
import upload.BatchQueue;
import upload.UploadScheduler;
import values.RecordValues;

import java.util.ArrayList;
import java.util.HashMap;

public final class CountTunnel {
    public String tableName;
    public DbProvider database;
    public BatchQueue storeScheduler;
    public int tunnelId;
    public LockedJson config;
    public UploadScheduler uploadScheduler;
    public SessionStore sessionStore;
    /**
     * Volatile so that a write from one thread is seen by readers on other threads. onBatch merges
     * only into rows whose ID is above this value, so rows already packed into a payload are never
     * changed.
     */
    public volatile long lastUploadedId;
    /**
     * Counts not yet stored, keyed by type. onBatch writes each entry and then clears the map, and
     * a null value is stored as 0.
     */
    public HashMap<Integer, Integer> pendingValues = new HashMap<>();

    /**
     * Each item weighs 1, so a summed batch size equals the number of items.
     */
    public static final class ConstantWeight implements BatchQueue.BatchItem {
        public static final ConstantWeight INSTANCE = new ConstantWeight();
        @Override
        public long getSize() { return 1; }
    }

    /**
     * Uses the bufferSize threshold (default 100) and the storePeriod interval (default 60000 ms).
     */
    public final class CountStore implements BatchQueue.BatchListener<ConstantWeight> {
        @Override
        public long getThreshold() { return config.json.optLong("bufferSize", 100L); }

        @Override
        public long getIntervalMs() { return config.json.optLong("storePeriod", 60000L); }

        @Override
        public boolean shouldFlush(long pendingSize) {
            boolean canFlush = true;
            long countBuffer = pendingSize * 24;
            long countFlash = 0;
            //1.判断缓存是否满了
            try {
                // If counting fails, the flush is refused rather than risk writing past the cap.
                countFlash = database.count(tableName);
            } catch (Exception e) {
                LocationUtils.errorThrowable("NewCountTunnel",e);
                return false;
            }
            // Example: 20800 stored rows and 100 pending items give (20800 * 24) + (100 * 24) =
            // 501600, which is 1600 over the default cap of 500000.
            long totalCount = countFlash * 24 + countBuffer;
            if (totalCount > config.json.optLong("maxSizeInDB", 500000L)) {
                canFlush = false;
                long needDeleteCount = totalCount - config.json.optLong("maxSizeInDB", 500000L);
                //2.删除过期的
                int deleteCountByTime = database.delete(tableName,"time < ?",new String[]{
                        String.valueOf(System.currentTimeMillis() - config.json.optLong("validityTimeInDB", 864000000L))
                });
                if (deleteCountByTime > 0) {
                    needDeleteCount = (needDeleteCount - ((deleteCountByTime * 24)));
                }
                //3.找到需要删除记录的id，按照时间顺序删除
                long countNeedDeleteRow = needDeleteCount / 24 + (needDeleteCount % 24 > 0 ? 1 : 0);
                if(countNeedDeleteRow > 0){
                    DbCursor cursor = null;
                    try {
                        // The limit "offset, 1" returns the single ID at position
                        // countNeedDeleteRow - 1, which is offset 66 for 67 rows, in the table's
                        // default order. Deleting every ID at or below it clears the rows before
                        // it.
                        cursor = database.query(tableName,new String[]{"ID"},null,null,null,(countNeedDeleteRow-1) + ", " + 1);
                        if(cursor != null && cursor.moveToFirst()){
                            long id = cursor.getLong(0);
                            int count = database.delete(tableName,"ID <= ?",new String[]{String.valueOf(id)});
                            // The flush is allowed again only if at least one row was removed, so
                            // a failed query or delete leaves it refused.
                            if(count > 0){
                                canFlush = true;
                            }
                        }
                    } catch (Exception e) {
                        LocationUtils.errorThrowable("NewCountTunnel",e);
                    } finally {
                        FileUtils.close(cursor);
                    }
                }else{
                    canFlush = true;
                }
            }
            return canFlush;
        }

        @Override
        public void onBatch(ArrayList<ConstantWeight> items){
            for (Integer type : pendingValues.keySet()) {
                int buffer = 0;
                if(pendingValues.get(type) == null){
                    buffer = 0;
                }else{
                    buffer = pendingValues.get(type);
                }
                DbCursor cursor = null;
                boolean mergeData = false;
                try {
                    // Fetches only the newest row of this type.
                    cursor = database.query(tableName,ClickBinder.columns,"type = ? ",new String[]{String.valueOf(type)},"time DESC","0, " + 1);
                    if(cursor != null && cursor.moveToFirst()){
                        long timeLastPiece = cursor.getLong(cursor.getColumnIndex("time"));
                        long timeGap = System.currentTimeMillis() - timeLastPiece;
                        // Merging needs the newest row to be younger than timeGapOfAutoMerge
                        // (default 600000 ms). A zero or negative gap, as happens when the clock
                        // moved back, forces a new row.
                        if(timeGap > 0 && timeGap < config.json.optLong("timeGapOfAutoMerge", 600000L)){
                            long idLastPiece = cursor.getLong(cursor.getColumnIndex("ID"));
                            // deleteUploaded removes every row up to a payload's last ID, so
                            // adding to such a row would lose the added count.
                            boolean isMergeIdValid = idLastPiece > lastUploadedId;
                            if(isMergeIdValid){
                                int valueTemp = cursor.getInt(cursor.getColumnIndex("value"));
                                RecordValues values = new RecordValues();
                                values.putLong("ID",idLastPiece);
                                values.put("value",valueTemp + buffer);
                                int count;
                                try {
                                    count = database.helper.update(tableName,values,"ID = " + idLastPiece,null);
                                } catch (TableNotExistException e) {
                                    LocationUtils.error("DBProvider", e.getMessage(), e);
                                    // A missing table is reported to the provider and counted as
                                    // zero rows updated, which falls through to an insert.
                                    database.handleTableMissing();
                                    count = 0;
                                }
                                if(count > 0){
                                    mergeData = true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LocationUtils.errorThrowable("NewCountTunnel",e);
                } finally {
                    FileUtils.close(cursor);
                }
                // A new row with the current time is inserted when there was no row to merge into,
                // the row was too old or already uploaded, or the update failed.
                if(!mergeData){
                    long now = System.currentTimeMillis();
                    RecordValues values = new RecordValues();
                    values.put("type",type);
                    values.putLong("time",now);
                    values.put("value",buffer);
                    long id;
                    try {
                        id = database.helper.insert(tableName, values);
                    } catch (TableNotExistException e) {
                        LocationUtils.error("DBProvider", e.getMessage(), e);
                        database.handleTableMissing();
                        id = 0;
                    }
                    if(id == -1){
                        // An insert result of -1 stops the loop, and the types not yet written are
                        // still cleared below.
                        break;
                    }
                }
            }

            pendingValues.clear();
        }

        @Override
        public void onFlush(){

        }

        @Override
        public void onStop(){

        }
    }

    /**
     * Gives UploadScheduler its limits from config and builds, sends, accounts for and deletes the
     * uploaded rows.
     */
    public final class UploadTask implements UploadScheduler.TaskCallback {
        @Override
        public void prepare(){

        }

        @Override
        public boolean isUploadEnabled(int networkType){
            // A networkType of 2 selects the Wifi keys and any other value selects the Mobile
            // keys, for example enableUploadWifi, with a default of true.
            return config.json.optBoolean("enableUpload" + (networkType == 2 ? "Wifi" : "Mobile"),true);
        }

        @Override
        public long getStoredSize(){
            long countFlash = 0;
            try {
                countFlash = database.count(tableName);
            } catch (Exception e) {
                LocationUtils.errorThrowable("NewCountTunnel",e);
            }
            // Stored size is estimated as rows times 24, and a counting failure reports 0.
            return countFlash * 24;
        }

        @Override
        public boolean isStorageReady(){
            return JsonCacheHolder.INSTANCE.isReady();
        }

        @Override
        public long getTotalSize(){
            JsonCacheHolder holder = JsonCacheHolder.INSTANCE;
            long delay;
            // Reads the next delay from the shared holder's peak times while holding the holder's
            // lock.
            synchronized (holder) {
                delay = PeakTimes.nextDelay(holder.peakTimes);
            }
            return delay;
        }

        @Override
        public long getRemainingQuota(int networkType){
            // Example: the default daily cap of 2000000 minus 1500000 already recorded for this
            // tunnel and network leaves 500000. The result can be negative.
            long remainingQuota = config.json.optLong(
                    networkType == 2 ? "maxUploadSizePerDayWifi" : "maxUploadSizePerDayMobile",2000_000L)
                    - sessionStore.getUploadedSize(tunnelId, networkType);
            return remainingQuota;
        }

        @Override
        public long getRequestSize(int networkType){
            return config.json.optLong("sizeOfPerRequest" + (networkType == 2 ? "Wifi" : "Mobile"),400_000L);
        }

        @Override
        public Object buildPayload(long maxBytes){
            // A budget of 400000 bytes allows 16666 rows, and a budget under 24 bytes gives no
            // payload.
            long maxSingleCount = maxBytes / 24;
            if(maxSingleCount <= 0){
                return null;
            }
            UploadPayload payload = new UploadPayload();
            DbCursor cursor = null;
            try {
                // Reads at most that many rows from offset 0 in the table's default order.
                cursor = database.query(tableName,ClickBinder.columns,null,null,null,"0, " + maxSingleCount);
                if(cursor != null && cursor.getCount() > 0){
                    FlatBufferBuilder builder = new FlatBufferBuilder();
                    int entriesOffset = DeviceHelper.buildHeader(builder);
                    int size = cursor.getCount();
                    int[] rowOffsets = new int[size];
                    int index = 0;
                    long lastId = -1;
                    // The cursor starts before the first row, so moveToNext visits every row, and
                    // lastId ends as the ID of the last row read.
                    while(cursor.moveToNext()){
                        lastId = cursor.getLong(cursor.getColumnIndex("ID"));
                        int k = cursor.getInt(cursor.getColumnIndex("type"));
                        int v = cursor.getInt(cursor.getColumnIndex("value"));
                        long t = cursor.getLong(cursor.getColumnIndex("time"));
                        int ROW = ProtocolFields.version;
                        // Each row becomes a table with type in field 0, value in field 1 and time
                        // in field 2, and a field equal to its default of 0 is not written.
                        builder.startObject(3);
                        builder.addLong(2,t,0);
                        builder.addInt(1,v,0);
                        builder.addInt(0,k,0);
                        rowOffsets[index++] = builder.endObject();
                    }
                    int ROOT = ProtocolFields.version;
                    // FlatBuffers builds vectors from the back, so the offsets are added in
                    // reverse to keep the rows in cursor order.
                    builder.startVector(4,size,4);
                    for(int i=size-1;i>=0;i--){
                        builder.addOffset(rowOffsets[i]);
                    }
                    int vector = builder.endVector();
                    // The root table holds the header at field 0, a zero byte at field 1 and the
                    // row vector at field 2.
                    builder.startObject(4);
                    builder.addByte(1,(byte) 0,0);
                    builder.addOffset(0,entriesOffset,0);
                    builder.addOffset(2,vector,0);
                    int root = builder.endObject();
                    builder.finish(root);
                    payload.data = builder.sizedByteArray();
                    payload.lastId = lastId;
                    // byteSize uses the same 24-byte estimate as getStoredSize, not the encoded
                    // length.
                    payload.byteSize = size * 24;
                    // Set here so that onBatch stops merging into the rows this payload carries.
                    lastUploadedId = lastId;
                    return payload;
                }
            } catch (Exception e) {
                LocationUtils.errorThrowable("NewCountTunnel",e);
            } finally {
                FileUtils.close(cursor);
            }
            return null;
        }

        @Override
        public SignalState sendPayload(Object payload){
            // Any object that is not an UploadPayload returns INACTIVE_ALT without sending.
            SignalState result = SignalState.INACTIVE_ALT;
            if(payload instanceof UploadPayload){
                UploadPayload p = (UploadPayload) payload;
                // The post target is the value sessionStore returns for this tunnel ID.
                String url = sessionStore.getSessionId(tunnelId);
                config.json.optInt("uploadTimeout",120_000);
                result = LocationUtils.post(url,p.data);
            }
            return result;
        }

        @Override
        public void saveUploadSize(int networkType,Object payload){
            if(payload instanceof UploadPayload){
                UploadPayload p = (UploadPayload) payload;
                // Records the estimated size, which getRemainingQuota subtracts from the daily
                // cap.
                sessionStore.saveSize(tunnelId, networkType, p.byteSize);
            }
        }

        @Override
        public void deleteUploaded(Object payload){
            if(payload instanceof UploadPayload){
                UploadPayload p = (UploadPayload) payload;
                // Removes every row with an ID at or below the payload's last ID, including any
                // added after it with a lower ID.
                database.delete(tableName, "ID <= ? ",new String[]{String.valueOf(p.lastId)});
            }
        }

        @Override
        public long getUploadGap(){
            return config.json.optLong("timeGapOfAutoUpload",900_000L);
        }

        @Override
        public int getUploadTimeout(){
            return config.json.optInt("uploadTimeout",120_000);
        }

        @Override
        public void onStart(){

        }

        @Override
        public void onStop(){

        }

        @Override
        public void onResume(){

        }

        @Override
        public void onPause(){

        }

        @Override
        public void resetLastId(){
            // With -1, onBatch may merge into any row with a non-negative ID again.
            lastUploadedId = -1;
        }

        @Override
        public void resetLastIdOnError(){
            lastUploadedId = -1;
        }
    }

    public static final class UploadPayload {
        public byte[] data;
        public long lastId;
        public long byteSize;
    }
}
