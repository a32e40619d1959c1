/*
 * Lists the door keys handed over in the key_list extra and lets the user pick one. A
 * MultiItemAdapter of type 2 draws the list, item child clicks go to CallbackDispatcher type 23,
 * and the back button and empty-state text route through BluetoothKeyClickListener. A container
 * view is shown only for two supplier values.
 */
package com.meltavex.owner.ui.main;

import com.meltavex.owner.R;
import app.adapter.BaseQuickAdapter;
import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.KeyInfoBean;

import app.databinding.RecyclerListBinding2;
import app.listener.CallbackDispatcher;
import app.location2.LocationUtils;
import app.base.BaseViewModel;
import app.statusbar.StatusBarUtil;

import java.util.List;

public class BluetoothKeySelectActivity extends BaseActivity<BaseViewModel, RecyclerListBinding2> {

    public static final int REQUEST_NONE = 0;

    public List<KeyInfoBean> keyList;
    public BluetoothAdapter bluetoothAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_blue_tooth_key_select;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.backButton.setOnClickListener(new BluetoothKeyClickListener(this, REQUEST_NONE));
        binding.toolbar.titleText.setText(R.string.select_key);
        // Unchecked cast of the Serializable extra; the caller must put a List of KeyInfoBean
        // under key_list.
        keyList = (List<KeyInfoBean>) getIntent().getSerializableExtra("key_list");
        BaseQuickAdapter adapter = new MultiItemAdapter(R.layout.item_door_key, keyList, this, 2);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(new CallbackDispatcher(this, 23));
        // The supplier is read up to three times. A null or empty value, or any value other than
        // the two listed, hides the container with GONE so it takes no space.
        if (!TextUtils.isEmpty(LocationUtils.getDjcompanySupplier()) && ("haikang".equals(LocationUtils.getDjcompanySupplier()) || "tongtong".equals(LocationUtils.getDjcompanySupplier()))) {
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.container.setVisibility(View.GONE);
        }
        binding.emptyText.setOnClickListener(new BluetoothKeyClickListener(this, 1));
    }

    @Override
    public final void observeData() {
    }

}
