/*
 * Shows one invoice's details. initView reads an InvoiceBillHistory from the
 * "invoice_bill_history" intent extra and fills the title, amount, email, creation time, name and
 * organization code views from it. The edit button gets a MultiActionClickListener holding the
 * input method manager, while back, send and download use InvoiceDetailClickListener with codes 0,
 * 1 and 2. observeData routes viewModel.success and viewModel.message to InvoiceDetailObserver
 * instances.
 */
package com.meltavex.owner.ui.property_payment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import app.databinding.InvoiceDetailBinding;
import app.invoice.InvoiceDetailClickListener;
import app.invoice.InvoiceDetailObserver;
import app.invoice.InvoiceViewModel;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.bill.InvoiceBillHistory;
import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;

import java.util.regex.Pattern;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class InvoiceDetailActivity extends BaseActivity<InvoiceViewModel, InvoiceDetailBinding> {

  public static final int defaultCode = 0;
  public boolean hasPermission;
  public RxPermissions helper;
  public InvoiceBillHistory invoiceBill;

  // 邮箱验证的正则
  public Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
  public String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  @Override public final int getLayoutId() {
    return R.layout.activity_invoice_detail;
  }


  @Override public final void initView() {
    StatusBarUtil.setTranslucentStatus(this, binding.toolbarInclude.statusBarView);
    StatusBarUtil.setDarkStatusIcon(this);

    // RxPermissions is bound to this activity here in initView.
    helper = new RxPermissions(this);

    binding.toolbarInclude.backButton.setOnClickListener(new InvoiceDetailClickListener(this, 0));
    binding.toolbarInclude.titleText.setTextColor(Color.WHITE);
    binding.toolbarInclude.titleText.setText(R.string.invoice_detail);
    binding.toolbarInclude.statusBarView.setBackgroundColor(Color.TRANSPARENT);

    // Every text view below reads from this object, so the extra must be present when the activity
    // starts.
    invoiceBill = (InvoiceBillHistory) getIntent().getSerializableExtra("invoice_bill_history");

    binding.titleText.setText(invoiceBill.getTitle());

    // The amount is shown with a fixed suffix appended; for example, a value "120.5" displays as
    // "120.5元".
    binding.amountText.setText(invoiceBill.getKphjje() + "元");

    binding.emailText.setText(invoiceBill.getEmail());

    binding.createTimeText.setText(invoiceBill.getCreate_time());

    binding.nameText.setText(invoiceBill.getName());
    // The organization code view is set only when the value is non-empty. A null or empty code
    // leaves the text that the layout already holds.
    if (!TextUtils.isEmpty(invoiceBill.getOrganization_code())) {
      binding.organizationCodeText.setText(invoiceBill.getOrganization_code());
    }


    // The input method manager is fetched once and handed to the edit button's listener together
    // with code 11.
    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    binding.editButton.setOnClickListener(new MultiActionClickListener(this, m, 11));

    binding.sendButton.setOnClickListener(new InvoiceDetailClickListener(this, 1));

    binding.downloadButton.setOnClickListener(new InvoiceDetailClickListener(this, 2));
  }

  @Override
  public final void observeData() {
    viewModel.success.observe(this, new InvoiceDetailObserver(this, 0));

    viewModel.message.observe(this, new InvoiceDetailObserver(this, 1));
  }
}
