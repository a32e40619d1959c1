/*
 * Binds AdvanceDetail items into list rows, each showing a formatted amount, an optional discount
 * tag, an optional savings line and a recommendation label. The public discountType and
 * showSavings fields are read on every bind, so callers set them before the list is drawn and
 * refresh the list after changing them. Each item's select flag drives the row background and the
 * amount color.
 */
package com.meltavex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.bill.AdvanceDetail;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.R;

import java.text.DecimalFormat;
import java.util.List;

public final class AdvanceDetailAdapter extends BaseQuickAdapter {
    /**
     * Only "1" and "2" set the tag text. Any other value leaves the tag text as it was but still
     * shows the tag, unless the discount is "100".
     */
    public String discountType;
    public boolean showSavings;
    public Context context;

    public AdvanceDetailAdapter(List list, Context context) {
        super(R.layout.adapter_item_advance, list);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        AdvanceDetail advanceDetail = (AdvanceDetail) item;
        TextView amountText = (TextView) baseViewHolder.findView(R.id.amount_TextView);
        if (advanceDetail.isSelect()) {
            amountText.setTextColor(this.context.getResources().getColor(R.color.str_3));
            baseViewHolder.findView(R.id.item_layout).setBackgroundResource(R.drawable.shape_ff5948_bg);
        } else {
            baseViewHolder.findView(R.id.item_layout).setBackgroundColor(Color.TRANSPARENT);
            amountText.setTextColor(this.context.getResources().getColor(R.color.str_cc));
        }
        TextView tagText = (TextView) baseViewHolder.findView(R.id.tv_tag);
        TextView textView3 = (TextView) baseViewHolder.findView(R.id.tv_saftMoney);
        // A null getYjvalue gives an empty amount. Otherwise the value is formatted to two
        // decimals before formatPrice, so 12.5 becomes "12.50".
        amountText.setText(advanceDetail.getYjvalue() == null ? "" : AppUtils.formatPrice(new DecimalFormat("0.00").format(advanceDetail.getYjvalue())));
        boolean savingsShown = true;
        // A discount of "100" hides the tag.
        if ("100".equals(advanceDetail.getDiscount())) {
            tagText.setVisibility(View.GONE);
        } else {
            if ("1".equals(this.discountType)) {
                tagText.setText("惠");
                // For discount type "1", this replaces the amount set above with getValue instead
                // of getYjvalue.
                amountText.setText(AppUtils.formatPrice(new DecimalFormat("0.00").format(advanceDetail.getValue())));
            } else if ("2".equals(this.discountType)) {
                tagText.setText("礼");
            }
            tagText.setVisibility(View.VISIBLE);
        }
        // Savings are getYjvalue minus getValue, or 0 if either is null. Example: 30.00 and 25.50
        // give 4.50, which shows as "可省￥4.50".
        double yjvalue = (advanceDetail.getYjvalue() == null || advanceDetail.getValue() == null) ? 0.0d : advanceDetail.getYjvalue() - advanceDetail.getValue();
        // The savings line needs all four conditions: showSavings is true, the type is "1", the
        // discount is not "100", and the savings are positive.
        if (!this.showSavings || !"1".equals(this.discountType) || "100".equals(advanceDetail.getDiscount()) || yjvalue <= 0.0d) {
            savingsShown = false;
        }
        textView3.setVisibility(savingsShown ? View.VISIBLE : View.GONE);
        if (savingsShown) {
            textView3.setText(new StringBuilder("可省￥").append(new DecimalFormat("0.00").format(yjvalue)).toString());
        }
        baseViewHolder.setInvisible(R.id.not_recommended_TextView, advanceDetail.isRecommended());
        baseViewHolder.setText(R.id.cost_TextViewName, advanceDetail.getName());
        baseViewHolder.addOnClickListener(R.id.layout_item);
    }
}
