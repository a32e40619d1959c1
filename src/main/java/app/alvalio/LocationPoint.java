/*
 * Holds one route point. toString truncates latitude and longitude to five decimals and accuracy
 * to two, the same scaling LocationContext uses when encoding, then joins the four fields with
 * commas.
 */
package app.alvalio;

import serial.ByteCodec;

public final class LocationPoint {

    public double latitude;
    public double longitude;
    public int time;
    public double accuracy;

    public LocationPoint(double lat, double lng, int time, double acc) {
        this.latitude = lat;
        this.longitude = lng;
        this.time = time;
        this.accuracy = acc;
    }

    @Override
    public final String toString() {
        // Example: 30.1234567 becomes 3012345 and then 30.12345, so toString shows what an
        // encode/decode round trip keeps.
        int lat = (int) (this.latitude * 100000.0);
        double latitude = lat * 1.0 / 100000.0;
        int lng = (int) (this.longitude * 100000.0);
        double longitude = lng * 1.0 / 100000.0;
        int acc = (int) (this.accuracy * 100.0);
        double accuracy = acc * 1.0 / 100.0;
        Object[] fields = new Object[]{latitude, longitude, this.time, accuracy};
        return ByteCodec.join(fields, ",");
    }

}
