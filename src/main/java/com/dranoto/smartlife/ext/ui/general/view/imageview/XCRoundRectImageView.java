/*
 * Image view that clips its drawing to a rectangle whose four corners each have their own radius.
 * Every constructor chains into the three-argument one, which reads the four radii from styled
 * attributes. onDraw rebuilds the clip path from the measured size on every draw, before the image
 * itself is drawn.
 */
package com.dranoto.smartlife.ext.ui.general.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dranoto.smartlife.sdk.core.util.ResourceLookup;

public class XCRoundRectImageView extends ImageView {

    private Paint paint;
    private Path path;
    private RectF rect;
    /**
     * 四个角的圆角半径
     */
    private float[] cornerRadii = new float[]{
            0, 0,//左上角
            0, 0,//右上角
            5, 5,//右下角
            5, 5 //左下角
    };

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        path = new Path();
        rect = new RectF();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceLookup.getStyleable("XCRoundRectImageView"), defStyleAttr, 0);
        // When an attribute is absent, getDimension returns the default 5 unchanged, as a pixel
        // value.
        float corner_radius_1 = typedArray.getDimension(ResourceLookup.getAttr("XCRoundRectImageView_corner_radius_1"), 5);
        float corner_radius_2 = typedArray.getDimension(ResourceLookup.getAttr("XCRoundRectImageView_corner_radius_2"), 5);
        float corner_radius_3 = typedArray.getDimension(ResourceLookup.getAttr("XCRoundRectImageView_corner_radius_3"), 5);
        float corner_radius_4 = typedArray.getDimension(ResourceLookup.getAttr("XCRoundRectImageView_corner_radius_4"), 5);
        typedArray.recycle();
        // Each radius fills both the x and the y slot of its corner, so the corners are circular;
        // the pairs follow addRoundRect's order, from top-left clockwise.
        cornerRadii = new float[]{
                corner_radius_1, corner_radius_1,
                corner_radius_2, corner_radius_2,
                corner_radius_3, corner_radius_3,
                corner_radius_4, corner_radius_4,
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.reset();
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        // Clipping before super.onDraw cuts the image to the rounded shape; the background is
        // drawn before onDraw, so it is not clipped.
        canvas.clipPath(path);
        super.onDraw(canvas);

    }


}
