package com.meltavex.owner.ui.butler_team;

import app.adapter.BaseQuickAdapter;
import android.view.View;

/**
 * Action 0 sends child clicks to the comment handler; any other value goes to the image handler.
 */
public final class ButlerItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final int action;
    public final NewButlerDetailActivity activity;
    public ButlerItemClickListener(NewButlerDetailActivity param, int param2) {
        this.action=param2;
        this.activity=param;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter op, View op2, int op3) {
        switch (action){
            case 0:
                NewButlerDetailActivity.onCommentItemChildClick(activity, op, op2, op3);
                return;
            default:
                NewButlerDetailActivity.onImageItemChildClick(activity, op, op2, op3);
        }
    }

}
