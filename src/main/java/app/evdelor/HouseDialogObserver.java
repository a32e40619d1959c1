/*
 * Turns LiveData updates from MineAddHouseActivity into UI. For kinds 0 to 3 it opens a list
 * dialog over the received items, kind 4 confirms the submission and closes the activity, and any
 * other kind toasts the received text. Each dialog gets a HouseSelectListener holding the same
 * list plus a selector: 0 for cities, 2 for small areas, 3 for units and 1 for rooms, so the
 * selector is not the kind number. Every dialog is then resized to half the display height.
 */
package app.evdelor;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.mine_house.MineAddHouseActivity;

import java.util.Objects;

public final class HouseDialogObserver implements Observer {
    public final int kind;
    public final MineAddHouseActivity activity;

    /**
     * kind fixes which branch onChanged runs for the whole life of this observer; the activity
     * supplies strings, the window manager and the dialog host.
     */
    public HouseDialogObserver(MineAddHouseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 0:
                // No empty or null check is made before this list reaches the dialog, unlike the
                // small-area branch.
                java.util.List cities = (java.util.List) data;
                Dialog createSimpleListDialog =
                        app.dialog.DialogUtils.createListDialog(
                                activity,
                                activity.getString(R.string.mine_address_select_area_prompt),
                                com.meltavex.owner.ui.main.HomeErrorHandler.cityName,
                                cities,
                                new app.evdelor.HouseSelectListener(activity, cities, 0));
                android.view.Display defaultDisplay =
                        activity.getWindowManager().getDefaultDisplay();
                android.view.WindowManager.LayoutParams attributes =
                        createSimpleListDialog.getWindow().getAttributes();
                // Integer division: a 1920-pixel display gives a 960-pixel dialog, and 1921 pixels
                // also gives 960. The height is read again for each dialog, so the current display
                // size is used every time.
                attributes.height = defaultDisplay.getHeight() / 2;
                // Changes to the attributes object only take effect once written back with
                // setAttributes.
                createSimpleListDialog.getWindow().setAttributes(attributes);
                return;

            // 列表为空时只提示，不弹出选择框
            case 1:
                java.util.List smallAreas =
                        (java.util.List) data;
                // Throws NullPointerException up front if the observer was built without an
                // activity.
                Objects.requireNonNull(activity);
                if (smallAreas != null && smallAreas.size() != 0) {
                    Dialog createSimpleListDialog2 =
                            app.dialog.DialogUtils.createListDialog(
                                    activity,
                                    activity.getString(R.string.mine_address_select_community_prompt),
                                    com.meltavex.owner.ui.main.HomeErrorHandler.areaName,
                                    smallAreas,
                                    new app.evdelor.HouseSelectListener(activity, smallAreas, 2));
                    android.view.Display defaultDisplay2 =
                            activity.getWindowManager().getDefaultDisplay();
                    android.view.WindowManager.LayoutParams attributes2 =
                            createSimpleListDialog2.getWindow().getAttributes();
                    attributes2.height = defaultDisplay2.getHeight() / 2;
                    createSimpleListDialog2.getWindow().setAttributes(attributes2);
                } else {
                    com.meltavex.owner.utils.ToastUtil.showMessageAsync("未获取到小区信息");
                }
                return;

            case 2:
                java.util.List units = (java.util.List) data;
                Dialog createSimpleListDialog3 =
                        app.dialog.DialogUtils.createListDialog(
                                activity,
                                activity.getString(R.string.mine_address_select_unit_prompt),
                                com.meltavex.owner.ui.main.HomeErrorHandler.ignoreErrorTwelve,
                                units,
                                new app.evdelor.HouseSelectListener(activity, units, 3));
                android.view.Display defaultDisplay3 =
                        activity.getWindowManager().getDefaultDisplay();
                android.view.WindowManager.LayoutParams attributes3 =
                        createSimpleListDialog3.getWindow().getAttributes();
                attributes3.height = defaultDisplay3.getHeight() / 2;
                createSimpleListDialog3.getWindow().setAttributes(attributes3);
                return;

            case 3:
                java.util.List rooms = (java.util.List) data;
                Dialog createSimpleListDialog6 =
                        app.dialog.DialogUtils.createListDialog(activity,
                                activity.getString(R.string
                                .mine_address_select_house_number_prompt),
                                com.meltavex.owner.ui.main.HomeErrorHandler.roomNumber,
                                rooms, new app.evdelor.HouseSelectListener(
                                        activity, rooms,1));
                android.view.Display defaultDisplay6 =
                        activity.getWindowManager().getDefaultDisplay();
                android.view.WindowManager.LayoutParams attributes6 =
                        createSimpleListDialog6.getWindow().getAttributes();
                attributes6.height = defaultDisplay6.getHeight() / 2;
                createSimpleListDialog6.getWindow().setAttributes(attributes6);
                return;
            case 4:
                // The cast only widens the type, so host is the same activity instance.
                android.app.Activity host = (android.app.Activity) activity;
                Objects.requireNonNull(host);
                // The LiveData value itself is not read; any update of this kind shows the
                // confirmation and then ends the screen with finish.
                com.meltavex.owner.utils.ToastUtil.showMessageAsync("您的申请已经提交业主审批");
                host.finish();
                return;

            default:
                Objects.requireNonNull(activity);
                // Any kind above 4 expects the value to be a String, and any other type fails the
                // cast with ClassCastException.
                com.meltavex.owner.utils.ToastUtil.showMessageAsync((String) data);
        }
    }
}
