/*
 * Handles two events on the invoice screen: it reloads bill totals when its stream emits, and it
 * answers taps on a bill row's child views. A tapped bill whose status is "1" and whose fp_type is
 * not "1" opens InvoiceDetailActivity with that bill. Any other bill shows its remark as a toast.
 */
package app.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.location2.LocationUtils;
import com.meltavex.owner.ui.property_payment.InvoiceDetailActivity;
import com.meltavex.owner.ui.property_payment.PropertyInvoiceActivity;
import com.meltavex.owner.utils.ToastUtil;
import io.reactivex.functions.Consumer;
import app.adapter.BaseQuickAdapter;

public final class InvoiceListHandler implements BaseQuickAdapter.OnItemChildClickListener, Consumer {
	
	public final PropertyInvoiceActivity activity;
	
	public InvoiceListHandler(PropertyInvoiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void accept(Object value) {
		// The emitted value is ignored; each emission reloads totals for the values of
		// LocationUtils.getPksmallarea and getHouseId.
		activity.viewModel.loadBillTotals(LocationUtils.getPksmallarea(), LocationUtils.getHouseId());
	}
	
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// A null status goes to the toast branch. A null fp_type with status "1" counts as not "1"
		// and opens the detail.
		if ("1".equals(activity.invoiceBillList.get(position).getStatus()) && !"1".equals(activity.invoiceBillList.get(position).getFp_type())) {
			Intent intent = new Intent(activity, InvoiceDetailActivity.class);
			Bundle bundle = new Bundle();
			// putSerializable requires the bill type to be Serializable.
			bundle.putSerializable("invoice_bill_history", activity.invoiceBillList.get(position));
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else {
			ToastUtil.showMessageAsync(activity.invoiceBillList.get(position).getRemark());
		}
	}
	
}
