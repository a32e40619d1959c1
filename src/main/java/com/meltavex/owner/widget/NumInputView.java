/*
 * A quantity stepper: a text field with a decrement control (titleView) and an increment control
 * (subtitleView). getNum parses the field as an integer. A TextWatcher keeps the value at 1 or
 * more and tells the change listener after each edit that passes. The watcher is added in the
 * constructor, added again on attach and removed on detach.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meltavex.owner.R;

import app.databinding.EditTextBaseBinding;

public class NumInputView extends LinearLayout implements View.OnClickListener {

    public EditTextBaseBinding binding;

    public NumInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = EditTextBaseBinding.inflate(LayoutInflater.from(context), this, true);
        binding.titleView.setOnClickListener(this);
        binding.subtitleView.setOnClickListener(this);
        binding.nameInput.addTextChangedListener(textWatcher);
    }

    /**
     * Text that cannot be parsed counts as 1, so "", "abc" and numbers beyond int range all read
     * as 1.
     */
    public int getNum() {
        String t = binding.nameInput.getText().toString();
        int n = 1;
        try {
            n = Integer.parseInt(t);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return n;
    }

    @Override
    public final void onClick(View v) {
        int n = getNum();
        switch (v.getId()) {
            // Decrementing from 1 writes "0", and afterTextChanged at once replaces it with "1",
            // so the value never drops below 1.
            case R.id.title_view_5:
                if (n <= 0) {
                    binding.nameInput.setText("1");
                    return;
                }
                n--;
                binding.nameInput.setText("" + n);
                break;
            case R.id.subtitle_view_3:
                // At Integer.MAX_VALUE the sum wraps to a negative number, which the watcher then
                // resets to 1.
                binding.nameInput.setText("" + (n + 1));
                break;
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // setText re-enters afterTextChanged. The second pass sees 1 and notifies the
            // listener, so a reset still fires one change. Empty text reads as 1, so it is left as
            // is and the listener still fires.
            if (getNum() <= 0) {
                binding.nameInput.setText("1");
                return;
            }
            if (changeListener != null) {
                // The listener receives this view and can read the value through getNum.
                changeListener.onClick(NumInputView.this);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single registration when the constructor's listener, or an
        // earlier attach, is already in place.
        binding.nameInput.removeTextChangedListener(textWatcher);
        binding.nameInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final void onDetachedFromWindow() {
        // While detached, edits such as setValue are neither clamped nor reported.
        binding.nameInput.removeTextChangedListener(textWatcher);
        super.onDetachedFromWindow();
    }

    public OnClickListener changeListener;

    public void setOnChangeListener(OnClickListener onChangeListener) {
        this.changeListener = onChangeListener;
    }

    /**
     * When attached, zero or a negative value goes through the watcher and becomes 1.
     */
    public void setValue(int value) {
        binding.nameInput.setText("" + value);
    }
}
