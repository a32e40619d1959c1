/*
 * Wraps an LRecyclerView and an empty-tip TextView from component_recycler. refreshVisibility
 * shows exactly one of the two, based on the item count.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltavex.owner.R;

public class RecyclerViewLayout extends FrameLayout {
    public TextView emptyTipView;
    public LRecyclerView recyclerView;

    public RecyclerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.component_recycler, this, true);
        emptyTipView = (TextView) v.findViewById(R.id.empty_tip_view);
        recyclerView = (LRecyclerView) v.findViewById(R.id.x);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
    }

    public final void refreshVisibility(int itemCount, boolean noMore) {
        // A count of zero or less shows the tip and hides the list, without touching its refresh
        // or noMore state.
        if (itemCount <= 0) {
            emptyTipView.setVisibility(VISIBLE);
            this.recyclerView.setVisibility(GONE);
        } else {
            // The list's refresh state and noMore flag are updated only when there are items to
            // show.
            this.recyclerView.refreshComplete();
            this.recyclerView.setNoMore(noMore);
            emptyTipView.setVisibility(GONE);
            this.recyclerView.setVisibility(VISIBLE);
        }
    }

    public void setEmptyTip(String tip) {
        emptyTipView.setText(tip);
    }

}
