/*
 * Receives LiveData updates for the invoice screen and writes them into the
 * PropertyInvoiceActivity, with the mode deciding which value is expected and how it is cast.
 * Errors are shown as toasts. The rule URL is stored for the click listener's rule branch. Bill
 * totals are grouped by month into billTotalLists for the invoice adapter, and issued invoices
 * fill invoiceBillList for the ticket adapter. Both list branches set textOne as the empty-state
 * view, so whichever of those updates arrives last decides whether it shows.
 */
package app.invoice;

import android.view.View;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.bill.InvoiceBillTotal;
import com.meltavex.owner.bean.bill.InvoiceBillTotalList;
import com.meltavex.owner.bean.bill.InvoiceRuleUrl;
import com.meltavex.owner.ui.property_payment.PropertyInvoiceActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


/**
 * 发票界面ViewModel观察者
 */
public final class InvoiceStateObserver implements Observer {
    public final PropertyInvoiceActivity activity;
    /**
     * 0 is error text, 1 the rule URL and 2 the bill totals; any other value treats the update as
     * the issued-invoice list.
     */
    public final int mode;

    public InvoiceStateObserver(PropertyInvoiceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object o) {
        switch (this.mode) {
            case 0:
                // errorMessage Observer
                String errorMessage = (String) o;
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync(errorMessage);
                return;
            case 1:
                // invoiceRule Observer
                activity.invoiceRuleUrl = (InvoiceRuleUrl) o;
                return;
            case 2:
                // billTotals Observer
                List<InvoiceBillTotal> list = (List) o;
                // Cleared first, so each update replaces the earlier groups instead of adding to
                // them.
                activity.billTotalLists.clear();
                InvoiceBillTotalList invoiceBillTotalList = new InvoiceBillTotalList();
                String lastMonth = "";
                if (list != null && list.size() > 0) {
                    activity.binding.textOne.setVisibility(View.GONE);
                    for (InvoiceBillTotal invoiceBillTotal : list) {
                        // The month key is everything before the last hyphen of monthDate, so
                        // "X-Y-Z" gives "X-Y". A value with no hyphen makes lastIndexOf return -1,
                        // and substring then throws.
                        String month = invoiceBillTotal.getMonthDate().substring(0, invoiceBillTotal.getMonthDate().lastIndexOf("-"));
                        // Only consecutive entries with the same key join a group, so a month that
                        // reappears after a different one starts a new group.
                        if (lastMonth.equals(month)) {
                            if (invoiceBillTotalList.getInvoiceBillTotals() != null) {
                                invoiceBillTotalList.getInvoiceBillTotals().add(invoiceBillTotal);
                            }
                        } else {
                            invoiceBillTotalList = new InvoiceBillTotalList();
                            invoiceBillTotalList.setMonth(month);
                            ArrayList totals = new ArrayList();
                            totals.add(invoiceBillTotal);
                            invoiceBillTotalList.setInvoiceBillTotals(totals);
                            activity.billTotalLists.add(invoiceBillTotalList);
                        }
                        lastMonth = month;
                    }
                } else {
                    activity.binding.textOne.setVisibility(View.VISIBLE);
                }
                // The adapter receives the activity's own list object, and updateSelection runs
                // after the new groups are in place.
                activity.invoiceAdapter.setNewData(activity.billTotalLists);
                activity.updateSelection();
                return;
            default:
                // invoices Observer
                List invoices = (List) o;
                // Cleared before refilling, so an empty or null update leaves the ticket list
                // empty and shows textOne.
                activity.invoiceBillList.clear();
                if (invoices != null && invoices.size() > 0) {
                    activity.binding.textOne.setVisibility(View.GONE);
                    activity.invoiceBillList.addAll(invoices);
                } else {
                    activity.binding.textOne.setVisibility(View.VISIBLE);
                }
                activity.ticketAdapter.setNewData(activity.invoiceBillList);
                return;
        }
    }
}
