/*
 * One open-door request: the target device address, the virtual key, and a growing list of attempt
 * records whose last entry is the current attempt. Its id is the creation time in milliseconds as
 * a string.
 */
package com.dalretec.miaodou.sdk.core.bluetooth.opendoor;

import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorPair {

    private String deviceAddress;

    private MDVirtualKey virtualKey;

    private List<OpenDoorRecord> records;

    private String pairId;

    public OpenDoorPair(String deviceAddress, MDVirtualKey virtualKey) {
        this.deviceAddress = deviceAddress;
        this.virtualKey = virtualKey;
        records = new ArrayList<OpenDoorRecord>();
        pairId = new StringBuilder("").append(System.currentTimeMillis()).toString();
    }

    public void addRecord(){
        OpenDoorRecord record = new OpenDoorRecord();
        records.add(record);
    }

    /**
     * Returns the most recently added record, or null before the first addRecord call.
     */
    public OpenDoorRecord getLatestRecord(){
        if(records != null && records.size() >= 1){
            return records.get(records.size() - 1);
        }else{
            return null;
        }
    }

    @Override
    public String toString() {
        // Reads server_ssid from the key, so it needs a non-null virtualKey.
        return new StringBuilder("OpenDoorPair [device=").append(deviceAddress).append(", k=").append(virtualKey.server_ssid).append("]").toString();
    }

    public String getDeviceAddress(){
        return deviceAddress;
    }

    public MDVirtualKey getVirtualKey(){
        return virtualKey;
    }

    public String getPairId(){
        return pairId;
    }

}
