/*
 * Holds the fields of one open-door attempt as strings, with the nanoTime of its creation, and
 * writes them in a fixed order as a semicolon-separated line.
 */
package com.dalretec.miaodou.sdk.core.bluetooth.opendoor;

public class OpenDoorRecord  {

    /**  索引
     */
    private long index;
    /**  蓝牙设备名称
     */
    private String deviceName = "";
    /**  用户编号
     */
    private String userId = "";
    /**  状态 */
    private String status = "0";
    /**  重试次数 */
    private String retryCount = String.valueOf(0);
    /**  错误代码 */
    private String errorCode = String.valueOf(0);
    /**  Server Token */
    private String token = "";
    /**  开门标志位 */
    private String flag = "0";
    /**  开锁耗时 */
    private String duration = String.valueOf(0);
    /**  备注 */
    private String remark = "";
    /**  上传结果 */
    private String result = "0";
    /**次数*/
    private String count = String.valueOf(0);
    /**超时**/
    private String timeout = String.valueOf(0);
    /**  数字签名 */
    private String signature = String.valueOf(0);

    /**
     * Comes from System.nanoTime, so it only means something as a difference from another nanoTime
     * reading in the same process, not as a clock time.
     */
    private long createdNanos;

    public long getCreatedNanos() {
        return createdNanos;
    }

    public OpenDoorRecord(){
        createdNanos = System.nanoTime();
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        // Writes fourteen fields, each followed by ";". A fresh record gives
        // "0;;;0;0;0;;0;0;;0;0;0;0;". A value that contains ";" would shift every later field for
        // a reader that splits on it.
        return index+";"+deviceName+";"+userId+";"+status+";"+retryCount+";"+errorCode+";"+token+";"+flag+";"+duration+";"+remark+";"+result+";"+count+";"+timeout+";"+signature+";";
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

}
