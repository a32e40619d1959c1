/*
 * Shared constants for the lift Bluetooth broadcast: error codes sent as event values on failure,
 * device type numbers, the protocol version, the service and characteristic UUIDs, and broadcast
 * durations in milliseconds.
 */
package com.dranoto.smartlife.sdk.lift;

import java.util.UUID;

public class Const {
    // 蓝牙未打开
    public static final int ERROR_LIFT_BT_NOT_OPEN = 1;

    // 设备不支持蓝牙广播
    public static final int ERROR_LIFT_BT_NOT_SUPPORT = 2;

    // 广播超时错误
    public static final int ERROR_LIFT_BROADCAST_TIMEOUT = 3;

    // 广播数据错误
    public static final int ERROR_LIFT_BROADCAST_DATA_ERR = 4;

    /**
     *  设备定义
     */
    public static final int DEV_TYPE_LIFT = 3;

    public static final int DEV_TYPE_APP = 4;


    /**
     *  电梯广播协议版本
     */
    public static final int LIFT_PROTOCOL_VERSION_1 = 1;

    /**
     * 电梯Service的UUID
     */
    public static final UUID LIFT_PROTOCOL_SERVICE_UUID = UUID.fromString("00004C4F-0000-1000-8000-00805F9B34FB");
    /**
     * 手机广播时的UUID
     */
    public static final UUID LIFT_PROTOCOL_CHARACTERISTIC_UUID = UUID.fromString("00004C4E-0000-1000-8000-00805F9B34FB");

    /**
     * 时间
     */
    public static final int APP_BROADCAST_DURATION = 600; // default. 600ms
    public static final int APP_BROADCAST_DURATION_CLEAN = 300; // 300ms
    /**
     * LiftStrategy.setBroadcastDuration accepts values from MIN to MAX inclusive and falls back to
     * APP_BROADCAST_DURATION otherwise.
     */
    public static final int APP_BROADCAST_DURATION_MIN = 50; // 50ms
    public static final int APP_BROADCAST_DURATION_MAX = 1000 * 5; // 5seconds
}
