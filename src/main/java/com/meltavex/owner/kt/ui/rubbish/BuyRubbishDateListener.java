/*
 * Gives BuyRubbishActivity one object for two callbacks and uses no index. A picked date goes to
 * the date picker's init handler with timeMillis passed unchanged, and an RxJava value goes,
 * uncast, to the pay-result dialog handler.
 */
package com.meltavex.owner.kt.ui.rubbish;

import com.meltavex.owner.widget.datepicker.DatePickerDialog;

import io.reactivex.functions.Consumer;

public final class BuyRubbishDateListener implements DatePickerDialog.Callback, Consumer {
    public final BuyRubbishActivity activity;

    public BuyRubbishDateListener(BuyRubbishActivity buyRubbishActivity) {
        this.activity = buyRubbishActivity;
    }

    @Override
    public final void accept(Object obj) {
        BuyRubbishActivity.initPayResultDialog$lambda36$lambda34(this.activity, obj);
    }

    @Override
    public final void onDateSelected(long timeMillis) {
        BuyRubbishActivity$datePicker$2.init$lambda0(this.activity, timeMillis);
    }
}
