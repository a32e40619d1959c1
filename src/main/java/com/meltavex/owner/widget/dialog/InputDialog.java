/*
 * Builds its own vertical layout of title, text input and two buttons in onCreateView. showNow
 * stores the title, hint and listener before showing, so the view can read them. Only the title
 * and hint survive recreation; confirmListener does not, so a recreated dialog just dismisses on
 * confirm. The buttons' click listeners lead to the static onConfirmClick and onCancelClick.
 */
package com.meltavex.owner.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.fragments.InputDialogClickListener;

/**
 * Asks for one line of text under a title; confirm hands the text and the dialog to the listener,
 * which closes it when the text will do, and cancel closes it.
 */
public class InputDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm(String inputValue, InputDialog dialog);
    }

    public String title;
    public String hint;
    public OnConfirmListener confirmListener;
    /**
     * Set in onCreateView and read by onConfirmClick, so it exists only once the view is built.
     */
    public EditText input;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState saved, so the title and hint reappear after
        // recreation.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            hint = savedInstanceState.getString("hint");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("hint", hint);
    }

    public void showNow(FragmentManager manager, String title, String hint, OnConfirmListener listener) {
        this.title = title;
        this.hint = hint;
        this.confirmListener = listener;
        // Shows the dialog at once under the tag InputDialog; the fields above are already set
        // when onCreateView reads them.
        showNow(manager, "InputDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2 that is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(requireContext());
        titleView.setText(title);
        layout.addView(titleView);
        input = new EditText(requireContext());
        input.setHint(hint);
        layout.addView(input);
        Button cancel = new Button(requireContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new InputDialogClickListener(this, 0));
        layout.addView(cancel);
        Button confirm = new Button(requireContext());
        confirm.setText("确定");
        confirm.setOnClickListener(new InputDialogClickListener(this, 1));
        layout.addView(confirm);
        return layout;
    }

    /**
     * With no listener the dialog closes. Otherwise the trimmed text and the dialog go to the
     * listener, and the dialog stays open until the listener dismisses it, so the listener can
     * refuse invalid input.
     */
    public static void onConfirmClick(InputDialog dialog, View view) {
        if (dialog.confirmListener == null) {
            dialog.dismiss();
            return;
        }
        dialog.confirmListener.onConfirm(dialog.input.getText().toString().trim(), dialog);
    }

    public static void onCancelClick(InputDialog dialog, View view) {
        dialog.dismiss();
    }
}
