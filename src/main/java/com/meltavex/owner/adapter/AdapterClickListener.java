/*
 * Handles a tap on a checkbox row for one of two adapters, chosen by the type code given at
 * construction. Type 0 passes the tap to BuildingKeyNewAdapter.handleItemClick. Any other type
 * treats the row as a property fee: it syncs the late-fee month entries and the fee's checked flag
 * with the checkbox, redraws the whole list, then asks the owning MineHouseOrderActivity to
 * recompute its total and its select-all state.
 */
package com.meltavex.owner.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.bean.bill.PropertyFee;
import com.meltavex.owner.bean.bill.PropertyMonthFee;
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity;
import app.invoice.MineHouseOrderCallbacks;

public final class AdapterClickListener implements View.OnClickListener {

    public final int type;
    public final BaseQuickAdapter adapter;
    public final Object data;
    public final CheckBox box;
    public final BaseViewHolder holder;

    public AdapterClickListener(BaseQuickAdapter adapter, Object data, CheckBox box, BaseViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = data;
        this.box = box;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                BuildingKeyNewAdapter.handleItemClick((BuildingKeyNewAdapter) adapter, (KeyInfoBean) data, box, holder, v);
                return;
            default: {
                PropertyFeeAdapter feeAdapter = (PropertyFeeAdapter) adapter;
                PropertyFee fee = (PropertyFee) data;
                // 滞纳金跟随勾选状态；全部为滞纳金时整项也跟随
                boolean onlyLateFees = true;
                // With months [late, normal] and the box checked, the late month becomes selected
                // and onlyLateFees ends false; an empty month list leaves it true.
                for (PropertyMonthFee monthFee : fee.getMonthfeelist()) {
                    if (monthFee.isLateFee()) {
                        monthFee.setSelected(box.isChecked());
                        continue;
                    }
                    onlyLateFees = false;
                }
                if (onlyLateFees) {
                    fee.setChecked(box.isChecked());
                }
                // Checking never needs all-late months, but unchecking a fee that has any normal
                // month leaves the fee's checked flag as it was.
                if (box.isChecked()) {
                    fee.setChecked(true);
                }
                feeAdapter.notifyDataSetChanged();
                holder.getLayoutPosition();
                // The adapter's listener must be a MineHouseOrderCallbacks, or this cast throws;
                // the total is recalculated only after the model changes above.
                MineHouseOrderActivity activity = ((MineHouseOrderCallbacks) feeAdapter.listener).activity;
                activity.calculateTotal();
                activity.checkAllSelected();
                return;
            }
        }
    }
}
