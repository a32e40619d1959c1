/*
 * Groups invoice bills by month. Each row titles the month and holds a nested RecyclerView whose
 * InvoiceBillDetailAdapter receives that month's bills together with this adapter's context and
 * click listener.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.bean.bill.InvoiceBillTotalList;

import java.util.List;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

public final class InvoiceBillGroupAdapter extends BaseQuickAdapter {
   public Context context;
   public View.OnClickListener clickListener;

   public InvoiceBillGroupAdapter(List data, Context context, View.OnClickListener clickListener) {
      super(R.layout.item_invoice_group, data);
      this.context = context;
      this.clickListener = clickListener;
   }

   @Override
   public final void convert(BaseViewHolder helper, Object object) {
      InvoiceBillTotalList item = (InvoiceBillTotalList) object;
      // The month is split on "-" and its first two parts become "<year>年<month>月". A value with
      // no "-" throws at temp[1].
      String[] temp = item.getMonth().split("-");
      helper.setText(R.id.tv_group_title, temp[0] + "年" + temp[1] + "月");
      // The nested adapter and layout manager are rebuilt on every bind, so a recycled row never
      // shows another month's bills.
      RecyclerView tempRv = (RecyclerView)helper.findView(R.id.recycler_view_11);
      tempRv.setAdapter(new InvoiceBillDetailAdapter(item.getInvoiceBillTotals(), this.context, this.clickListener));
      tempRv.setLayoutManager(new LinearLayoutManager(this.context));
   }
}
