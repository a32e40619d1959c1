/*
 * Builds three text views in a row (minus, count and plus); a tap steps the count through
 * setAmount, which checks the range, updates the text and calls the listener.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count with a minus and a plus button, kept between 1 and goods_storage; each change is told to
 * the listener.
 */
public class AmountView extends LinearLayout {

    public interface OnAmountChangeListener {
        void onAmountChanged(int amount);
    }

    public int amount = 1;
    public int goods_storage = 1;
    public TextView decreaseButton;
    public TextView amountText;
    public TextView increaseButton;
    public OnAmountChangeListener amountChangeListener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        decreaseButton = addText(context, "-");
        amountText = addText(context, String.valueOf(amount));
        increaseButton = addText(context, "+");
        // The lambdas read the field amount at tap time, so each tap steps from the current count.
        decreaseButton.setOnClickListener(v -> setAmount(amount - 1));
        increaseButton.setOnClickListener(v -> setAmount(amount + 1));
    }

    private TextView addText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The minimum width is 32dp in pixels at the screen's density, for example 64 px at
        // density 2.
        view.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // A limit below 1 is refused by setAmount, so the count then stays above the limit; for
        // example count 2 with limit 0 stays 2.
        if (amount > goods_storage) {
            setAmount(goods_storage);
        }
    }

    /** A count outside 1..goods_storage is refused and leaves the shown count as it is. */
    public void setAmount(int amount) {
        // An equal count also returns early, so the listener hears only real changes; with count 3
        // and limit 3, plus asks for 4 and is ignored.
        if (amount < 1 || amount > goods_storage || amount == this.amount) {
            return;
        }
        this.amount = amount;
        amountText.setText(String.valueOf(amount));
        if (amountChangeListener != null) {
            amountChangeListener.onAmountChanged(amount);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.amountChangeListener = listener;
    }
}
