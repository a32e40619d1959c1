/*
 * DEFAULT maps 0 to 0, 0.5 to 0.5 and 1 to 1; invert undoes it for values from 0 to 1, where acos
 * is defined.
 */
package interpolator;

public final class Interpolators {

    /** Eases in and out: (1 - cos(pi * t)) / 2. */
    public static final InvertibleInterpolator DEFAULT = new InvertibleInterpolator() {
        @Override
        public float getInterpolation(float input) {
            return (float) (1 - Math.cos(Math.PI * input)) / 2f;
        }

        @Override
        public float invert(float value) {
            return (float) (Math.acos(1 - 2 * value) / Math.PI);
        }
    };
}
