/*
 * Handles taps on the three image tabs of the invoice title screen. It records which tab is
 * current and opens the image picker with that tab's list. A list that still holds the "default"
 * placeholder is swapped for a fresh empty list, so the picker starts with no images.
 */
package app.invoice;

import android.view.View;

import com.meltavex.owner.ui.property_payment.NewInvoiceTitleActivity;

import java.util.ArrayList;

import app.adapter.BaseQuickAdapter;

public final class InvoiceTypeTabListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final int mode;
    public final NewInvoiceTitleActivity activity;

    public InvoiceTypeTabListener(NewInvoiceTitleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Modes 0 and 1 select tabs 0 and 1, and every other mode falls through to tab 2. The
        // adapter, view and position arguments are not used.
        switch (mode) {
            case 0:
                activity.currentTab = 0;
                if (activity.titles.contains("default")) {
                    activity.showImagePicker(new ArrayList<>());
                } else {
                    activity.showImagePicker(activity.titles);
                }
                break;
            case 1:
                activity.currentTab = 1;
                if (activity.taxNumbers.contains("default")) {
                    activity.showImagePicker(new ArrayList<>());
                } else {
                    activity.showImagePicker(activity.taxNumbers);
                }
                break;
            default:
                activity.currentTab = 2;
                if (activity.addresses.contains("default")) {
                    activity.showImagePicker(new ArrayList<>());
                } else {
                    activity.showImagePicker(activity.addresses);
                }
                break;
        }
    }
}
