/*
 * LiveData observer for SelectPropertyActivity that reacts to PropertyViewModel's two flags.
 * Action 0 handles loaded cities: it copies the list, finds the entry whose name equals the
 * activity's cityName, loads that entry's children into houseList, and then attaches a new
 * expandable adapter with group and child click listeners. Any other action handles a relocation
 * result: it shows the first nearby community, updates the city name and code, requests the city
 * list when user info exists, and makes the community label confirm that choice.
 */
package app.property;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.RepositionBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.select_property.ChildClickListener;
import com.meltavex.owner.ui.select_property.GroupClickListener;
import com.meltavex.owner.ui.select_property.SelectPropertyActivity;
import com.meltavex.owner.utils.ToastUtil;

public final class SelectPropertyObserver implements Observer<Object> {

    private final int action;

    private final SelectPropertyActivity activity;

    public SelectPropertyObserver(SelectPropertyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        switch (action) {
            case 0: {
                SelectPropertyActivity activity = this.activity;
                activity.addresses = activity.viewModel.cities;
                // cities must be non-null here, since size() is called on it. The loop stops at
                // the first exact name match; if nothing matches, houseList and communityAddresses
                // keep their old contents and the adapter is still rebuilt.
                for (int i = 0; i < activity.addresses.size(); i++) {
                    if (activity.addresses.get(i).getCity_name().equals(activity.cityName)) {
                        activity.communityAddresses = activity.addresses.get(i).getChilds();
                        // houseList is cleared and refilled rather than replaced, so the same list
                        // object is kept.
                        activity.houseList.clear();
                        activity.houseList.addAll(activity.addresses.get(i).getChilds());
                        activity.cityName = activity.addresses.get(i).getCity_name();
                        break;
                    }
                }
                activity.listView = activity.binding.expandableListOne;
                // A fresh adapter and fresh click listeners are created each time the flag fires.
                activity.adapter = activity.new AddressExpandableAdapter(activity);
                activity.listView.setAdapter(activity.adapter);
                activity.listView.setOnChildClickListener(new ChildClickListener(activity));
                activity.listView.setOnGroupClickListener(new GroupClickListener(activity));
                return;
            }
            default: {
                SelectPropertyActivity activity = this.activity;
                // No community nearby: the labels and the earlier relocation, if any, stay.
                if (activity.viewModel.spaces == null || activity.viewModel.spaces.isEmpty()) {
                    ToastUtil.showMessageAsync("附近没有可选的小区！");
                    return;
                }
                ToastUtil.showMessageAsync("重新定位成功！");
                // City name and code come from the first entry.
                activity.repositionList = activity.viewModel.spaces;
                activity.cityName = ((RepositionBean) activity.repositionList.get(0)).getCity_name();
                activity.cityCode = activity.repositionList.get(0).getCity_code();
                activity.binding.cityView.setText(activity.cityName);
                activity.binding.communityNameView.setText(activity.repositionList.get(0).getAreaname());
                // Without user info the city list is not requested here. communityNameView then gets action
                // 6, which runs the confirm branch.
                UserInfoBean userInfo = activity.userInfo;
                if (userInfo != null) {
                    activity.viewModel.loadCities(userInfo.getUser_id());
                }
                // This replaces any click listener the label had before.
                activity.binding.communityNameView.setOnClickListener(new SelectPropertyClickListener(activity, 6));
                return;
            }
        }
    }
}
