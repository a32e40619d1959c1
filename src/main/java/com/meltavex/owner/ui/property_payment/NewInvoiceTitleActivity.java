/*
 * Builds the new invoice title form around three string lists, titles, taxNumbers and addresses.
 * Each list backs a MultiItemAdapter in a three-column grid and starts with one "default" entry.
 * InvoiceTypeTabListener instances built with 0, 1 and 2 handle child clicks for each list.
 * onActivityResult uses currentTab, which starts at 0, to choose which list the returned
 * "dataList" replaces. observeData routes viewModel.loading and viewModel.message to
 * InvoiceTitleObserver instances.
 */
package com.meltavex.owner.ui.property_payment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.FormBindingBase;
import app.invoice.NewInvoiceTitleClickListener;
import app.invoice.InvoiceTitleObserver;
import app.invoice.InvoiceTypeTabListener;
import app.invoice.InvoiceViewModel;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.base.BaseEditActivity;

import java.io.File;
import java.util.ArrayList;

public class NewInvoiceTitleActivity extends BaseEditActivity<InvoiceViewModel, FormBindingBase> {
  @Override public final int getLayoutId() {
    return R.layout.activity_new_invoice_title;
  }

  public static final int defaultCode = 0;


  public ArrayList<String> titles = new ArrayList<>();
  public MultiItemAdapter titleAdapter;
  public ArrayList<String> taxNumbers = new ArrayList<>();
  public MultiItemAdapter taxAdapter;
  public ArrayList<String> addresses = new ArrayList<>();
  public MultiItemAdapter addressAdapter;

  public int currentTab = 0;

  @Override public final void initView() {
    StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView);
    StatusBarUtil.setDarkStatusIcon(this);
    binding.toolbarBinding.backButton.setOnClickListener(new NewInvoiceTitleClickListener(this, 0));
    binding.toolbarBinding.titleText.setText(R.string.new_invoice_title);

    titleAdapter = new MultiItemAdapter(R.layout.item_invoice_title, titles, this, 5);
    taxAdapter = new MultiItemAdapter(R.layout.item_invoice_title, taxNumbers, this, 5);
    addressAdapter = new MultiItemAdapter(R.layout.item_invoice_title, addresses, this, 5);

    binding.titleList.setAdapter(titleAdapter);
    binding.taxNumberList.setAdapter(taxAdapter);
    binding.addressList.setAdapter(addressAdapter);
    binding.titleList.setLayoutManager(new GridLayoutManager(this, 3));
    binding.taxNumberList.setLayoutManager(new GridLayoutManager(this, 3));
    binding.addressList.setLayoutManager(new GridLayoutManager(this, 3));

    // These entries are added after the adapters are attached, into the same lists the adapters
    // were built with. A non-empty result for a list's tab clears them.
    titles.add("default");
    taxNumbers.add("default");
    addresses.add("default");

    binding.submitButton.setOnClickListener(new NewInvoiceTitleClickListener(this, 1));

    titleAdapter.setOnItemChildClickListener(new InvoiceTypeTabListener(this, 0));

    taxAdapter.setOnItemChildClickListener(new InvoiceTypeTabListener(this, 1));

    addressAdapter.setOnItemChildClickListener(new InvoiceTypeTabListener(this, 2));
  }

  public final void showImagePicker(ArrayList<String> paths) {
    fileHelper.selectSpecifiedNumberPics(paths, 3);
  }

  @Override public final void onImagePicked(String path) {
  }

  @Override public final void onImageReady(File file) {
  }

  /**
   * Acts only when the result is RESULT_OK and data is non-null; in that case the selected files
   * always go to fileHelper first. The "type" extra defaults to 102 when absent, and only 101
   * replaces a list.
   */
  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      if (data != null) {
        fileHelper.addSelectedFiles(data);
        int type = data.getIntExtra("type", 102);
        if (type == 101) {
          // getExtras is non-null at this point, because the "type" extra was just read as 101
          // from it.
          ArrayList<String> message = (ArrayList) data.getExtras()
              .getSerializable("dataList");
          // A null or empty "dataList" leaves all three lists untouched.
          if (message != null && message.size() > 0) {
            // currentTab 0, 1 and 2 select titles, tax numbers and addresses; any other value
            // changes nothing. For example, currentTab 1 with ["a", "b"] clears taxNumbers, adds a
            // and b, then notifies taxAdapter.
            switch (currentTab) {
              case 0: {
                titles.clear();
                titles.addAll(message);
                titleAdapter.notifyDataSetChanged();
                break;
              }
              case 1: {
                taxNumbers.clear();
                taxNumbers.addAll(message);
                taxAdapter.notifyDataSetChanged();
                break;
              }
              case 2: {
                addresses.clear();
                addresses.addAll(message);
                addressAdapter.notifyDataSetChanged();
                break;
              }
            }
          }
        }
      }
    }
  }

  @Override public final void observeData() {
    viewModel.loading.observe(this, new InvoiceTitleObserver(this, 0));

    viewModel.message.observe(this, new InvoiceTitleObserver(this, 1));
  }

}
