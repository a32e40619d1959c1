/*
 * Edits a service address within the user's community. initView wires five click actions, codes 0
 * to 4, on EditAddressClickListener and shows the community name. Building lists, house lists and
 * the save result from EditAddressViewModel all go to DialogObserver codes 0, 1 and 2 on this
 * activity.
 */
package com.meltavex.owner.ui.life_services;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.space.House;

import app.location2.LocationUtils;
import app.databinding.ActivityEditAddressBinding;
import app.mivolor.EditAddressViewModel;
import app.mivolor.DialogObserver;
import app.mivolor.EditAddressClickListener;
import app.statusbar.StatusBarUtil;

public class EditAddressActivity extends BaseActivity<EditAddressViewModel, ActivityEditAddressBinding> {
    public UserInfoBean userInfo;
    public House house;
    public String roomNo, contactName, contactPhone, fullAddress;
    public String buildingId, housePk, buildingName;

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.titleText.setText("编辑地址");
        binding.toolbar.backButton.setOnClickListener(new EditAddressClickListener(this, 0));
        binding.provinceLayout.setOnClickListener(new EditAddressClickListener(this, 1));
        binding.houseLayout.setOnClickListener(new EditAddressClickListener(this, 2));
        binding.buildingLayout.setOnClickListener(new EditAddressClickListener(this, 3));
        binding.saveButton.setOnClickListener(new EditAddressClickListener(this, 4));
        userInfo = LocationUtils.getUserInfo();
        // The community name is shown only when user info and its user space exist; otherwise the
        // text keeps its layout value.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            binding.communityText.setText(userInfo.getUserSpace().getCommunity_name());
        }
    }

    @Override
    public final void observeData() {
        viewModel.buildings.observe(this, new DialogObserver(this, 0));
        viewModel.houses.observe(this, new DialogObserver(this, 1));
        viewModel.saveSuccess.observe(this, new DialogObserver(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_address;
    }
}
