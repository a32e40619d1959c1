/*
 * Stateless list item identified only by fixed type code 102.
 */
package com.meltavex.owner.bean;

import app.ui.expandable.MultiItem;

public class GirdImageTakeBean implements MultiItem {


    @Override
    public int getItemType() {
        return 102;
    }
}
