/*
 * Holds the optional latest sample that LocationContext carries alongside its route points:
 * coordinates, time, accuracy, a type byte and a count stored in offset. toString truncates the
 * values the way LocationPoint does and adds the type and the count.
 */
package app.alvalio;

import serial.ByteCodec;

public final class LocationSample {

    public double latitude;
    public double longitude;
    public int time;
    public byte type;
    public double accuracy;
    public int offset;

    public LocationSample(double lat, double lng, int time, byte type, double acc, int offset) {
        this.latitude = lat;
        this.longitude = lng;
        this.time = time;
        this.type = type;
        this.accuracy = acc;
        this.offset = offset;
    }

    @Override
    public final String toString() {
        int lat = (int) (this.latitude * 100000.0);
        double latitude = lat * 1.0 / 100000.0;
        int lng = (int) (this.longitude * 100000.0);
        double longitude = lng * 1.0 / 100000.0;
        byte type = this.type;
        int acc = (int) (this.accuracy * 100.0);
        double accuracy = acc * 1.0 / 100.0;
        // When built by LocationContext.decode, this count is in the range 0 to 65535, restored
        // from a shifted short.
        int wifiCount = this.offset;
        Object[] fields = new Object[]{latitude, longitude, this.time, type, accuracy, wifiCount};
        return ByteCodec.join(fields, ",");
    }

}
