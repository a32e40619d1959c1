package com.dalretec.miaodou.sdk.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * An open record kept on the phone until the server has it ("md_open_records" preferences, by
 * record id).
 */
public class LocalRecordStore {
    private final SharedPreferences prefs;
    private final String recordId;

    public LocalRecordStore(Context context, String recordId) {
        this.prefs = context.getSharedPreferences("md_open_records", Context.MODE_PRIVATE);
        this.recordId = recordId;
    }

    public void save(String record) {
        prefs.edit().putString(recordId, record).apply();
    }

    public void delete() {
        prefs.edit().remove(recordId).apply();
    }
}
