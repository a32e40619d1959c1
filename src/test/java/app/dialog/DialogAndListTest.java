/*
 * Drives DialogUtils dialogs and a BaseQuickAdapter inside a Robolectric activity. Buttons are
 * clicked through performClick, and the list is measured and laid out by hand so that rows exist
 * to inspect.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dialogs' buttons and the list adapter's rows, empty view and row clicks, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class DialogAndListTest {

    /**
     * Built and taken through setup so that dialogs and content views have a live activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theConfirmingButtonRunsItsListenerAndClosesTheDialog() {
        List<View> clicked = new ArrayList<>();
        Dialog dialog = DialogUtils.createCancelDialog(activity, "Did the payment finish?", "Finished", clicked::add);
        TextView ok = dialog.findViewById(R.id.ok);
        assertEquals("Finished", ok.getText().toString());
        ok.performClick();
        // The listener receives the clicked button itself.
        assertEquals(List.of(ok), clicked);
        assertFalse(dialog.isShowing());

        Dialog other = DialogUtils.createConfirmDialog(activity, "Delete?", clicked::add);
        other.findViewById(R.id.cancel).performClick();
        // Cancel leaves the listener uncalled, so the count stays at the one earlier click, and it
        // still closes the dialog.
        assertEquals(1, clicked.size());
        assertFalse(other.isShowing());
    }

    @Test
    public void theEditDialogHandsOnTheTextEntered() {
        List<Object> tags = new ArrayList<>();
        Dialog dialog = DialogUtils.createEditDialog(activity, "Nickname", "old", view -> tags.add(view.getTag()));
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("  new name ");
        // The listener gets a view whose tag holds the entered text with surrounding spaces
        // trimmed: "  new name " becomes "new name".
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(List.of("new name"), tags);
    }

    @Test
    public void rowsBindTheirItemsAndReportChildClicksByPosition() {
        List<String> data = new ArrayList<>(List.of("a", "b"));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
                // Registers text1 as a child click target, which the adapter reports through
                // setOnItemChildClickListener.
                helper.addOnClickListener(android.R.id.text1);
            }
        };
        List<Integer> positions = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> {
            assertSame(adapter, a);
            positions.add(position);
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without an exact measure and layout the RecyclerView creates no rows, so getChildAt
        // would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView second = list.getChildAt(1).findViewById(android.R.id.text1);
        assertEquals("b", second.getText().toString());
        second.performClick();
        // The click on the second row reports position 1.
        assertEquals(List.of(1), positions);

        adapter.setEmptyView(new View(activity));
        // An empty view set while the data holds items adds no row: two items still count as two.
        assertEquals(2, adapter.getItemCount());
        adapter.setNewData(new ArrayList<>());
        // With no data the empty view becomes the single item, of type EMPTY_VIEW.
        assertEquals(1, adapter.getItemCount());
        assertTrue(adapter.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
    }
}
