/*
 * Stateless list item whose only role is the fixed type code 101.
 */
package com.meltavex.owner.bean;

import app.ui.expandable.MultiItem;

public class GirdImageAddBean implements MultiItem {

    @Override
    public int getItemType() {
        return 101;
    }
}
