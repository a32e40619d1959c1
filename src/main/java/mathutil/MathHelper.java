package mathutil;

public final class MathHelper {

    /** The point at fraction of the way from start to end, counted from base. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
