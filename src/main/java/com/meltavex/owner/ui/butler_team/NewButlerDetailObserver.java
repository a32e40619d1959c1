/*
 * Forwards LiveData changes to static NewButlerDetailActivity handlers, picked by the action code
 * set at construction. Code 0 casts the value to a staff entry, 1 casts it to a List and any other
 * code casts it to a Long; a value of a different type throws ClassCastException.
 */
package com.meltavex.owner.ui.butler_team;

import com.meltavex.owner.model.response.ButlerTeamResp;

import java.util.List;

public final class NewButlerDetailObserver implements androidx.lifecycle.Observer {
    public final int action;
    public final NewButlerDetailActivity activity;

    public NewButlerDetailObserver(NewButlerDetailActivity activity, int action) {
        this.action=action;
        this.activity=activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.action){
            case 0:
                NewButlerDetailActivity.onDetailChanged(activity, (ButlerTeamResp.TypeList.StaffUserList) value);
                return;
            case 1:
                NewButlerDetailActivity.onCommentListChanged(activity, (List) value);
                return;
            default:
                NewButlerDetailActivity.onPushSuccess(activity, (Long) value);
        }
    }
}
