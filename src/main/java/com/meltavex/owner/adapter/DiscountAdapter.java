/*
 * Renders each discount option with its name. An option is highlighted only when it is both
 * selected and enabled, and a click is registered only for enabled entries.
 */
package com.meltavex.owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.bill.AdvanceBillBean;

import java.util.List;

public final class DiscountAdapter extends BaseQuickAdapter {
    public Context context;


    public DiscountAdapter(List list , Context context) {
        super(R.layout.item_discount, list);

        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        AdvanceBillBean.DiscountListDTO item = (AdvanceBillBean.DiscountListDTO) obj;
        TextView tv_name  = (TextView) baseViewHolder.findView(R.id.text_two_4);
        if (item.isSelect() && item.isEnable()){
            baseViewHolder.findView(R.id.ll_item_bg).setBackgroundResource(R.drawable.icon_rec_orange_checked);
            tv_name.setTextColor(context.getResources().getColor(R.color.text_normal));
        }else{
            // This branch resets the background and colour, so recycled rows do not keep a
            // previous highlight.
            baseViewHolder.findView(R.id.ll_item_bg).setBackgroundColor(Color.TRANSPARENT);
            tv_name.setTextColor(context.getResources().getColor(R.color.list_text));
        }
        baseViewHolder.setText(R.id.text_two_4, item.getDiscount_name());
        if (item.isEnable()){
            baseViewHolder.addOnClickListener(R.id.rl_discount);
        }else{
            // This runs after the earlier colour choice, so disabled entries end up in the
            // disabled colour whatever their selection flag. No click listener is added for them.
            tv_name.setTextColor(context.getResources().getColor(R.color.list_text_disabled));
        }
    }
}
