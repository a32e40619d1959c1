/*
 * Draws three circles in a row and pulses each one's scale from 1 down to 0.3 and back, with start
 * times staggered so the pulse travels across them. The animators write into the shared alphas
 * array and request a redraw, and draw reads that array to scale each circle.
 */
package com.meltavex.owner.utils;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BallPulseIndicator extends Indicator {

    public float[] alphas = new float[] {
            1,
            1,
            1
    };

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        // Three diameters plus two 4-pixel gaps fill the shorter side, so 6r + 8 = min: a 68-pixel
        // side gives r = 10.
        float radius = (Math.min(getWidth(), getHeight()) - 8.0F) / 6.0F;
        float x = getWidth() / 2 - (radius * 2 + 4);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            // Centres step by one diameter plus a gap, so with r = 10 the balls sit 24 apart and
            // the middle one lands on the view's centre.
            float translateX = x + radius * 2 * i + 4 * i;
            canvas.translate(translateX, y);
            canvas.scale(alphas[i], alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public final ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = new int[] {
                120,
                240,
                360
        };
        for (int i = 0; i < 3; i++) {
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);

            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    alphas[index] = (Float) valueAnimator.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
