/*
 * Fills the two lists of SelectLocationActivity and opens the main space picker in response to
 * LiveData changes; mode chooses the action and the delivered value is ignored. Modes 0 and 1 copy
 * a list from the view model into the activity and bind it to a fresh adapter and layout manager,
 * each with its own SelectLocationClickListener. Mode 2 converts spaces into community entries and
 * starts MainSpaceSelectActivity, and other modes show a toast.
 */
package repair.report;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.adapter.CommunityAdapter;
import com.meltavex.owner.adapter.HouseListAdapter;
import com.meltavex.owner.bean.CommunitySpaceModelBean;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.ui.repair.MainSpaceSelectActivity;
import com.meltavex.owner.ui.repair.SelectLocationActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public final class SelectLocationObserver implements Observer
{

    public final int mode;
    public final SelectLocationActivity activity;

    public SelectLocationObserver(SelectLocationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (mode) {
            case 0: {
                // Each change replaces the adapter and layout manager, so the list shows the view
                // model's latest houses.
                activity.houses = activity.viewModel.houses;
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.binding.secondList.setLayoutManager(layoutManager);
                HouseListAdapter houseListAdapter = new HouseListAdapter(activity.houses);
                activity.binding.secondList.setAdapter(houseListAdapter);
                houseListAdapter.listener = new SelectLocationClickListener(activity, 0);
                return;
            }
            case 1: {
                activity.communities = activity.viewModel.communities;
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.binding.firstList.setLayoutManager(layoutManager);
                CommunityAdapter communityAdapter = new CommunityAdapter(activity.communities);
                activity.binding.firstList.setAdapter(communityAdapter);
                communityAdapter.clickListener = new SelectLocationClickListener(activity, 1);
                return;
            }
            case 2: {
                List<CommunitySpaceModelBean> spaceList = activity.viewModel.spaceList;
                ArrayList<ComunityListModelBean> arrayList = new ArrayList<ComunityListModelBean>();
                // Copies only the code and name of each space; an empty spaceList still starts the
                // picker, with an empty list.
                for (CommunitySpaceModelBean communitySpaceModelBean : spaceList) {
                    ComunityListModelBean comunityListModelBean = new ComunityListModelBean(communitySpaceModelBean.getCode(), communitySpaceModelBean.getName());
                    arrayList.add(comunityListModelBean);
                }
                // The activity's current location is passed along with the converted list.
                MainSpaceSelectActivity.start(activity, arrayList, activity.location);
                return;
            }
            default: {
                ToastUtil.showMessageAsync("\u8BE5\u5730\u5740\u4E0B\u6CA1\u6709\u5176\u4ED6\u4F4D\u7F6E\uFF01");
            }
        }
    }
}
