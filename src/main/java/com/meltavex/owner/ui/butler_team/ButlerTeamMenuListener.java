/*
 * When a menu item is tapped, finds the first banner entry matching that menu's data and scrolls
 * the banner pager to it. Nothing happens when bannerList is null or no entry matches.
 */
package com.meltavex.owner.ui.butler_team;

import android.view.View;

import app.adapter.BaseQuickAdapter;
import com.meltavex.owner.bean.MenuBean;
import com.meltavex.owner.utils.KtExt;

public final class ButlerTeamMenuListener implements BaseQuickAdapter.OnItemClickListener, ButlerStaffAdapter.StaffAdapterListener {
    public final ButlerTeamActivity activity;

    public ButlerTeamMenuListener(ButlerTeamActivity butlerTeamActivity) {
        this.activity = butlerTeamActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (this.activity.bannerList != null) {
            // indexOfFirst returns -1 for no match, which leaves the pager where it is.
            int findFirst = KtExt.indexOfFirst(((MenuBean) this.activity.menuList.get(position)).data, this.activity.bannerList);
            if (findFirst != -1) {
                // jump into the middle of the looping pager
                findFirst = (this.activity.bannerList.size() * 10) + findFirst;
                this.activity.binding.pager.setCurrentItem(findFirst);
            }
        }
    }
}
