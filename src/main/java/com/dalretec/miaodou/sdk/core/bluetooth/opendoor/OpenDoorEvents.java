package com.dalretec.miaodou.sdk.core.bluetooth.opendoor;

/** Events of an open-door request. */
public class OpenDoorEvents {

    /** How a connection to the lock ended: a code (BluetoothService's), a text and the request. */
    public static class ConnectionEvent {
        public final int code;
        public final String message;
        public final OpenDoorPair pair;

        public ConnectionEvent(int code, String message, OpenDoorPair pair) {
            this.code = code;
            this.message = message;
            this.pair = pair;
        }
    }
}
