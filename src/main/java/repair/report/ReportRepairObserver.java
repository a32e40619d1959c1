/*
 * Reacts to LiveData changes for MyReportRepairActivity, with mode choosing the reaction. The
 * delivered value is ignored; state is read from the activity and its view model instead. Mode 0
 * builds the event type list, using a mode 4 ReportRepairDispatcher for selection. Mode 1 leaves
 * for the tips screen, mode 2 shows a toast, and other modes preselect a location from the house
 * list.
 */
package repair.report;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.bean.LocationBean;
import com.meltavex.owner.ui.repair.MyReportRepairActivity;
import com.meltavex.owner.ui.repair.RepairTipsActivity;
import com.meltavex.owner.utils.ToastUtil;

public final class ReportRepairObserver implements Observer
{

    public final int mode;
    public final MyReportRepairActivity activity;

    public ReportRepairObserver(MyReportRepairActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (mode) {
            case 0: {
                // A new adapter wraps the current eventTypes list on each change and replaces the
                // previous adapter and its click listener.
                MultiItemAdapter adapter = activity.itemAdapter = new MultiItemAdapter(R.layout.item_event_type, activity.viewModel.eventTypes, activity, 3);
                activity.binding.itemRecyclerView.setAdapter(adapter);
                activity.itemAdapter.setOnItemChildClickListener(new ReportRepairDispatcher(activity, 4));
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, RepairTipsActivity.class);
                activity.startActivity(intent);
                // Finishing after starting RepairTipsActivity removes the report form from the
                // back stack.
                activity.finish();
                return;
            }
            case 2: {
                ToastUtil.showMessageAsync("\u7A7A\u95F4\u548C\u623F\u4EA7\u5FC5\u987B\u8981\u9009\u4E00\u79CD");
                return;
            }
            default: {
                activity.houseList = activity.viewModel.houseList;
                int index = 0;
                int count = activity.houseList.size();
                // preselect the house whose building matches the given building code
                while (index < count) {
                    if (activity.houseList.get(index).getBuildingCode().equals(activity.buddingCode)) {
                        activity.location = new LocationBean();
                        activity.location.setOtherLocation(false);
                        activity.location.setLayer(0);
                        activity.location.reset();
                        activity.location.setBuildingCode(activity.houseList.get(index).getBuildingCode());
                        activity.location.setBuildingName(activity.houseList.get(index).getBuildingName());
                        activity.location.setHouseCode(activity.houseList.get(index).getHouseCode());
                        activity.location.setFloor(activity.houseList.get(index).getFloor());
                        activity.location.setRoomNo(activity.houseList.get(index).getRoomNo());
                        activity.location.setCommunityName(activity.houseList.get(index).getCommunityName());
                        activity.location.setCommunityCode(activity.houseList.get(index).getCommunityCode());
                        return;
                    }
                    ++index;
                }
                return;
            }
        }
    }
}
