/*
 * Serves two unrelated click jobs through one class whose untyped fields are read differently by
 * index: the pay-mode choices on BuyRubbishActivity, and a bill checkbox in an invoice list that
 * must update the bill before notifying the adapter. Callers must pass objects of the types the
 * chosen index casts to.
 */
package com.meltavex.owner.kt.ui.rubbish;

import android.view.View;
import android.widget.CheckBox;

import com.meltavex.owner.adapter.InvoiceBillDetailAdapter;
import com.meltavex.owner.bean.bill.InvoiceBillTotal;

public final class BuyRubbishCheckListener implements View.OnClickListener {
    public final Object bill;
    public final Object checkBox;
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // 0 and 1 (the pay sheet's WeChat and Alipay rows) treat target as BuyRubbishActivity and bill
        // and checkBox as the start and end dates; other indexes expect an InvoiceBillDetailAdapter,
        // an InvoiceBillTotal and a CheckBox.
        switch (this.index) {
            case 0 :
                // The literal mode string and the two stored strings go to onPayModeClick
                // unchanged; a non-String value in either field throws ClassCastException, while
                // null passes through.
                BuyRubbishActivity.onPayModeClick((BuyRubbishActivity) this.target, "2", (String) this.bill, (String) this.checkBox);
                return;
            case 1 :
                BuyRubbishActivity.onPayModeClick((BuyRubbishActivity) this.target, "1", (String) this.bill, (String) this.checkBox);
                return;
            default:
                {
                    InvoiceBillDetailAdapter adapter = (InvoiceBillDetailAdapter) this.target;
                    InvoiceBillTotal invoiceBill = (InvoiceBillTotal) this.bill;
                    CheckBox box = (CheckBox) this.checkBox;
                    // The bill's checked flag is copied from the box first, so the adapter's
                    // listener, which runs next, already sees the new state.
                    invoiceBill.setChecked(box.isChecked());
                    adapter.clickListener.onClick(view);
                    return;
                }
        }
    }

    /**
     * Arguments are stored as given with no type check, so a wrong type only surfaces when onClick
     * casts it.
     */
    public BuyRubbishCheckListener(Object target, Object bill, Object checkBox, int index) {
        this.index = index;
        this.target = target;
        this.bill = bill;
        this.checkBox = checkBox;
    }
}
