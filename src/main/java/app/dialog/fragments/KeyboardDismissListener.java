/*
 * Hides the custom plate keyboard popup tied to the VehicleInputDialog's plate edit text when its
 * dialog is dismissed.
 */
package app.dialog.fragments;

import android.content.DialogInterface;

import vehicle.input.keyboard.KeyboardUtils;

public final class KeyboardDismissListener implements DialogInterface.OnDismissListener {

    public final VehicleInputDialog fragment;

    public KeyboardDismissListener(VehicleInputDialog vehicleInputDialog) {
        this.fragment = vehicleInputDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the dismiss arrives.
        KeyboardUtils.dismissPopup(this.fragment.binding.vehicleEdit, this.fragment.requireActivity());
    }
}
