/*
 * Binds one invoice bill per row: a checkbox labelled with month and settle type, the formatted
 * total amount, and a fee line for each fee_info entry. The fee lines are built by hand into a
 * LinearLayout on every bind rather than through a nested adapter. Checkbox clicks go to
 * BuyRubbishCheckListener, which receives this adapter, the item and the box.
 */
package com.meltavex.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.owner.bean.bill.InvoiceBillDetail;
import com.meltavex.owner.bean.bill.InvoiceBillTotal;
import com.meltavex.owner.kt.ui.rubbish.BuyRubbishCheckListener;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.R;

import java.util.Iterator;
import java.util.List;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;
import app.location.system.DeviceHelper;

public final class InvoiceBillDetailAdapter extends BaseQuickAdapter {
   public static final int defaultValue = 0;
   public Context context;
   public View.OnClickListener clickListener;

   public InvoiceBillDetailAdapter(List data, Context context, View.OnClickListener clickListener) {
      super(R.layout.item_invoice_bill, data);
      this.context = context;
      this.clickListener = clickListener;
   }

   @Override
   public final void convert(BaseViewHolder helper, Object object) {
      InvoiceBillTotal item = (InvoiceBillTotal) object;
      CheckBox checkBox = (CheckBox)helper.findView(R.id.cb_month);
      checkBox.setText(item.getMonthDate() + " " + item.getSettleType());
      // The checked state comes from the item on every bind, so a recycled row does not keep the
      // previous bill's state.
      checkBox.setChecked(item.isChecked());
      checkBox.setOnClickListener(new BuyRubbishCheckListener(this, item, checkBox, 2));
      ((TextView)helper.findView(R.id.value_text)).setText(AppUtils.formatPrice(item.getTotalAmount()));
      LinearLayout billDetailLayout = (LinearLayout)helper.findView(R.id.ll_content);
      List<InvoiceBillDetail> detailList = item.getFee_info();
      // Old fee lines are removed first; without this, a recycled row would add new lines after
      // the stale ones.
      billDetailLayout.removeAllViews();
      Iterator detailIterator = detailList.iterator();

      while(detailIterator.hasNext()) {
         InvoiceBillDetail detailBean = (InvoiceBillDetail)detailIterator.next();
         // The fee view is inflated with no parent, so the padding is applied by hand: 15dp on the
         // sides, 10dp on top and none below.
         View fee = View.inflate(this.context, R.layout.item_invoice_fee, (ViewGroup)null);
         int padding = DeviceHelper.dpToPx(this.context, 15.0F);
         int paddingTop = DeviceHelper.dpToPx(this.context, 10.0F);
         fee.setPadding(padding, paddingTop, padding, 0);
         TextView invoiceTypeTv = (TextView)fee.findViewById(R.id.tv_group_title);
         TextView moneyTv = (TextView)fee.findViewById(R.id.text_five_3);
         TextView tag = (TextView)fee.findViewById(R.id.tv_open_tag);
         invoiceTypeTv.setText(detailBean.getFee_name());
         moneyTv.setText(AppUtils.formatPrice(detailBean.getReceived_amount()));
         // Only the exact string "0" shows the tag. Any other value, including null, hides it,
         // because "0".equals accepts null.
         if ("0".equals(detailBean.getIsopen())) {
            tag.setVisibility(View.VISIBLE);
         } else {
            tag.setVisibility(View.GONE);
         }

         billDetailLayout.addView(fee);
      }

   }
}
