/*
 * Reacts to the two live data of the address view model for the address management screen. Index 0
 * copies the loaded list into the activity and builds a fresh adapter and child-click listener for
 * it. Any other index shows a toast after a delete and asks for the list again.
 */
package app.mivolor;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.meltavex.owner.R;

import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.bean.ServicesAddressBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.life_services.AddressAdministrationActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.List;

public final class AddressObserver implements Observer {
    public final AddressAdministrationActivity activity;
    // 0 reacts to the loaded address list, any other value to a finished delete
    public final int actionIndex;

    @Override
    public final void onChanged(Object obj) {
        AddressAdministrationActivity activity = this.activity;
        if (this.actionIndex == 0) {
            List<ServicesAddressBean> addresses = activity.viewModel.addressList;
            activity.addressList = addresses;
            // A null or empty list clears the rows of an existing adapter and builds no new one.
            if (addresses != null && addresses.size() > 0) {
                // A new adapter and layout manager are created on every non-empty load, replacing
                // the previous adapter rather than updating it. A new AddressItemListener is wired
                // each time.
                activity.addressAdapter = new MultiTypeAdapter(R.layout.item_address_administration, activity.addressList, 0);
                activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.addressAdapter.setNewData(activity.addressList);
                activity.binding.recyclerView.setAdapter(activity.addressAdapter);
                activity.addressAdapter.setOnItemChildClickListener(new AddressItemListener(activity));
            } else if (activity.addressAdapter != null) {
                activity.addressAdapter.setNewData(addresses);
            }
        } else {
            // loadAddresses ends by posting to the addresses live data, which is the data the
            // index 0 branch handles, so the rows refresh once the new response arrives.
            ToastUtil.showMessageAsync("删除成功");
            UserInfoBean userInfo = activity.userInfo;
            if (userInfo != null && userInfo.getUserSpace() != null) {
                activity.viewModel.loadAddresses(activity.userInfo.getUserSpace().getPksmallarea());
            }
        }
    }

    public AddressObserver(AddressAdministrationActivity addressAdministrationActivity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = addressAdministrationActivity;
    }
}
