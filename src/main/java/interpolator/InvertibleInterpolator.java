package interpolator;

import android.view.animation.Interpolator;

/** An interpolator that can also tell the input giving an output. */
public interface InvertibleInterpolator extends Interpolator {
    float invert(float value);
}
