/*
 * Reacts to edit-address LiveData changes for one activity, with the mode fixed at construction.
 * Mode 0 turns a building list into a titled pick dialog, and mode 1 does the same for a house
 * list. Each dialog gets a SelectItemListener over the same list: building lists use its building
 * mode and house lists its house mode. Both dialogs are sized to half the screen height. Any other
 * mode treats the change as a finished save.
 */
package app.mivolor;

import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.ui.life_services.AddressAdministrationActivity;
import com.meltavex.owner.ui.life_services.EditAddressActivity;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.RxBus;

import java.util.List;

public final class DialogObserver implements Observer {
    public final int mode;
    public final EditAddressActivity activity;

    public DialogObserver(EditAddressActivity editAddressActivity, int mode) {
        this.mode = mode;
        this.activity = editAddressActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                // Building list arrived: show it in a half-screen dialog
                EditAddressActivity editAddressActivity = this.activity;
                List list = (List) obj;
                Dialog dialog = DialogUtils.createListDialog(editAddressActivity, "选择楼栋", ButlerTeamCallbacks.BUILDING_NAME, list, new SelectItemListener(editAddressActivity, list, 1));
                Display defaultDisplay = editAddressActivity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // Half the display height in pixels. For example, a 2340-pixel screen gives a
                // 1170-pixel dialog. The width stays as the dialog window had it.
                attributes.height = defaultDisplay.getHeight() / 2;
                // Writing the attributes back is what applies the new height to the window.
                dialog.getWindow().setAttributes(attributes);
                return;
            }
            case 1: {
                // House list arrived: show it in a half-screen dialog
                EditAddressActivity editAddressActivity = this.activity;
                List list = (List) obj;
                Dialog dialog = DialogUtils.createListDialog(editAddressActivity, "选择门牌号", ButlerTeamCallbacks.HOUSE_ROOM_NO, list, new SelectItemListener(editAddressActivity, list, 0));
                Display defaultDisplay = editAddressActivity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.height = defaultDisplay.getHeight() / 2;
                dialog.getWindow().setAttributes(attributes);
                return;
            }
            default: {
                // A save finished. The activity opens the address list screen, publishes TRUE
                // under key 22 on the app-wide bus, and then finishes, so going back does not
                // return to this form.
                EditAddressActivity editAddressActivity = this.activity;
                editAddressActivity.startActivity(new Intent(editAddressActivity, AddressAdministrationActivity.class));
                RxBus rxBus = RxBus.INSTANCE;
                RxBus.publish(22, Boolean.TRUE);
                editAddressActivity.finish();
                return;
            }
        }
    }
}
