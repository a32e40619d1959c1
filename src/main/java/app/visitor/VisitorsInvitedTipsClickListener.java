/*
 * Handles the two buttons of the visitor invitation tips screen: type 0 goes back, and any other
 * type opens LoginActivity without finishing the tips screen.
 */
package app.visitor;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.ui.login.LoginActivity;
import com.meltavex.owner.ui.visitors_invited.VisitorsInvitedTipsActivity;

public final class VisitorsInvitedTipsClickListener implements android.view.View.OnClickListener {

    /**
     * 0 triggers back navigation; every other value opens the login screen.
     */
    public final int type;

    public final VisitorsInvitedTipsActivity activity;

    public VisitorsInvitedTipsClickListener(VisitorsInvitedTipsActivity visitorsInvitedTipsActivity, int type) {
        this.type = type;
        this.activity = visitorsInvitedTipsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                return;
        }
    }
}
