/*
 * One listener class serves several buttons of ButlerDetailActivity, and its type field picks the
 * action: 0 goes back, 1 likes, 2 steps, and any other value opens the publish screen.
 */
package com.meltavex.owner.ui.butler_team;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.utils.ToastUtil;

public final class ButlerDetailClickListener implements View.OnClickListener {
    public final ButlerDetailActivity activity;
    public final int type;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                if (activity.staffUser != null) {
                    // A like is refused with a toast when ispraise is already 1. Otherwise the
                    // presenter is called with true; the step branch below passes false.
                    if (activity.staffUser.getIspraise() == 1) {
                        ToastUtil.showMessageAsync("已经赞过了");
                    } else {
                        activity.viewModel.likeButler(activity.staffUser.getSource_user_id(), true);
                    }
                }
                break;
            case 2:
                if (activity.staffUser != null) {
                    if (activity.staffUser.getIsstep() == 1) {
                        ToastUtil.showMessageAsync("已经踩过了");
                    } else {
                        activity.viewModel.likeButler(activity.staffUser.getSource_user_id(), false);
                    }
                }
                break;
            default:
                // This branch covers type 3 and any unknown type. It passes staffUser even when it
                // is null, and uses request code 1001, which ButlerDetailActivity checks for in
                // onActivityResult.
                Intent intent = new Intent(activity, PublishButlerMsgActivity.class);
                intent.putExtra("DATA", activity.staffUser);
                activity.startActivityForResult(intent, 1001);
        }
    }

    public ButlerDetailClickListener(ButlerDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
