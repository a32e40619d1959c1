/*
 * Routes a child-view click in a BaseQuickAdapter list to one of two static handlers on
 * NewButlerDetailActivity, chosen by the action code given at construction: 0 goes to the comment
 * handler, any other value to the image handler.
 */
package com.meltavex.owner.ui.butler_team;

import app.adapter.BaseQuickAdapter;
import android.view.View;

public final class ButlerItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final int action;
    public final NewButlerDetailActivity activity;
    public ButlerItemClickListener(NewButlerDetailActivity activity, int action) {
        this.action=action;
        this.activity=activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (action){
            case 0:
                NewButlerDetailActivity.onCommentItemChildClick(activity, adapter, view, position);
                return;
            default:
                NewButlerDetailActivity.onImageItemChildClick(activity, adapter, view, position);
        }
    }

}
