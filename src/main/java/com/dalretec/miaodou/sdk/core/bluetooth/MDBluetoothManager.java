/*
 * Runs one open attempt for each call of Controller.openDoor, on the caller's thread. It adds a
 * record to the request, builds the command, exchanges it with the lock at the given address and
 * turns the lock's answer into a result code. It then reports that code to MiaodouKeyAgent and
 * broadcasts the finish. The single instance keeps the application context that the broadcast
 * needs, so getInstance must be called with a context before the first openDoor.
 */
package com.dalretec.miaodou.sdk.core.bluetooth;

import android.content.Context;
import android.content.Intent;

import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.core.bluetooth.opendoor.OpenDoorPair;
import com.dalretec.miaodou.sdk.core.bluetooth.opendoor.OpenDoorRecord;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.dalretec.miaodou.sdk.core.protocol.MDKeyProtocol;

/**
 * Opens doors for OpenDoorManager's queue, one request at a time: builds the key's open command
 * (MDKeyProtocol), sends it to the lock and reads its answer (MDLockLink), tells MiaodouKeyAgent the
 * outcome, then frees the queue ("IO_FINISHED_MSG").
 */
public class MDBluetoothManager {
    private static MDBluetoothManager instance;

    private Context context;
    private final Controller controller = new Controller();

    /**
     * The first call creates the instance. Each call with a non-null context replaces the stored
     * context with its application context, and a null context keeps the previous one.
     */
    public static synchronized MDBluetoothManager getInstance(Context context) {
        if (instance == null) {
            instance = new MDBluetoothManager();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public Controller getController() {
        return controller;
    }

    public final class Controller {

        public void openDoor(String address, OpenDoorPair pair) {
            MDVirtualKey key = pair.getVirtualKey();
            pair.addRecord();
            OpenDoorRecord record = pair.getLatestRecord();
            record.setDeviceName(key.name);
            // The command is built with an empty return string and the current time in
            // milliseconds.
            byte[] command = MDKeyProtocol.getInstance().buildOpenCommand(key, "", System.currentTimeMillis());
            byte[] answer = MDLockLink.exchange(address, command);
            int code;
            // A null answer means the lock did not reply, and it is reported as -2004.
            if (answer == null) {
                code = -2004;
            } else {
                String result = MDKeyProtocol.getInstance().parseKeyResult(answer, key);
                // Result "0" gives 1008, "7" gives -2003 and "2" gives -2005; any other text, null
                // included, gives -2007.
                if ("0".equals(result)) {
                    code = 1008;
                } else if ("7".equals(result)) {
                    code = -2003;
                } else if ("2".equals(result)) {
                    code = -2005;
                } else {
                    code = -2007;
                }
            }
            MiaodLog.info("MDBluetoothManager", pair + " result " + code);
            MiaodouKeyAgent.onOpenResult(pair, code);
            // This is sent for every outcome, failures included, so the queue is freed either way;
            // it is limited to this app's package.
            Intent finished = new Intent("IO_FINISHED_MSG");
            finished.setPackage(context.getPackageName());
            context.sendBroadcast(finished);
        }
    }
}
