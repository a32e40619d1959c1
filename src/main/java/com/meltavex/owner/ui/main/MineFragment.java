/*
 * Builds the Mine tab, which holds a two-column grid of tool shortcuts picked from stored supplier
 * settings. It also shows a header with the signed-in user's avatar, name and address, and a
 * community area whose spaces are loaded through MineViewModel. initView wires bus events and
 * LiveData observers; initData then fills the tools, builds the adapter and does the first user
 * and community refresh. MineResultConsumer posts request results to spaceList, upgradeInfo and
 * errorMessage, the LiveData observed here. The user header is refreshed again on every resume.
 */
package com.meltavex.owner.ui.main;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.bean.UseToolBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.RxBus;

import java.util.ArrayList;

import app.base.BaseBindingFragment;
import app.databinding.ContentListBaseBinding;
import app.location2.LocationUtils;
import app.statusbar.StatusBarUtil;

/**
 * Mine tab: a grid of tool shortcuts, the signed-in user's header and the current
 * community. It is driven by MineViewModel and bus events.
 */
public class MineFragment extends BaseBindingFragment<MineViewModel, ContentListBaseBinding> {
    public UserInfoBean userInfo;
    /**
     * loadTools fills this list and it is handed to the adapter; its order is the order shown in
     * the grid.
     */
    public ArrayList<UseToolBean> tools = new ArrayList<>();
    public MultiTypeAdapter toolAdapter;
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public final void initView() {
        RxBus bus = RxBus.INSTANCE;
        // Bus codes 7, 8, 17 and 15 each get a MineMenuHandler of a different type, 0 to 3 in that
        // order.
        RxBus.subscribe(7, this, new MineMenuHandler(MineFragment.this, 0));
        viewModel.spaceList.observe(this, DiscardObserver.listDiscard);
        viewModel.errorMessage.observe(
                this, new MineLiveDataObserver(MineFragment.this, 0));
        RxBus.subscribe(8, this, new MineMenuHandler(MineFragment.this, 1));

        RxBus.subscribe(17, this, new MineMenuHandler(MineFragment.this, 2));
        RxBus.subscribe(15, this, new MineMenuHandler(MineFragment.this, 3));
        viewModel.upgradeInfo.observe(
                this, new MineLiveDataObserver(MineFragment.this, 1));
    }

    @Override
    public final void initData() {
        StatusBarUtil.setTranslucentStatus(getActivity(),binding.topBar);
        StatusBarUtil.setDarkStatusIcon(getActivity());
        // The tools must be loaded before the adapter is built on this list.
        loadTools();
        binding.toolList.setLayoutManager(new GridLayoutManager(getContext(),2));
        toolAdapter = new MultiTypeAdapter(R.layout.main_recyclerview_home_menu, tools, 3);
        binding.toolList.setAdapter(toolAdapter);
        // Child clicks in the grid go to MineMenuHandler type 4.
        toolAdapter.setOnItemChildClickListener(new MineMenuHandler(this, 4));
        refreshUserInfo();
        refreshCommunity();

        binding.actionButton.setOnClickListener(new MineClickHandler(this, 1));

    }

    public final void loadTools() {
        // Clearing first keeps repeat calls from duplicating entries. The list gets three fixed
        // tools, up to two optional ones, then two more fixed ones, so it holds 5 to 7 entries.
        // With no home info and door supplier "haikang" it holds mineCar, makingOrder, mineThing,
        // faceCollect, butlerTeam and productIdea.
        tools.clear();
        tools.add(new UseToolBean("mineCar", R.string.mine_car, R.drawable.ic_home_tool_01));
        tools.add(new UseToolBean("makingOrder", R.string.making_order, R.drawable.ic_home_tool_02));
        tools.add(new UseToolBean("mineThing", R.string.mine_thing_title, R.drawable.ic_home_tool_04));
        // A null home info counts as an empty supplier, so smart home is added only for supplier
        // "taichuan".
        if (!TextUtils.isEmpty(LocationUtils.getHomeInfo() != null ? LocationUtils.getHomeInfo().getSmarthome_supplier() : "")) {
            if ("taichuan".equals(LocationUtils.getHomeInfo() != null ? LocationUtils.getHomeInfo().getSmarthome_supplier() : "")) {
                tools.add(new UseToolBean("smartHome", R.string.smart_home, R.drawable.ic_home_tool_06));
            }
        }
        // Face collection is offered only for the three listed door suppliers.
        if (!TextUtils.isEmpty(LocationUtils.getDjcompanySupplier())) {
            if ("haikang".equals(LocationUtils.getDjcompanySupplier()) || "tongtong".equals(LocationUtils.getDjcompanySupplier()) || "ofx".equals(LocationUtils.getDjcompanySupplier())) {
                tools.add(new UseToolBean("faceCollect", R.string.face_collection, R.drawable.ic_home_tool_03));
            }
        }
        tools.add(new UseToolBean("butlerTeam", R.string.butler_team, R.mipmap.ic_butler_team));
        tools.add(new UseToolBean("productIdea", R.string.product_idea, R.drawable.ic_home_tool_05));


    }

    /**
     * Reads the stored user afresh on each call. The click handler is set even when no user is
     * stored, and with no user the header keeps its current contents.
     */
    public final void refreshUserInfo() {
        userInfo = LocationUtils.getUserInfo();
        binding.userInfoLayout.setOnClickListener(new MineClickHandler(this, 0));
        if (userInfo != null) {
            ImageLoader.loadImage(userInfo.getHead_pic(), binding.avatarImage);
            String userName;
            // The name falls back from nick name to user name to the masked phone. If all of them
            // are empty, the shown name is left as it was.
            if (TextUtils.isEmpty(userInfo.getNick_name())) {
                userName = userInfo.getUser_name();
            } else {
                userName = userInfo.getNick_name();
            }
            if (TextUtils.isEmpty(userName)) {
                userName = AppUtils.maskPhone(userInfo.getPhone());
            }
            if (!TextUtils.isEmpty(userName)) {
                binding.userNameText.setText(userName);
            }

            String address = LocationUtils.getFullAddress(userInfo);
            // A null address hides the address line; any other value, even an empty one, shows it.
            if (address == null) {
                binding.addressText.setVisibility(View.GONE);
            } else {
                binding.addressText.setVisibility(View.VISIBLE);
                binding.addressText.setText(address);
            }
        }
    }

    public final void refreshCommunity(){
        // With a stored small-area id the space list is reloaded; without one, the stored space
        // info is set to null.
        if (!TextUtils.isEmpty(LocationUtils.getPksmallarea())) {
            viewModel.loadUserSpaces(LocationUtils.getPksmallarea());
        } else {
            LocationUtils.saveSpaceInfo(null);
        }
        binding.communityLayout.setOnClickListener(new MineClickHandler(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs again on resume so the header shows the stored user each time the fragment comes
        // back.
        refreshUserInfo();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine_main;
    }
}
