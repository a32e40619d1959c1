/*
 * Encodes and decodes a compact version-1 binary record with three parts: an optional latest
 * sample (extra), route points, and a short history of count/time pairs. decode parses bytes into
 * extra, route and history, and encode writes those fields back in the same order. Coordinates are
 * stored as integers scaled by 100000 and written relative to a shared minimum. Times are written
 * as offsets below a shared maximum, and accuracies as one signed byte scaled by 100. toString
 * joins version, extra, points and history with ';'.
 */
package app.alvalio;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

import net.jafama.FastMath;

import plugin.PluginDelegate;

import serial.ByteCodec;

public final class LocationContext {

    /**
     * encode accepts only version 1; decode overwrites this with the first byte it reads.
     */
    public byte version = 1;
    /**
     * Keeps the last array passed to decode; encode builds its output from the parsed fields
     * instead.
     */
    public byte[] rawBytes = null;
    public LocationSample extra = null;
    public PointList route = new PointList();
    /**
     * Its delegate is used as a Queue of IndexedPair whose key holds a count and whose value holds
     * a time; decode keeps at most three entries.
     */
    public PluginDelegate history = new PluginDelegate(12);

    public LocationContext() {
    }

    /**
     * Empty input changes only rawBytes, and an unknown version stops after storing it. Running
     * out of bytes throws from ByteBuffer. extra is set before the length check at the end, but
     * route and history are replaced only when every byte has been consumed.
     */
    public final void decode(byte[] bytes) {
        this.rawBytes = bytes;
        if (bytes.length != 0) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            this.version = buffer.get();
            if (this.version == 1) {
                byte info = buffer.get();
                // Header byte layout: bit 0 flags extra, bits 1-4 give the point count (0-15), and
                // bits 5-6 give the history count (0-3). Example: 0x45 gives extra present, 2
                // points and 2 history entries.
                boolean isLastPointExisted = (info & 1) == 1;
                int locationPointSize = (info & 0x1e) >> 1;
                int userTraceSize = (info & 0x60) >> 5;

                // One time per coordinate sample plus one per history entry; for 0x45 that is 1 +
                // 2 + 2 = 5.
                int totalSamples = locationPointSize + userTraceSize + (isLastPointExisted ? 1 : 0);
                List<Double> pointLatits = new ArrayList<>();
                List<Double> pointLgtues = new ArrayList<>();
                List<Integer> pointTimes = new ArrayList<>();
                List<Double> pointAccus = new ArrayList<>();
                if (totalSamples > 0) {
                    // Base values are big-endian ints, the default ByteBuffer order, and each
                    // sample stores a compact offset from them.
                    int latitude = buffer.getInt();
                    int longitude = buffer.getInt();

                    for (int i = 0; i < locationPointSize + (isLastPointExisted ? 1 : 0); ++i) {
                        int latitudeOffset = ByteCodec.readCompactInt(buffer);
                        int longitudeOffset = ByteCodec.readCompactInt(buffer);
                        // Example: base 3000000 plus offset 12345 gives 3012345, which becomes
                        // 30.12345.
                        double pointLat = (latitude + latitudeOffset) * 1.0 / 100000.0;
                        double pointLgtu = (longitude + longitudeOffset) * 1.0 / 100000.0;
                        pointLatits.add(pointLat);
                        pointLgtues.add(pointLgtu);
                    }

                    // Times are stored as offsets below this maximum: base 1000 with offset 30
                    // gives 970.
                    int timestamp = buffer.getInt();

                    int t;
                    for (t = 0; t < totalSamples; ++t) {
                        int timeOffset = ByteCodec.readCompactInt(buffer);
                        pointTimes.add(timestamp - timeOffset);
                    }

                    for (t = 0; t < locationPointSize + (isLastPointExisted ? 1 : 0); ++t) {
                        // One signed byte divided by 100, so accuracy ranges from -1.28 to 1.27;
                        // for example, 85 becomes 0.85.
                        double pointAccu = buffer.get() * 1.0 / 100.0;
                        pointAccus.add(pointAccu);
                    }
                }

                // extra always takes index 0 of the coordinate, time and accuracy lists; the
                // points after it belong to the route.
                if (isLastPointExisted) {
                    byte sourceType = buffer.get();
                    // Counts are written as value minus 32768, so adding it back restores 0 to
                    // 65535: a stored -32768 becomes 0.
                    int wifiRawCount = buffer.getShort() + 32768;
                    this.extra = new LocationSample(pointLatits.get(0), pointLgtues.get(0), pointTimes.get(0), sourceType, pointAccus.get(0), wifiRawCount);
                }

                List<Integer> wifiCounts = new ArrayList<>();

                for (int i = 0; i < userTraceSize; ++i) {
                    int wifiCount = buffer.getShort() + 32768;
                    wifiCounts.add(wifiCount);
                }

                // Trailing or missing bytes leave route and history as they were.
                if (!buffer.hasRemaining()) {
                    PointList pointList = new PointList();

                    // Starts at 1 when extra occupies index 0, so the route gets exactly
                    // locationPointSize points.
                    for (int j = isLastPointExisted ? 1 : 0; j < locationPointSize + (isLastPointExisted ? 1 : 0); ++j) {
                        LocationPoint point = new LocationPoint(pointLatits.get(j), pointLgtues.get(j), pointTimes.get(j), pointAccus.get(j));
                        pointList.secondary.add(point);
                    }

                    this.route = pointList;

                    for (int i = 0; i < userTraceSize; ++i) {
                        int size = wifiCounts.get(i);
                        // History times follow all coordinate-sample times in pointTimes.
                        int key = pointTimes.get(i + locationPointSize + (isLastPointExisted ? 1 : 0));
                        PluginDelegate ap = this.history;

                        // Before adding, drops head entries whose time lies more than 120 below
                        // the new time: for a new time of 1000, 870 is dropped and 880 is kept.
                        while (!((Queue) ap.delegate).isEmpty() && ((Queue) ap.delegate).peek() != null && key - ((IndexedPair) ((Queue) ap.delegate).peek()).value > 120) {
                            ((Queue) ap.delegate).poll();
                        }

                        // Count goes in key and time in value; because equality uses key, remove
                        // first drops any entry with the same count, so counts stay unique.
                        IndexedPair tp = new IndexedPair(size, key);
                        ((Queue) ap.delegate).remove(tp);
                        ((Queue) ap.delegate).add(tp);

                        // Caps the history at three entries, the most the two header bits can
                        // describe.
                        while (((Queue) ap.delegate).size() > 3) {
                            ((Queue) ap.delegate).poll();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes into a fixed 256-byte buffer, so larger records throw BufferOverflowException. Input
     * with no times at all encodes to an empty array, which decode treats as leaving everything
     * unchanged.
     */
    public final byte[] encode() {
        if (version != 1) {
            StringBuilder sb = new StringBuilder("Unknown context version(");
            sb.append(version);
            sb.append("");
            throw new RuntimeException(sb.toString());
        }

        ByteBuffer buffer = ByteBuffer.allocate(256);
        buffer.put(version);
        byte bits = 0;
        if (extra != null) {
            bits = 1;
        }

        List<LocationPoint> pointList = new ArrayList<>();
        if (route != null) {
            // Flattens primary before secondary, the same order as PointList's own iterator.
            for (Iterator<LocationPoint> iterator = route.primary.iterator(), iterator2 = route.secondary.iterator(); iterator.hasNext() || iterator2.hasNext(); ) {
                LocationPoint point = null;
                if (iterator.hasNext()) {
                    point = iterator.next();
                } else if (iterator2.hasNext()) {
                    point = iterator2.next();
                }

                pointList.add(point);
            }
        }

        // decode reads this field as four bits, so it describes 0 to 15 points.
        bits = (byte) (bits | pointList.size() << 1);
        PluginDelegate userTrace = history;
        if (userTrace != null) {
            bits = (byte) (bits | ((Queue) userTrace.delegate).size() << 5);
        }

        buffer.put(bits);
        List<Integer> latitudes = new ArrayList<>();
        List<Integer> longitudes = new ArrayList<>();
        List<Integer> times = new ArrayList<>();
        List<Integer> accuracies = new ArrayList<>();
        // extra is written first so decode finds it at index 0.
        if (extra != null) {
            LocationSample e = extra;
            // The int cast truncates: 30.123456 becomes 3012345.
            int latitude = (int) (e.latitude * 100000.0);
            latitudes.add(latitude);
            int longitude = (int) (e.longitude * 100000.0);
            longitudes.add(longitude);
            int time = e.time;
            times.add(time);
            int accuracy = (int) (e.accuracy * 100.0);
            accuracies.add(accuracy);
        }

        for (LocationPoint entry : pointList) {
            int latitude = (int) (entry.latitude * 100000.0);
            latitudes.add(latitude);

            int longitude = (int) (entry.longitude * 100000.0);
            longitudes.add(longitude);

            int time = entry.time;
            times.add(time);

            int accuracy = (int) (entry.accuracy * 100.0);
            accuracies.add(accuracy);
        }

        // History times go after every coordinate time, matching decode's order; the history
        // counts are written at the very end.
        if (userTrace != null) {
            for (Iterator iterator = ((Queue) userTrace.delegate).iterator(); iterator.hasNext(); times.add(((IndexedPair) iterator.next()).value)) {
            }
        }

        // Latitude and longitude minimums are found separately, so each offset is non-negative.
        int latitudeOffset = Integer.MAX_VALUE;
        int longitudeOffset = Integer.MAX_VALUE;
        int i;
        for (i = 0; i < latitudes.size(); ++i) {
            latitudeOffset = FastMath.min(latitudeOffset, latitudes.get(i));
            longitudeOffset = FastMath.min(longitudeOffset, longitudes.get(i));
        }

        // i is reused as the maximum time, starting from 0. For times 970 and 1000 the base is
        // 1000 and the offsets are 30 and 0.
        i = 0;

        for (int t = 0; t < times.size(); ++t) {
            i = FastMath.max(i, times.get(t));
        }

        if (times.size() > 0) {
            buffer.putInt(latitudeOffset);
            buffer.putInt(longitudeOffset);

            for (int j = 0; j < latitudes.size(); ++j) {
                ByteCodec.writeCompactInt(buffer, latitudes.get(j) - latitudeOffset);
                ByteCodec.writeCompactInt(buffer, longitudes.get(j) - longitudeOffset);
            }

            buffer.putInt(i);

            for (int j = 0; j < times.size(); ++j) {
                ByteCodec.writeCompactInt(buffer, i - times.get(j));
            }

            for (int j = 0; j < accuracies.size(); ++j) {
                // Keeps the low 8 bits of the scaled accuracy, matching the single byte decode
                // reads.
                buffer.put(accuracies.get(j).byteValue());
            }

            if (extra != null) {
                buffer.put(extra.type);
                // Shifting by 32768 lets counts from 0 to 65535 fit in a signed short and
                // round-trip through decode.
                buffer.putShort((short) (extra.offset - 32768));
            }

            PluginDelegate trace = history;
            if (trace != null) {
                // Counts are written in the queue's iteration order, the same order used for the
                // history times above.
                for (Iterator iterator = ((Queue) trace.delegate).iterator(); iterator.hasNext(); buffer.putShort((short) (((IndexedPair) iterator.next()).key - 32768))) {
                }
            }

            // Copies out only the bytes written so far, not the whole 256-byte buffer.
            i = buffer.position();
            byte[] result = new byte[i];
            ((Buffer) buffer).position(0);
            buffer.get(result, 0, i);
            return result;
        } else {
            return new byte[0];
        }
    }

    @Override
    public final String toString() {
        // Produces version;extra;points;history, with points and history each formatted by
        // ByteCodec.formatList; a missing extra is passed as null.
        List<String> pointStrings = new ArrayList<>();
        Iterator<LocationPoint> pointIterator = route.iterator();

        while (pointIterator.hasNext()) {
            LocationPoint point = pointIterator.next();
            String pointString = point.toString();
            pointStrings.add(pointString);
        }

        List<String> traceStringList = new ArrayList<>();
        Iterator iterator = ((Queue) history.delegate).iterator();

        while (iterator.hasNext()) {
            IndexedPair trace = (IndexedPair) iterator.next();
            String traceString = trace.toString();
            traceStringList.add(traceString);
        }

        return ByteCodec.join(new Object[]{version, extra != null ? extra.toString() : null, ByteCodec.formatList(pointStrings), ByteCodec.formatList(traceStringList)}, ";");
    }

}
