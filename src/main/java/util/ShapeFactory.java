package util;

import android.graphics.drawable.GradientDrawable;

/** Plain shapes drawn in code. */
public final class ShapeFactory {

    /** A rectangle of one colour with corners of the given radius (pixels). */
    public static GradientDrawable createRoundedBackground(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }
}
