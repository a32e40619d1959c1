/*
 * One image entry in a multi-type grid list, type 100, holding a single path-or-URL string that is
 * null when built with the no-arg constructor.
 */
package com.meltavex.owner.bean;

import app.ui.expandable.MultiItem;

public class GirdImageBean implements MultiItem {

    private String pathOrUrl;

    public GirdImageBean() {
    }

    public GirdImageBean(String pathOrUrl) {
        this.pathOrUrl = pathOrUrl;
    }

    @Override
    public int getItemType() {
        return 100;
    }

    public String getPathOrUrl() {
        return pathOrUrl;
    }

    public void setPathOrUrl(String pathOrUrl) {
        this.pathOrUrl = pathOrUrl;
    }
}
