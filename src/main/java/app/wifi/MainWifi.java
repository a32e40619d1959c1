package app.wifi;

import codec.MacAddress;

import door.ble.FragmentViewUtils;

public final class MainWifi {
    public MacAddress mac = new MacAddress(3);
    public String ssid = "";
    public byte rssi = 0;
    public short age = 0;
    public boolean move = false;
    public short wifiStandard;

    /**
     * Output starts with "MainWifi{" and ends with '}'.
     */
    @Override
    public final String toString() {
        StringBuilder builder = FragmentViewUtils.newBuilderWith("MainWifi{mac=");
        builder.append(this.mac);
        builder.append(", ssid='");
        com.umeng.commonsdk.a_2.C(builder, this.ssid, '\'', ", rssi=");
        // Widened to int so rssi and age print as numbers.
        builder.append((int) this.rssi);
        builder.append(", age=");
        builder.append((int) this.age);
        builder.append(", move=");
        builder.append(this.move);
        builder.append(", wifiStandard=");
        return FragmentViewUtils.appendIntChar(builder, this.wifiStandard, '}');
    }
}
