package com.meltavex.owner.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import com.meltavex.owner.bean.SkuDetailsBean;

import java.util.List;

public final class SpecAdapter extends BaseQuickAdapter {
    public Context context;
    /**
     * Empty by default, so no spec is highlighted at first. It must not be null, because equals is
     * called on it.
     */
    public String selectedId = "";

    public SpecAdapter(List list, Context context) {
        super(2131493130, list);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object it) {
        SkuDetailsBean.GoodTypeSpecDTO item = (SkuDetailsBean.GoodTypeSpecDTO) it;
        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // old highlight.
        if (this.selectedId.equals(item.getId())) {
            helper.findView(2131296965).setBackgroundResource(2131624108);
            helper.setTextColor(2131297716, ContextCompat.getColor(this.context, 2131099951));
        } else {
            helper.findView(2131296965).setBackgroundResource(2131624115);
            helper.setTextColor(2131297716, ContextCompat.getColor(this.context, 2131099949));
        }

        helper.setText(2131297716, item.getSpec_desc());
        helper.addOnClickListener(2131296965);
    }
}
