/*
 * Renders each month of unpaid fees as a checkable group with a title, one row per charge, and a
 * total. Late-fee charges get their own checkbox, wired to AdapterClickListener. The total counts
 * the regular charges plus only those late fees marked selected. Taps on the month checkbox are
 * reported as child clicks.
 */
package com.meltavex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.bill.PropertyFee;
import com.meltavex.owner.bean.bill.PropertyMonthFee;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.R;

import java.text.DecimalFormat;
import java.util.List;

public final class PropertyFeeAdapter extends BaseQuickAdapter {
    /**
     * Selects the wording in each title: "FC" picks one label and any other value picks the other.
     */
    public String feeType = "FC";

    public Context context;

    public FeeCheckListener listener;

    public static final int mode = 0;

    public interface FeeCheckListener {
    }

    public PropertyFeeAdapter(List list, Context context, FeeCheckListener listener) {
        super(R.layout.item_property_fee, list);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        PropertyFee feeBean = (PropertyFee) item;
        baseViewHolder.addOnClickListener(R.id.cb_month);
        // The month text has its dash replaced by a fixed character, then gets a fixed suffix and
        // the label chosen by feeType.
        baseViewHolder.setText(R.id.cb_month, feeBean.getMonth().replace("-", "\u5e74") + "\u6708份" + (feeType.equals("FC") ? "车位" : "物业") + "管理费");
        List<PropertyMonthFee> detailListBeFreeA = feeBean.getMonthfeelist();
        LinearLayout monthLayout = (LinearLayout) baseViewHolder.findView(R.id.ll_content);
        final CheckBox checkBox = (CheckBox) baseViewHolder.findView(R.id.cb_month);
        checkBox.setChecked(feeBean.isChecked());
        // Clearing first keeps a recycled holder from piling up rows from earlier binds.
        monthLayout.removeAllViews();
        double totValue = 0;
        for (int i = 0; i < detailListBeFreeA.size(); i++) {
            PropertyMonthFee monthFee = detailListBeFreeA.get(i);
            if (monthFee.isLateFee()) {
                View monthView = View.inflate(context, R.layout.item_property_late_fee, null);
                final CheckBox checkBox1 = (CheckBox) monthView.findViewById(R.id.cb_late_fee);
                checkBox1.setChecked(monthFee.isSelected());
                checkBox1.setText(monthFee.getTollName());
                final TextView tvMoney = (TextView) monthView.findViewById(R.id.tv_late_fee_money);
                tvMoney.setText(AppUtils.formatPrice(monthFee.getTollAmount()));
                checkBox1.setOnClickListener(new AdapterClickListener(this, feeBean, checkBox1, baseViewHolder, 1));
                monthLayout.addView(monthView);
            } else {
                View monthView = View.inflate(context, R.layout.item_property_month_fee, null);
                TextView tvMont = (TextView) monthView.findViewById(R.id.text_two_4);
                tvMont.setText(monthFee.getTollName());
                TextView tvPrice = (TextView) monthView.findViewById(R.id.text_five_3);
                tvPrice.setText(AppUtils.formatPrice(monthFee.getTollAmount()));
                monthLayout.addView(monthView);
            }
            // Example: a regular charge of 100.00 and an unselected late fee of 5.50 total 100.00;
            // selecting the late fee makes it 105.50. Amounts that are not numbers make
            // Double.valueOf throw.
            if (!monthFee.isLateFee() || monthFee.isSelected()) {
                totValue += Double.valueOf(monthFee.getTollAmount());
            }
        }
        // The sum is rounded to two decimals with DecimalFormat before formatPrice receives it as
        // text.
        baseViewHolder.setText(R.id.value_text, AppUtils.formatPrice(new DecimalFormat("0.00").format(totValue)));
    }
}
