/*
 * Invoice-request screen that shows the amount passed in the "money" extra and joins the
 * "selectList" extra into one comma-separated id string for the later submission. The back button,
 * the invoice-type row and the submit button all use OpenInvoiceClickListener, told apart by an
 * index. observeData links an RxBus subscription and the view model's message and refreshing
 * streams to their handlers.
 */
package com.meltavex.owner.ui.property_payment;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.RxBus;

import app.invoice.InvoiceViewModel;
import app.invoice.OpenInvoiceClickListener;
import app.invoice.OpenInvoiceObserver;

import app.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import app.databinding.FormSecondBaseBinding;

import app.evdelor.ResultHandler;

public class OpenInvoiceActivity extends BaseActivity<InvoiceViewModel, FormSecondBaseBinding> {
    public String invoiceTitle;
    public String invoiceType;
    public String invoiceContent;
    public static final int ZERO = 0;

    public ArrayList<String> selectList;
    public String selectedIds;
    public Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
    @Override
    public final int getLayoutId() {
        return R.layout.activity_open_invoice;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        
        binding.toolbar.backButton.setOnClickListener(new OpenInvoiceClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.open_invoice);
        
        binding.amountText.setText(getIntent().getStringExtra("money"));

        selectList = getIntent().getStringArrayListExtra("selectList");
        // A separator goes in only when another element follows, so ["12", "34"] gives "12,34", a
        // single id gives no comma, and an empty list gives "".
        StringBuffer sb = new StringBuffer();
        Iterator<String> iterator = selectList.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            sb.append(s);
            if (iterator.hasNext()) {
                sb.append(",");
            }
        }
        selectedIds = sb.toString();
        binding.invoiceTypeRow.setOnClickListener(new OpenInvoiceClickListener(this, 1));
        binding.submitButton.setOnClickListener(new OpenInvoiceClickListener(this, 2));
    }

    @Override
    public final void observeData() {
        RxBus.subscribe(25, this, new ResultHandler(this, 5));
        viewModel.message.observe(this, new OpenInvoiceObserver(this, 0));
        viewModel.refreshing.observe(this, new OpenInvoiceObserver(this, 1));
    }
}
