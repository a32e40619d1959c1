package com.meltavex.owner.adapter;

import android.content.Context;
import android.widget.TextView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.bill.AdvanceBillBean;

import java.util.List;

/**
 * Discount options in which only enabled items are clickable and only a selected, enabled item is
 * highlighted.
 */
public final class DiscountAdapter extends BaseQuickAdapter {
    public Context context;


    public DiscountAdapter(List list , Context context) {
        super(2131493121, list);

        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        AdvanceBillBean.DiscountListDTO item = (AdvanceBillBean.DiscountListDTO) obj;
        TextView tv_name  = (TextView) baseViewHolder.findView(2131297563);
        // A selected but disabled item is not highlighted.
        if (item.isSelect() && item.isEnable()){
            baseViewHolder.findView(2131296965).setBackgroundResource(2131231035);
            tv_name.setTextColor(context.getResources().getColor(2131099962));
        }else{
            baseViewHolder.findView(2131296965).setBackgroundColor(0);
            tv_name.setTextColor(context.getResources().getColor(2131099790));
        }
        baseViewHolder.setText(2131297563, item.getDiscount_name());
        if (item.isEnable()){
            baseViewHolder.addOnClickListener(2131297183);
        }else{
            // This runs after the colour set above, so a disabled item always ends up with this
            // colour whatever its selection.
            tv_name.setTextColor(context.getResources().getColor(2131100015));
        }
    }
}
