package com.meltavex.owner.bean;

import app.ui.expandable.MultiItem;

/**
 * The "all" row of the space pickers (item type 2).
 */
public class CommunitySpaceAllBean implements MultiItem {
    @Override
    public int getItemType() {
        return 2;
    }
}
