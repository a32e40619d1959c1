/*
 * Checks the list frame used for reports: a pull to refresh, loading more once the list reaches
 * its end, stopping once there is no more, and the empty tip. The test class itself is the refresh
 * and load-more listener and counts each call it gets. A plain adapter wrapped in the header and
 * footer adapter supplies rows equal to the rows field. The test then drives the list's scroll
 * state and refresh results in a fixed order.
 */
package com.meltavex.owner.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.adapter.HeaderFooterAdapter;
import com.meltavex.owner.utils.MarkerInterface;
import com.meltavex.owner.utils.TagInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The report list's frame: refresh, load more at the end until there is no more, the empty tip. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerListTest implements TagInterface, MarkerInterface {

    private int refreshes;
    private int loads;
    /**
     * The adapter's item count; the same value is passed to refreshVisibility, so the frame and
     * the adapter agree.
     */
    private int rows = 3;

    @Override
    public void onRefresh() {
        refreshes++;
    }

    @Override
    public void onLoadMore() {
        loads++;
    }

    @Test
    public void theListRefreshesLoadsMoreAtItsEndAndShowsTheTipWhenEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerViewLayout layout = new RecyclerViewLayout(activity, null);
        activity.setContentView(layout);
        LRecyclerView list = layout.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new HeaderFooterAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        }));
        list.setOnRefreshListener(this);
        list.setOnLoadMoreListener(this);

        // Starting a refresh calls onRefresh once and leaves the list in its refreshing state.
        list.startRefresh();
        assertEquals(1, refreshes);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // no load while refreshing
        assertEquals(0, loads);
        // Ends the refresh with three rows while more may still come.
        layout.refreshVisibility(rows, false);
        assertFalse(list.refreshing);
        // Runs posted layout and state work before the next scroll event is judged.
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
        // An idle scroll at the end asks for more once and marks the list as loading.
        assertTrue(list.loadingData);
        // Passing true marks that nothing more is coming: a further idle scroll asks for nothing
        // and the footer shows.
        layout.refreshVisibility(rows, true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
        assertEquals(View.VISIBLE, list.footView.getVisibility());

        // With zero rows, the empty tip replaces the list.
        layout.refreshVisibility(0, false);
        assertEquals(View.VISIBLE, layout.emptyTipView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
