/*
 * Common state for tasks: the dispatcher replies are posted through, a Bundle of strings and
 * lists, a separate Bundle of ints, and a static counter bumped once per construction.
 */
package com.dranoto.smartlife.sdk.net.task;

import android.os.Bundle;

import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;

import java.util.ArrayList;
import java.util.List;

public abstract class TaskBase implements Task {

    public MsgDispatcher dispatcher;

    public Bundle extras;
    public Bundle intExtras;
    /**
     * Shared by every task; the constructor bumps it once and NetTask.execute bumps it again.
     */
    public static int requestCount = 0;

    public TaskBase(MsgDispatcher dispatcher) {
        extras = new Bundle();
        intExtras = new Bundle();
        requestCount++;
        this.dispatcher = dispatcher;
    }

    public final void putString(String key, String value) {
        extras.putString(key, value);
    }

    public final void putIntegerList(String key, List<Integer> list) {
        // Copying into a new ArrayList meets Bundle's ArrayList parameter and detaches the stored
        // list from later changes to the caller's; a null list throws NullPointerException from
        // addAll.
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        arrayList.addAll(list);
        extras.putIntegerArrayList(key, arrayList);
    }

    public final void putInt(String key, int value) {
        intExtras.putInt(key, value);
    }

    public final void putStringList(String key, List<String> list) {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.addAll(list);
        extras.putStringArrayList(key, arrayList);
    }

    public final String getString(String key) {
        // Reads only extras, so a key stored with putInt is not seen here and gives null.
        return extras.getString(key);
    }

    public final MsgDispatcher getDispatcher() {
        return dispatcher;
    }
}
