/*
 * Handles a tap on a community header. A community with no houses is chosen outright as the user's
 * space, saved through LocationUtils, announced on RxBus with event 8, and the screen closes. A
 * community that has houses is left to the list's normal expand and collapse.
 */
package com.meltavex.owner.ui.select_property;

import android.view.View;
import android.widget.ExpandableListView;

import com.meltavex.owner.bean.AddressBean;
import com.meltavex.owner.utils.RxBus;

import app.location2.LocationUtils;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final SelectPropertyActivity activity;
    public GroupClickListener (SelectPropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onGroupClick (ExpandableListView expandableListView, View view, int group, long l) {
        AddressBean.CommunityInAddress community = (AddressBean.CommunityInAddress) activity.communityAddresses.get(group);
        if (community.getChilds() == null || community.getChilds().size() == 0) {
            // A null house with child index -1 makes buildUserSpace fill only the city and
            // community fields and set the house fields to empty strings.
            activity.userInfo.setUserSpace(SelectPropertyActivity.buildUserSpace(activity, null, group, -1));
            LocationUtils.saveUserInfo(activity.userInfo);
            RxBus bus = RxBus.INSTANCE;
            RxBus.publish(8, true);
            activity.finish();
            return true;
        } else
            return false;
    }
}
