package com.meltavex.logs_lib;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the vendor's log-upload library logs_lib (an AAR that is not served). Plain: it
 * uploads nothing; a printed record goes to Android's log, tagged with the user's phone.
 */
public class CLogs {

    private static final CLogs INSTANCE = new CLogs();
    private String phone = "";

    public static CLogs getInstance() {
        return INSTANCE;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void print(Map map) {
        Log.i("CLogs", phone + " " + map);
    }
}
