/*
 * Wraps an AlertDialog item list: the caller sets the public itemListener, cancelable and
 * canceledOnTouchOutside fields and the dismiss listener, then calls show, which builds a fresh
 * dialog each time and reports the tapped row's index.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import listener.ItemClickListener;

/**
 * A dialog listing texts to pick one from, shown over a page.
 */
public final class ListDialog {
    public ItemClickListener itemListener;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    private final Activity activity;
    private final String[] items;
    private DialogInterface.OnDismissListener dismissListener;
    private AlertDialog dialog;

    public ListDialog(Activity activity, String[] items, View anchor) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Settings are read only here, so changes made after show take effect from the next show on.
     */
    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (itemListener != null) {
                            itemListener.onItemClick(which);
                        }
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            // Closes only the dialog from the latest show; before any show it does nothing.
            dialog.dismiss();
        }
    }
}
