/*
 * Lists a product's specifications and highlights the one whose id equals selectedId by switching
 * both the background and the text color. The caller changes selectedId and refreshes the adapter
 * to move the highlight, and learns of taps through the child click registered on ll_item_bg.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import com.meltavex.owner.bean.SkuDetailsBean;

import java.util.List;

public final class SpecAdapter extends BaseQuickAdapter {
    public Context context;
    public String selectedId = "";

    public SpecAdapter(List list, Context context) {
        super(R.layout.item_spec, list);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object it) {
        SkuDetailsBean.GoodTypeSpecDTO item = (SkuDetailsBean.GoodTypeSpecDTO) it;
        // Calling equals on selectedId keeps a null item id from throwing; the field itself must
        // stay non-null.
        if (this.selectedId.equals(item.getId())) {
            helper.findView(R.id.ll_item_bg).setBackgroundResource(R.mipmap.spec_bg_selected);
            helper.setTextColor(R.id.text_nine_3, ContextCompat.getColor(this.context, R.color.spec_text_selected));
        } else {
            helper.findView(R.id.ll_item_bg).setBackgroundResource(R.mipmap.spec_bg_normal);
            helper.setTextColor(R.id.text_nine_3, ContextCompat.getColor(this.context, R.color.spec_text));
        }

        helper.setText(R.id.text_nine_3, item.getSpec_desc());
        helper.addOnClickListener(R.id.ll_item_bg);
    }
}
