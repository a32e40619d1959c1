/*
 * Handles clicks on MineHouseActivity, and kind picks the action. 0 closes the screen, 1 opens
 * AuthorityManagerActivity, 2 opens MineAddHouseActivity, and any other value asks for
 * confirmation in a dialog.
 */
package app.evdelor;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;
import com.meltavex.owner.ui.mine_house.AuthorityManagerActivity;
import com.meltavex.owner.ui.mine_house.MineAddHouseActivity;
import com.meltavex.owner.ui.mine_house.MineHouseActivity;
import app.dialog.DialogUtils;

import java.util.Objects;

public final class MineHouseClickListener implements View.OnClickListener {
    public final int kind;
    public final MineHouseActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, AuthorityManagerActivity.class));
                return;
            case 2:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, MineAddHouseActivity.class));
                return;
            default:
                // The activity and the clicked view go to MultiActionClickListener in mode 8,
                // which serves as the dialog's confirm handler.
                DialogUtils.createConfirmDialog(activity, activity.getString(R.string.mine_house_audit_prompt), new MultiActionClickListener(activity, view, 8));
                return;
        }
    }

    /**
     * One instance per button; kind stays fixed after construction.
     */
    public MineHouseClickListener(MineHouseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
