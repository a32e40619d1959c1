/*
 * Sizes a view once, after its first layout, so that one side equals the other times a fixed
 * ratio. The only constructor sets widthFixed to true, so the height is always derived from the
 * width.
 */
package app.mivolor;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AspectRatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final double ratio;
    public final View view;
    public final boolean widthFixed;

    public AspectRatioLayoutListener(View view) {
        this.view = view;
        this.widthFixed = true;
        this.ratio = 0.4266667068004608d;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs once, then derives one side from the other by the fixed ratio
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        if (this.widthFixed) {
            // Rounds up. For example, a width of 1080 gives 1080 × 0.4266667 ≈ 460.8, so the
            // height becomes 461.
            height = (int) Math.ceil(width * this.ratio);
        } else {
            width = (int) Math.ceil(height * this.ratio);
        }
        this.view.getLayoutParams().width = width;
        this.view.getLayoutParams().height = height;
        // Passing the same params object back makes the view request a new layout with the changed
        // size.
        this.view.setLayoutParams(this.view.getLayoutParams());
        this.view.invalidate();
    }
}
