/*
 * Adds a gap of dividerHeight pixels below each RecyclerView row and paints a bar of that size
 * into the gap. Rows at adapter position 0 are skipped, as is any position the HeaderFooterAdapter
 * reports as a header or footer. RecyclerView calls getItemOffsets to reserve the space and
 * onDrawOver to paint over the laid-out children. Both apply the same skip test, so painted bars
 * line up with the reserved gaps. Either method throws when the list's adapter is not a
 * HeaderFooterAdapter.
 */
package com.meltavex.owner.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.adapter.HeaderFooterAdapter;

public final class AdapterDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels of both the reserved gap and the painted bar.
     */
    public int dividerHeight;

    /**
     * Left inset of the painted bar; paddingEnd is the right inset, and the constructor sets both
     * to 0.
     */
    public int paddingStart;

    public int paddingEnd;

    /**
     * The constructor passes its second argument straight to setColor, so that argument must be a
     * color int.
     */
    public Paint paint;

    public static final class DividerBuilder {
        public Context context;
        public Resources resources;
        public int onePx;

        public DividerBuilder(Context context) {
            this.context = context;
            this.resources = this.context.getResources();
            // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so onePx is 1.
            this.onePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, this.context.getResources().getDisplayMetrics());
        }
    }

    public AdapterDividerDecoration(int dividerHeight, int dividerColorId) {
        this.dividerHeight = dividerHeight;
        this.paddingStart = 0;
        this.paddingEnd = 0;
        paint = new Paint();
        this.paint.setColor(dividerColorId);
    }


    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        if (!(recyclerViewAdapter instanceof HeaderFooterAdapter)) {
            throw new RuntimeException("the adapter must be LRecyclerViewAdapter");
        }
        HeaderFooterAdapter headerFooterAdapter = ((HeaderFooterAdapter) recyclerViewAdapter);
        int position = recyclerView.getChildAdapterPosition(view);
        // Position 0 is tested on its own as well as through isHeader, so the first row never gets
        // a gap.
        if (position == 0 || headerFooterAdapter.isHeader(position) || headerFooterAdapter.isFooter(position)) {
            rect.bottom = dividerHeight;//是Header就不设置Divider
            // Zeroes all four sides, so the bottom value set just above does not remain.
            rect.set(0, 0, 0, 0);
        } else {
            // Only the bottom grows, so each divider sits between a row and the row below it.
            rect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left;
        int right;
        int top;
        int bottom;
        RecyclerView.Adapter recyclerViewAdapter = parent.getAdapter();
        if (!(recyclerViewAdapter instanceof HeaderFooterAdapter)) {
            throw new RuntimeException("the adapter must be LRecyclerViewAdapter");
        }

        HeaderFooterAdapter lRecyclerViewAdapter = ((HeaderFooterAdapter) recyclerViewAdapter);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // The bar runs from the child's bottom edge down dividerHeight pixels, which is the
            // band getItemOffsets reserved; for example, a bottom of 200 and a height of 2 give
            // 200 to 202.
            top = child.getBottom();
            bottom = top + dividerHeight;
            left = child.getLeft() + paddingStart;
            right = child.getRight() - paddingEnd;
            int position = parent.getChildAdapterPosition(child);
            c.save();
            if (position == 0 || lRecyclerViewAdapter.isHeader(position) || lRecyclerViewAdapter.isFooter(position)) {
                // A zero-size rect paints nothing, which matches the empty offsets these rows get.
                c.drawRect(0, 0, 0, 0, paint);//是Header就不设置Divider
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }


            c.restore();
        }
    }
}
