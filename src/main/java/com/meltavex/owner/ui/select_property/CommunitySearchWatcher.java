/*
 * Rebuilds the activity's visible community list after each edit of the search text. When the text
 * is empty it copies every entry from the full house list; otherwise it keeps only entries whose
 * community name contains the text. It then refreshes the adapter if one exists.
 */
package com.meltavex.owner.ui.select_property;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meltavex.owner.bean.AddressBean;

import java.util.ArrayList;

/**
 * Filters the community list in the select-property page as the user types.
 */
public final class CommunitySearchWatcher implements TextWatcher {

    public final SelectPropertyActivity activity;

    public CommunitySearchWatcher(SelectPropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Clearing first means each keystroke filters the full house list again, rather than
        // narrowing the previous result.
        activity.communityAddresses.clear();
        if (TextUtils.isEmpty(s.toString())) {
            activity.communityAddresses.addAll(activity.houseList);
        } else {
            for (AddressBean.CommunityInAddress communityInAddress : (ArrayList<AddressBean.CommunityInAddress>) activity.houseList) {
                // Matching is a plain case-sensitive substring test: typing "ab" keeps a name like
                // "xaby" but not "XABY".
                if (communityInAddress.getCommunity_name().contains(s.toString())) {
                    activity.communityAddresses.add(communityInAddress);
                }
            }
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
