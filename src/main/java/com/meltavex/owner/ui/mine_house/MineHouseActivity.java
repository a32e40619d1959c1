/*
 * Lists the members of the current house and gives a tappable row for each other house the user
 * belongs to. initView reads the user info and the space list from LocationUtils, sets up the
 * toolbar and the member adapter, then calls initData. initData fills the header and adapter for
 * the current house, then inflates one option row per other space into contentLayout. Destroying
 * the screen publishes key 17 on RxBus, and observeData watches spaceList through a
 * DispatchingObserver built with the same number.
 */
package com.meltavex.owner.ui.mine_house;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.FamilyBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.ui.main.MineViewModel;
import com.meltavex.owner.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import app.base.DispatchingObserver;
import app.databinding.AbstractToolbarRecyclerBinding;
import app.evdelor.MineHouseClickListener;
import app.evdelor.ResultHandler;
import app.location2.LocationUtils;
import app.statusbar.StatusBarUtil;

public class MineHouseActivity extends BaseActivity<MineViewModel, AbstractToolbarRecyclerBinding> {
    public static final int DEFAULT_VALUE = 0;
    public MultiTypeAdapter familyAdapter;
    public ArrayList<FamilyBean> familyList = new ArrayList<>();
    public UserInfoBean userInfo;
    /**
     * Never null after initView, because it falls back to an empty list.
     */
    public List<UserSpaceBean> userSpaces;

    @Override
    public final void initView() {
        // initData calls userInfo.getUserSpace() without a null check, so a stored user must exist
        // when the screen opens.
        userInfo = LocationUtils.getUserInfo();

        // When space info or its data is missing, the empty fallback list makes both loops in
        // initData run zero times.
        if (LocationUtils.getSpaceInfo() != null && LocationUtils.getSpaceInfo().getData() != null) {
            userSpaces = LocationUtils.getSpaceInfo().getData();
        } else {
            userSpaces = new ArrayList<>();
        }

        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.backButton.setOnClickListener(new MineHouseClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.title_mine_house);
        binding.toolbar.rightText.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.toolbar.rightText.setText(R.string.title_authority_manager);
        // 权限申请管理
        binding.toolbar.rightText.setOnClickListener(new MineHouseClickListener(this, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. updateTitle later supplies its list through setNewData.
        familyAdapter = new MultiTypeAdapter(13);
        binding.recyclerView.setAdapter(familyAdapter);
        familyAdapter.setOnItemChildClickListener(new ResultHandler(this, 0));
        binding.titleView.setOnClickListener(new MineHouseClickListener(this, 2));

        initData();
    }

    /**
     * Appends the member count to the header, for example "A" with 3 items gives "A (3)". Null or
     * empty items give " (0)", and the adapter still receives items as given, even null.
     */
    public final void updateTitle(String text, ArrayList<FamilyBean> items) {
        if (items != null && items.size() > 0) {
            binding.detailView.setText(text + " (" + items.size() + ")");
        } else {
            binding.detailView.setText(text + " (0)");
        }
        familyAdapter.setNewData(items);
    }

    public final void initData() {
        // Clearing the list and the inflated rows first lets initData run again without
        // duplicating members or rows.
        familyList.clear();
        binding.contentLayout.removeAllViews();

        if (userInfo.getUserSpace() != null) {
            // With no house code the user is shown as a visitor: community name, two spaces and
            // "游客", with an empty member list.
            if (userInfo.getUserSpace().getHouse_code() == null) {
                updateTitle(userInfo.getUserSpace().getCommunity_name() + "  游客", null);
            } else {
                for (final UserSpaceBean space : userSpaces) {
                    // Stops at the first space whose house_id matches the current house id. That
                    // id must be non-null because equals is called on it.
                    if (LocationUtils.getHouseId().equals(space.getHouse_id())) {
                        if (space.getUserlist() != null) {
                            familyList.addAll(space.getUserlist());
                        }
                        break;
                    }
                }

                updateTitle(userInfo.getUserSpace().getCommunity_name() + userInfo.getUserSpace().getBudding_name() + userInfo.getUserSpace().getHouse_num(), familyList);
            }
        }

        // Every space except the current house gets an option row.
        for (UserSpaceBean space : userSpaces) {
            if (LocationUtils.getHouseId().equals(space.getHouse_id())) {
                continue;
            }
            final String size;
            // The suffix appears only for a non-empty member list, for example 2 members gives "
            // (2)". Zero members give no suffix, unlike the header, which shows " (0)".
            if (space.getUserlist() != null && space.getUserlist().size() > 0) {
                size = new StringBuilder(" (")
                        .append(space.getUserlist().size())
                        .append(")").toString();
            } else {
                size = "";
            }

            @SuppressLint("InflateParams") View childView = View.inflate(this, R.layout.option_item, null);
            // The tag holds the space's position in userSpaces. indexOf returns the first equal
            // entry.
            childView.setTag(userSpaces.indexOf(space));
            ((TextView) childView.findViewById(R.id.textView)).setText(space.getCommunity_name() + space.getBudding_name() + space.getHouse_num() + size);
            childView.setOnClickListener(new MineHouseClickListener(this, 3));
            binding.contentLayout.addView(childView);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine_house;
    }

    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Publishes Boolean.TRUE on key 17 after the activity is torn down.
        RxBus.publish(17, Boolean.TRUE);
    }

    @Override
    public final void observeData() {
        viewModel.spaceList.observe(this, new DispatchingObserver(this, 17));
    }
}
