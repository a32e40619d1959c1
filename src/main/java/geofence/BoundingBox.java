/*
 * Axis-aligned rectangle with inclusive bounds, which the fence monitor uses to test whether a
 * coordinate lies inside a fence.
 */
package geofence;

/**
 * 围栏边界
 */
public class BoundingBox {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;

    /**
     * Arguments come in min, min, max, max order, unlike the field order and the toString order.
     */
    public BoundingBox(double minX, double minY, double maxX, double maxY) {
        this.maxX = maxX;
        this.minX = minX;
        this.maxY = maxY;
        this.minY = minY;
    }

    public final boolean contains(double lat, double lng) {
        // lat is tested against the X bounds and lng against the Y bounds, and both ends are
        // inclusive.
        return lat >= minX && lat <= this.maxX && lng >= this.minY && lng <= maxY;
    }

    @Override
    public String toString() {
        return new StringBuilder("{").append(minX).append(",").append(maxX).append(",")
                .append(minY).append(",").append(maxY).append('}').toString();
    }
}
