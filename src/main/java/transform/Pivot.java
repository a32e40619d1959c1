package transform;

import android.view.View;

/** A view's pivot; type 1 is a position in pixels. */
public final class Pivot {
    public float x;
    public float y;
    public int xType;
    public int yType;
    private final View view;

    Pivot(View view) {
        this.view = view;
        this.x = view.getPivotX();
        this.y = view.getPivotY();
    }

    public void apply() {
        view.setPivotX(x);
        view.setPivotY(y);
    }
}
