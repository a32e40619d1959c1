/*
 * Fixed-width dialog in which the user types a license plate through a custom province keyboard
 * rather than the system keyboard. One VehicleEditText feeds both that keyboard and the
 * VehicleInputView plate boxes. Callers set callback before showing, and
 * VehicleDialogClickListener reads binding and callback from this fragment. The keyboard popup is
 * hidden on dismissal by both onDismiss and the KeyboardDismissListener set in onStart. Back
 * presses and outside touches do not close it; only its two buttons do.
 */
package app.dialog.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.VehicleInputBindingBase;
import app.location.system.DeviceHelper;

import com.meltavex.owner.widget.vehicle_input.VehicleEditText;
import com.meltavex.owner.widget.vehicle_input.VehicleInputView;

import vehicle.input.keyboard.CustomKeyboardActionHandler;
import vehicle.input.keyboard.DeleteKeyListener;
import vehicle.input.keyboard.EditFocusListener;
import vehicle.input.keyboard.EditKeyListener;
import vehicle.input.keyboard.EditTouchListener;
import vehicle.input.keyboard.KeyboardSwitchWatcher;
import vehicle.input.keyboard.KeyboardUtils;
import vehicle.input.keyboard.PlateTextWatcher;
import vehicle.input.keyboard.ProvinceKeyboardView;

/**
 * 车牌号输入弹窗 - 键盘弹窗
 */
public class VehicleInputDialog extends DialogFragment {

    public static final int DEFAULT_INDEX = 0;

    public VehicleInputBindingBase binding;
    /**
     * When null, a valid confirm only closes the dialog without sending anything.
     */
    public VehicleDialogCallback callback;

    @Override
    public final Dialog onCreateDialog(Bundle savedBundleState) {
        Dialog dialog = super.onCreateDialog(savedBundleState);
        if (this.getContext() != null && dialog != null && dialog.getWindow() != null) {
            // The window type is changed only when context, dialog and window all exist.
            dialog.getWindow().setType(1000);
        }
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.binding = VehicleInputBindingBase.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // Hides the popup before super.onDismiss, while binding is still available.
        KeyboardUtils.dismissPopup(this.binding.vehicleEdit, this.requireActivity());
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            Window window = this.getDialog().getWindow();
            // Width is 320dp converted to pixels; -2 is WRAP_CONTENT for the height.
            window.setLayout(DeviceHelper.dpToPx(this.getContext(), 320.0f), -2);
        }
        if (this.getDialog() != null) {
            // Replaces the dialog's dismiss listener with one that also hides the keyboard popup.
            this.getDialog().setOnDismissListener(new KeyboardDismissListener(this));
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Blocks back-key cancel and outside-touch cancel, so the dialog closes only through its
        // two buttons.
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);

        // attach the plate keyboard to the edit text
        VehicleEditText vehicleEditText = this.binding.vehicleEdit;
        FragmentActivity activity = this.requireActivity();
        // A new keyboard view is built each time the view is created, using the host activity as
        // context.
        ProvinceKeyboardView keyboardView = new ProvinceKeyboardView(activity);
        keyboardView.setOnKeyboardActionListener(new CustomKeyboardActionHandler(vehicleEditText, vehicleEditText, keyboardView));
        vehicleEditText.setOnTouchListener(new EditTouchListener(vehicleEditText));
        vehicleEditText.setOnFocusChangeListener(new EditFocusListener(vehicleEditText, keyboardView));
        EditKeyListener editKeyListener = new EditKeyListener(vehicleEditText, keyboardView);
        // The combined key listener set below replaces this one, so editKeyListener then runs only
        // through that combination.
        vehicleEditText.setOnKeyListener(editKeyListener);
        vehicleEditText.addTextChangedListener(new KeyboardSwitchWatcher(keyboardView));

        // bind the plate boxes to the same edit text
        VehicleInputBindingBase binding = this.binding;
        VehicleInputView inputView = binding.vehicleInput;
        VehicleEditText editText = binding.vehicleEdit;
        inputView.editText = editText;
        // The cursor is hidden because the plate boxes show the text.
        editText.setCursorVisible(false);
        inputView.editText.addTextChangedListener(new PlateTextWatcher(inputView));
        DeleteKeyListener deleteKeyListener = new DeleteKeyListener(inputView);
        // A view keeps only one key listener, so the two are chained: the delete handler runs
        // first, and the edit handler runs only when the delete handler does not consume the
        // event.
        inputView.editText.setOnKeyListener((v, keyCode, event) ->
                deleteKeyListener.onKey(v, keyCode, event) || editKeyListener.onKey(v, keyCode, event));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus goes to the edit text so it receives the keyboard's input when the dialog appears.
        editText.requestFocus();

        // titleView cancels (mode 0) and subtitleView confirms the plate (mode 1).
        this.binding.titleView.setOnClickListener(new VehicleDialogClickListener(this, 0));
        this.binding.subtitleView.setOnClickListener(new VehicleDialogClickListener(this, 1));
    }

    public interface VehicleDialogCallback {
    }
}
