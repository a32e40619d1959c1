/*
 * Runs a form for adding a house. Each selection is kept in public string fields that the click
 * listeners and dialog observers read and write. initView records the current user's id and gives
 * each form row a MineAddHouseClickListener with its own code from 0 to 6. observeData routes six
 * view-model streams (cities, small areas, buildings, houses, completion and errors) to
 * HouseDialogObserver, told apart by codes 0 to 5. clearFields resets the dependent selections
 * when a higher-level choice changes.
 */
package com.meltavex.owner.ui.mine_house;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.space.House;

import app.databinding.EditFormBinding2;
import app.evdelor.MineAddHouseClickListener;
import app.evdelor.HouseDialogObserver;
import app.evdelor.HouseSpaceViewModel;
import app.location2.LocationUtils;
import app.statusbar.StatusBarUtil;

public class MineAddHouseActivity extends BaseActivity<HouseSpaceViewModel, EditFormBinding2> {
    public static final int DEFAULT_VALUE = 0;
    // 当前用户
    public String userId;
    public House selectedHouse;

    /**
     * These fields are public so that the listener and observer classes in another package can
     * fill them in.
     */
    public String roleValue, houseCode, smallAreaCode, userName, pkcorp, houseId;

    /**
     * TypeItemClickListener indexes this array. Index 0 goes with role "tenant" and index 1 goes
     * with "folk".
     */
    public String[] roleNames = new String[]{"租户", "家属"};

    public String communityId, buildingId, cityName, cityCode, ownerPhone, communityName, buildingName, roomNo;

    @Override
    public final void initView() {
        // 当前用户id
        UserInfoBean userInfo = LocationUtils.getUserInfo();
        // With no stored user info, userId stays null.
        if (userInfo != null) {
            userId = userInfo.getUser_id();
        }

        StatusBarUtil.setTranslucentStatus(MineAddHouseActivity.this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(MineAddHouseActivity.this);

        // 返回
        binding.toolbar.backButton.setOnClickListener(new MineAddHouseClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.title_add_admin);
        // Rows 1 to 5 and labelName (code 6) each open a different action through the same
        // listener class.
        binding.rowEmail.setOnClickListener(new MineAddHouseClickListener(this, 1));
        binding.rowAddress.setOnClickListener(new MineAddHouseClickListener(this, 2));

        binding.rowName.setOnClickListener(new MineAddHouseClickListener(this, 3));
        binding.rowPhone.setOnClickListener(new MineAddHouseClickListener(this, 4));

        binding.rowRemark.setOnClickListener(new MineAddHouseClickListener(this, 5));
        binding.labelName.setOnClickListener(new MineAddHouseClickListener(this, 6));
    }

    /**
     * The extra field (the room) is always cleared. resetHouse also clears communityId (the community)
     * and its label, and resetFamily clears buildingId (the building) and its label.
     */
    public final void clearFields(boolean resetHouse, boolean resetFamily) {
        // Example: clearFields(false, true) keeps communityId, clears buildingId and its label,
        // and still clears houseId.
        if (resetHouse) {
            communityId = "";
            binding.labelPhone.setText("");
        }

        if (resetFamily) {
            buildingId = "";
            binding.labelAddress.setText("");

        }

        // Fields are reset to "" rather than null.
        houseId = "";
        binding.labelExtra.setText("");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine_add_house;
    }

    
    @Override
    public final void observeData() {
        // Six observer instances of one class, told apart by codes 0 to 5.
        viewModel.cities.observe(this, new HouseDialogObserver(this, 0));
        viewModel.smallAreas.observe(this, new HouseDialogObserver(this, 1));
        viewModel.buildings.observe(this, new HouseDialogObserver(this, 2));
        viewModel.houses.observe(this, new HouseDialogObserver(this, 3));
        viewModel.done.observe(this, new HouseDialogObserver(this, 4));
        viewModel.errorMessage.observe(this, new HouseDialogObserver(this, 5));
    }
}
