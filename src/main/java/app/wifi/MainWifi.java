/*
 * Holds one Wi-Fi access point reading with its signal and age, starting from an empty ssid and
 * zero numbers, and prints it on one line for logs.
 */
package app.wifi;

import codec.MacAddress;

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
        StringBuilder builder = new StringBuilder("MainWifi{mac=");
        builder.append(this.mac);
        builder.append(", ssid='");
        // The ssid is wrapped in quotes but not escaped. A fresh object prints ssid='', rssi=0,
        // age=0 and move=false.
        builder.append(this.ssid).append('\'').append(", rssi=");
        // Widened to int so rssi and age print as numbers.
        builder.append((int) this.rssi);
        builder.append(", age=");
        builder.append((int) this.age);
        builder.append(", move=");
        builder.append(this.move);
        builder.append(", wifiStandard=");
        return builder.append(this.wifiStandard).append('}').toString();
    }
}
