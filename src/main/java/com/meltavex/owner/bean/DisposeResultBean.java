/*
 * Wraps one handling result so it can sit among other multi-item rows.
 */
package com.meltavex.owner.bean;

import app.ui.expandable.MultiItem;

/**
 * The handling result row of a report's details (item type 6).
 */
public class DisposeResultBean implements MultiItem {

    public EventDetailsModel.WxEventDisposeResultRespBean wxEventDisposeResultResp;

    public DisposeResultBean(EventDetailsModel.WxEventDisposeResultRespBean wxEventDisposeResultResp) {
        this.wxEventDisposeResultResp = wxEventDisposeResultResp;
    }

    public EventDetailsModel.WxEventDisposeResultRespBean getWxEventDisposeResultResp() {
        return wxEventDisposeResultResp;
    }

    @Override
    public int getItemType() {
        // Type 6 is what marks this row apart from the other row types in the same list.
        return 6;
    }
}
