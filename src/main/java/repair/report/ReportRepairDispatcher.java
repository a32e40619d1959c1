/*
 * Serves MyReportRepairActivity both as an RxJava Consumer and as an adapter child-click listener,
 * with mode choosing the behaviour. As a Consumer, it either stores a captured photo path or
 * applies a chosen LocationBean, updating the space text and reloading event types. As a click
 * listener, mode 1 manages the photo grid and its add/take placeholders. Other modes make a single
 * choice among the view model's event types.
 */
package repair.report;

import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.LocationBean;
import com.meltavex.owner.model.EventTypeModel;
import app.databinding.EditableBaseBinding;
import com.meltavex.owner.ui.repair.MyReportRepairActivity;
import app.adapter.BaseQuickAdapter;
import io.reactivex.functions.Consumer;

import java.io.File;

public final class ReportRepairDispatcher implements Consumer, BaseQuickAdapter.OnItemChildClickListener
{

    public final int mode;
    public final MyReportRepairActivity activity;

    public ReportRepairDispatcher(MyReportRepairActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        switch (mode) {
            case 0: {
                // Mode 0 expects a File; any other type throws ClassCastException.
                activity.photoPath = ((File)t).getPath();
                return;
            }
            case 2: {
                activity.location = (LocationBean)t;
                EditableBaseBinding binding = activity.binding;
                binding.spaceText.setText(activity.location.getLocationStr());
                // The event types are reloaded, keyed on whether this is another location and on
                // its community.
                activity.viewModel.loadEventTypes(activity.location.isOtherLocation(), activity.location.getCommunityCode());
                return;
            }
            default: {
                // Same as mode 2: every mode other than 0 and 2 receives a LocationBean here.
                activity.location = (LocationBean)t;
                EditableBaseBinding binding = activity.binding;
                binding.spaceText.setText(activity.location.getLocationStr());
                activity.viewModel.loadEventTypes(activity.location.isOtherLocation(), activity.location.getCommunityCode());
                return;
            }
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (mode) {
            case 1: {
                int viewId = view.getId();
                if (viewId == R.id.item_grid_images_2) {
                    // Removes the tapped entry. If the placeholders were hidden (showAddEntries
                    // false), they are appended after the photos again and the flag is set back to
                    // true.
                    activity.imageItems.remove(position);
                    if (!activity.showAddEntries) {
                        activity.showAddEntries = true;
                        activity.imageItems.add(activity.addImageItem);
                        activity.imageItems.add(activity.takeImageItem);
                    }
                    activity.imageAdapter.setNewData(activity.imageItems);
                    return;
                }
                // Add and view both ask for permissions with false, take asks with true, and any
                // other id is ignored.
                switch (viewId) {
                    default: {
                        return;
                    }
                    case R.id.addImage: 
                    case R.id.viewImage: {
                        activity.showPermssionDialog(false);
                        return;
                    }
                    case R.id.takeImage: {
                        activity.showPermssionDialog(true);
                        return;
                    }
                }
            }
            // Every branch of mode 1 returns, so this default branch runs only for other modes,
            // such as the mode 4 instance that ReportRepairObserver creates.
            default: {
                if (view.getId() != R.id.cl_itemLayout) return;
                // Marks the tapped position as selected and clears every other entry, so at most
                // one event type is selected. The chosen entry also becomes selectedValue and
                // eventType. A position past the end of the list clears all entries without
                // changing selectedValue.
                for (int index = 0; index < activity.viewModel.eventTypes.size(); index++) {
                    EventTypeModel entry = activity.viewModel.eventTypes.get(index);
                    if (position == index) {
                        activity.selectedValue = entry.getCode();
                        activity.eventType = entry;
                        entry.setSelect(true);
                    } else {
                        entry.setSelect(false);
                    }
                    activity.viewModel.eventTypes.set(index, entry);
                }
                activity.itemAdapter.setNewData(activity.viewModel.eventTypes);
                return;
            }
        }
    }
}
