/*
 * Keeps an amount field to at most one decimal place and six characters, turns a lone point into
 * 0, collapses a leading zero followed by a digit to just 0, and reports the trimmed text to the
 * listener. beforeTextChanged records the old length and onTextChanged records the edit start, and
 * afterTextChanged needs both to trim only the newly inserted characters.
 */
package com.meltavex.owner.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;

public final class DecimalInputWatcher implements TextWatcher {
    public EditText editText;
    public int lastLength;
    public int lastStart = 0;
    public int maxDecimals = 1;
    public Listener listener;

    public interface Listener {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int length = s.length();
        // Keep at most 6 characters by cutting the excess off the newly inserted text
        if (length > 6) {
            int added = length - this.lastLength;
            int start = this.lastStart;
            // Keeps only as many inserted characters as fit: with old length 5 and two characters
            // typed at 5, length is 7 and cut is 6, so delete(6, 7) drops the second one.
            int cut = (added - (length - 6)) + start;
            Editable trimmed = s.delete(cut, start + added);
            this.editText.setText(trimmed.toString());
            this.editText.setSelection(cut);
        }
    }

    public DecimalInputWatcher(EditText editText, Listener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.lastStart = start;
        // With maxDecimals 1, 12.34 has two digits after the point, so it is cut to 12.3.
        if (s.toString().contains(".") && (s.length() - 1) - s.toString().indexOf(".") > this.maxDecimals) {
            CharSequence charSequence = s.toString().subSequence(0, (s.toString().indexOf(".") + this.maxDecimals) + 1);
            this.editText.setText(charSequence);
            this.editText.setSelection(charSequence.length());
            s = charSequence;
        }
        if (s.toString().trim().equals(".")) {
            this.editText.setText("0");
            this.editText.setSelection(1);
            s = "0";
        }
        // The listener must be a PrePayRechargeActivity.RechargeCallback, because it is cast to
        // one to receive the field's current trimmed text.
        if (this.listener != null) {
            String text = this.editText.getText().toString().trim();
            ((PrePayRechargeActivity.RechargeCallback) this.listener).onAmountChanged(text);
        }
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                && !s.toString().substring(1, 2).equals(".")) {
            this.editText.setText(s.subSequence(0, 1));
            this.editText.setSelection(1);
            if (this.listener != null) {
                String text = this.editText.getText().toString().trim();
                ((PrePayRechargeActivity.RechargeCallback) this.listener).onAmountChanged(text);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.lastLength = s.length();
    }

}
