/*
 * Checked-change handler shared by two screens. The action number decides which activity type the
 * held BaseActivity is cast to.
 */
package app.account;

import android.widget.CompoundButton;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.ui.mine.LogOffActivity;
import com.meltavex.owner.ui.visitors_invited.BuildingKeyActivity;


public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final BaseActivity activity;
    public final int action;

    public SwitchChangeListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.action) {
            case 0:
                // Action 0 needs a LogOffActivity. Its emptyText view is enabled only while the
                // box stays checked.
                LogOffActivity logOffActivity = (LogOffActivity) this.activity;
                logOffActivity.binding.emptyText.setEnabled(isChecked);
                return;
            default:
                // If the held activity is of the wrong type for the action, this cast throws
                // ClassCastException.
                BuildingKeyActivity buildingKeyActivity = (BuildingKeyActivity) this.activity;
                // A key row was toggled: the select-all box follows the selection.
                buildingKeyActivity.updateSelectAllState();
                return;
        }
    }
}
