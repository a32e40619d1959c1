/*
 * Dispatches a click to a static NewButlerDetailActivity handler picked by the action code fixed
 * at construction, so one class serves several views. Codes 0 to 4 map to back and then to the
 * four, three, two and one star handlers, in that descending order; any other code goes to the
 * push handler.
 */
package com.meltavex.owner.ui.butler_team;

import android.view.View;

public final class NewButlerDetailClickListener implements View.OnClickListener{
    public final int action;
    public final NewButlerDetailActivity activity;

    public NewButlerDetailClickListener(NewButlerDetailActivity activity, int action) {
        this.action=action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action){
            case 0:
                NewButlerDetailActivity.onBackClick(activity, view);
                return;
            case 1:
            NewButlerDetailActivity.onStarFourClick(activity, view);
                return;
            case 2:
                NewButlerDetailActivity.onStarThreeClick(activity, view);
                return;
            case 3:
                NewButlerDetailActivity.onStarTwoClick(activity, view);
                return;
            case 4:
                NewButlerDetailActivity.onStarOneClick(activity, view);
                return;
            default:
                NewButlerDetailActivity.onPushClick(activity, view);
        }
    }
}
