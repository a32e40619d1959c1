/*
 * Holds a view's pivot, read from the view when created and written back by apply; the view is
 * held weakly.
 */
package transform;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view's pivot; type 1 is a position in pixels. */
public final class Pivot {
    public float x;
    public float y;
    public int xType;
    public int yType;
    private final WeakReference<View> view;

    Pivot(View view) {
        this.view = new WeakReference<>(view);
        this.x = view.getPivotX();
        this.y = view.getPivotY();
    }

    /**
     * Does nothing once the view has been collected.
     */
    public void apply() {
        View view = this.view.get();
        if (view != null) {
            view.setPivotX(x);
            view.setPivotY(y);
        }
    }
}
