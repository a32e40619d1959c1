/*
 * Invoice screen that lists the house's billed items in groups for selection, with past invoice
 * records below them. Both lists are requested in initView for the community and house stored in
 * LocationUtils, and the results arrive through the view model's LiveData registered in
 * observeData. Each tap in the group adapter calls updateSelection, which rebuilds
 * selectedBillNos, totalAmount and invoiceAmount from the checked items and updates the select-all
 * box and the total label. The toolbar, tab, submit, select-all and rule-link clicks all use
 * InvoiceClickListener, told apart by an index.
 */
package com.meltavex.owner.ui.property_payment;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.InvoiceBillGroupAdapter;
import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.bill.InvoiceBillHistory;
import com.meltavex.owner.bean.bill.InvoiceBillTotal;
import com.meltavex.owner.bean.bill.InvoiceBillTotalList;
import com.meltavex.owner.bean.bill.InvoiceRuleUrl;
import com.meltavex.owner.utils.RxBus;

import app.invoice.InvoiceViewModel;
import app.invoice.InvoiceClickListener;
import app.invoice.InvoiceStateObserver;
import app.invoice.InvoiceListHandler;

import app.statusbar.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import app.location2.LocationUtils;

import app.databinding.CheckableBaseBinding;

public class PropertyInvoiceActivity extends BaseActivity<InvoiceViewModel, CheckableBaseBinding> {
    public InvoiceRuleUrl invoiceRuleUrl;
    public MultiItemAdapter ticketAdapter;
    public InvoiceBillGroupAdapter invoiceAdapter;

    /**
     * Raw list whose elements are InvoiceBillTotalList groups; updateSelection casts each one to
     * that type.
     */
    public ArrayList billTotalLists = new ArrayList<>();
    public ArrayList<InvoiceBillHistory> invoiceBillList = new ArrayList<>();
    public double totalAmount;
    public double invoiceAmount;
    public ArrayList<String> selectedBillNos = new ArrayList<>();
    public static final int ZERO = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_property_invoice;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbarLayout.statusBarView.setBackgroundColor(Color.TRANSPARENT);
        binding.toolbarLayout.rightText.setText("开票规则");
        binding.toolbarLayout.rightText.setTextColor(getResources().getColor(R.color.color_white));

        binding.toolbarLayout.backButton.setOnClickListener(new InvoiceClickListener(this, 0));
        binding.toolbarLayout.titleText.setText(R.string.invoice_file_list);
        binding.toolbarLayout.rightText.setOnClickListener(new InvoiceClickListener(this, 1));

        // The requests start before the adapters exist, but the data is delivered later through
        // the LiveData observers rather than into these lists directly.
        viewModel.loadBillTotals(LocationUtils.getPksmallarea(), LocationUtils.getHouseId());
        viewModel.loadBillHistory(LocationUtils.getPksmallarea(), LocationUtils.getHouseId());

        // The adapter's click callback recomputes the selection after every check change, so the
        // totals never depend on an incremental count.
        invoiceAdapter = new InvoiceBillGroupAdapter(billTotalLists, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection();
            }
        });
        binding.invoiceList.setAdapter(invoiceAdapter);
        binding.invoiceList.setLayoutManager(new LinearLayoutManager(this));
        binding.tabAll.setSelected(true);
        binding.tabAll.setOnClickListener(new InvoiceClickListener(this, 2));
        binding.submitButton.setOnClickListener(new InvoiceClickListener(this, 3));
        binding.selectAllCheck.setOnClickListener(new InvoiceClickListener(this, 4));

        ticketAdapter = new MultiItemAdapter(R.layout.item_ticket_list, invoiceBillList, this, 4);
        binding.ticketRecycler.setAdapter(ticketAdapter);
        binding.ticketRecycler.setLayoutManager(new LinearLayoutManager(this));
        ticketAdapter.setOnItemChildClickListener(new InvoiceListHandler(this));
        binding.ruleLink.setOnClickListener(new InvoiceClickListener(this, 5));
    }

    /**
     * Recomputes everything from the current check flags. For example, two checked items with
     * totals "100.5" and "20" and invoiceable amounts "100.5" and "0" give totalAmount 120.5,
     * invoiceAmount 100.5 and the label text "120.50".
     */
    public final void updateSelection() {
        Iterator iter;
        totalAmount = 0.0;
        selectedBillNos.clear();
        // Select-all starts true only if at least one group exists, and any unchecked item turns
        // it false. Groups that all have no items leave it true.
        boolean isAllChecked = billTotalLists.size() > 0;
        iter = billTotalLists.iterator();
        double sumTotal = 0.0;
        double sumInvoiceable = 0.0;
        while (iter.hasNext()) {
            InvoiceBillTotalList list = (InvoiceBillTotalList) iter.next();
            for (InvoiceBillTotal item : list.getInvoiceBillTotals()) {
                if (item.isChecked()) {
                    selectedBillNos.add(item.getBillNo());
                    // Double.valueOf throws NumberFormatException on amount text that is not a
                    // number, and null makes it throw as well.
                    sumTotal += Double.valueOf(item.getTotalAmount());
                    // Only positive invoiceable amounts are added, so zero or negative values do
                    // not lower invoiceAmount.
                    if (Double.valueOf(item.getKptotalAmount()) > 0.0) {
                        sumInvoiceable += Double.valueOf(item.getKptotalAmount());
                    }
                } else {
                    isAllChecked = false;
                }
            }
        }
        totalAmount = sumTotal;
        invoiceAmount = sumInvoiceable;
        binding.selectAllCheck.setChecked(isAllChecked);
        binding.totalText.setText(String.format(getString(R.string.total_amount), new DecimalFormat("0.00").format(sumTotal)));
    }

    @Override
    public final void observeData() {
        viewModel.message.observe(this, new InvoiceStateObserver(this, 0));
        viewModel.ruleUrl.observe(this, new InvoiceStateObserver(this, 1));
        viewModel.billTotals.observe(this, new InvoiceStateObserver(this, 2));
        viewModel.billHistory.observe(this, new InvoiceStateObserver(this, 3));
        RxBus.subscribe(26, this, new InvoiceListHandler(this));
    }
}
