/*
 * Wraps a list dialog's row handler so that each tap on a row first reaches the caller's handler
 * and then closes the dialog. createListDialog builds one with action 0, and no action value
 * changes what happens.
 */
package app.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final int action;
    public final AdapterView.OnItemClickListener listener;
    public final Dialog dialog;

    public DialogItemClickListener(AdapterView.OnItemClickListener onItemClickListener, Dialog dialog, int action) {
        this.action = action;
        this.listener = onItemClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // All actions share one path. A null listener makes a tap just close the list, and listener
        // exceptions never stop the dismiss.
        switch (this.action) {
            case 0:
                if (listener != null) {
                    try {
                        // Position and id pass through unchanged; the adapters in DialogUtils
                        // return the position as the id, so i and j are equal there.
                        listener.onItemClick(adapterView, view, i, j);
                    } catch (Exception e) {
                        Log.e("DialogItemClickListener", "Item click listener failed", e);
                    }
                }
                // Runs after the handler, so the handler can still read the list and its adapter
                // before the dialog closes.
                dialog.dismiss();
                return;
            case 1:
                if (listener != null) {
                    try {
                        listener.onItemClick(adapterView, view, i, j);
                    } catch (Exception e) {
                        Log.e("DialogItemClickListener", "Item click listener failed", e);
                    }
                }
                dialog.dismiss();
                return;
            default:
                if (listener != null) {
                    try {
                        listener.onItemClick(adapterView, view, i, j);
                    } catch (Exception e) {
                        Log.e("DialogItemClickListener", "Item click listener failed", e);
                    }
                }
                dialog.dismiss();
                return;
        }
    }
}
