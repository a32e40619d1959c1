/*
 * Lists the service addresses for the user's community. It sets up the toolbar and two click
 * actions, asks AddressViewModel for the addresses, and routes the loaded list, delete results and
 * RxBus event 22 to their handlers.
 */
package com.meltavex.owner.ui.life_services;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.ServicesAddressBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import app.location2.LocationUtils;
import app.databinding.ListContainerBinding;
import app.mivolor.AddressActionListener;
import app.mivolor.AddressItemListener;
import app.mivolor.AddressObserver;
import app.mivolor.AddressViewModel;
import app.statusbar.StatusBarUtil;

public class AddressAdministrationActivity extends BaseActivity<AddressViewModel, ListContainerBinding> {
    public List<ServicesAddressBean> addressList = new ArrayList<>();
    public MultiTypeAdapter addressAdapter;

    public UserInfoBean userInfo;

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.titleText.setText("地址管理");
        binding.toolbar.backButton.setOnClickListener(new AddressActionListener(this, 0));
        binding.titleText.setOnClickListener(new AddressActionListener(this, 1));
        // Addresses load only when user info and its user space exist; otherwise the list stays
        // empty.
        userInfo = LocationUtils.getUserInfo();
        if (userInfo != null && userInfo.getUserSpace() != null) {
            viewModel.loadAddresses(userInfo.getUserSpace().getPksmallarea());
        }
    }

    @Override
    public final void observeData() {
        // The address list goes to observer code 0 and delete results to code 1, both on this
        // activity.
        viewModel.addresses.observe(this, new AddressObserver(this, 0));
        viewModel.deleteResult.observe(this, new AddressObserver(this, 1));
        // RxBus event 22 is handled by AddressItemListener while this activity is subscribed.
        RxBus.subscribe(22, this, new AddressItemListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_address_administration;
    }
}
