/*
 * Handles a tap on a house row in the property list. It builds a UserSpaceBean for that house,
 * stores it on the activity's user, saves the user through LocationUtils, publishes event 8 with
 * true on RxBus and closes the screen.
 */
package com.meltavex.owner.ui.select_property;

import android.view.View;
import android.widget.ExpandableListView;

import com.meltavex.owner.bean.AddressBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.utils.RxBus;

import app.location2.LocationUtils;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    public final SelectPropertyActivity activity;
    public ChildClickListener (SelectPropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int group, int child, long l) {
        // The group and child indexes pick the house out of communityAddresses; buildUserSpace
        // then finds the matching cached user space by house id, or returns null when none
        // matches.
        UserSpaceBean space = SelectPropertyActivity.buildUserSpace(activity, ((AddressBean.CommunityInAddress)activity.communityAddresses.get(group)).getChilds().get(child), group, child);
        activity.userInfo.setUserSpace(space);
        LocationUtils.saveUserInfo(activity.userInfo);
        RxBus bus = RxBus.INSTANCE;
        RxBus.publish(8, true);
        activity.finish();
        // Returning true tells ExpandableListView the click was handled.
        return true;
    }
}
