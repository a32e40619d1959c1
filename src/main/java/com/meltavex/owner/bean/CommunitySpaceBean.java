package com.meltavex.owner.bean;

import app.ui.expandable.MultiItem;

/**
 * A space row of the space pickers (item type 1; the "all" row is CommunitySpaceAllBean, type 2).
 */
public class CommunitySpaceBean implements MultiItem {
    private final ComunityListModelBean comunityListModel;

    public CommunitySpaceBean(ComunityListModelBean comunityListModel) {
        this.comunityListModel = comunityListModel;
    }

    public ComunityListModelBean getComunityListModel() {
        return comunityListModel;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
