/*
 * Draws solid dividers between RecyclerView items in one colour and thickness. getItemOffsets
 * reserves dividerSize pixels below each item, or to its right when orientation differs from
 * vertical. onDraw then paints a rectangle into that gap for each attached child except the last.
 * Both steps read the same orientation and dividerSize fields, so the reserved gap and the painted
 * bar match.
 */
package com.meltavex.owner.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public Paint dividerPaint;
    /**
     * orientation starts equal to vertical (both 1), so the vertical layout is the default; any
     * other orientation value selects the horizontal path.
     */
    public int vertical = 1;
    public int orientation = 1;
    /**
     * A single scratch rectangle is reused for every divider and overwritten before each drawRect.
     */
    public Rect bounds = new Rect(0, 0, 0, 0);
    public int dividerSize = 1;

    public ListDividerDecoration(int color, int dividerSize) {
        dividerPaint = new Paint();
        this.dividerSize = dividerSize;
        dividerPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the gap, the last one included; only the drawing skips the last child.
        if (orientation == vertical) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == vertical) {
            onDrawVertical(c, parent, state);
        } else {
            onDrawHorizontal(c, parent, state);
        }
    }

    public void onDrawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        View child;
        RecyclerView.LayoutParams params;
        int left;
        int right;
        // With no children there is nothing to draw, and with exactly one child the loop body
        // never runs.
        if (childSize < 1) return;
        // No divider after the last child
        for (int i = 0; i < childSize - 1; i++) {
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts after the child's right edge plus its margin. For example, a child
            // ending at x=200 with rightMargin 4 and dividerSize 2 gets a bar from 204 to 206.
            left = child.getRight() + params.rightMargin;
            right = left + dividerSize;
            bounds.set(left, top, right, bottom);
            c.drawRect(bounds, dividerPaint);
        }
    }

    public void onDrawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        View child;
        RecyclerView.LayoutParams params;
        int top;
        int bottom;
        if (childSize < 1) return;
        // No divider after the last child
        for (int i = 0; i < childSize - 1; i++) {
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom edge plus its margin. For example, a child
            // ending at y=100 with bottomMargin 8 and dividerSize 2 gets a bar from 108 to 110,
            // spanning the padded width.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + dividerSize;
            bounds.set(left, top, right, bottom);
            c.drawRect(bounds, dividerPaint);
        }
    }
}
