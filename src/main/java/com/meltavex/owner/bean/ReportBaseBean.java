/*
 * Wraps one EventDetailsModel as an item whose type is fixed at 1; only the constructor sets the
 * model, since the class has no setter.
 */
package com.meltavex.owner.bean;

import app.ui.expandable.MultiItem;

public class ReportBaseBean implements MultiItem {

    private EventDetailsModel eventDetailsModel;

    public ReportBaseBean(EventDetailsModel eventDetailsModel) {
        this.eventDetailsModel = eventDetailsModel;
    }

    public EventDetailsModel getEventDetailsModel() {
        return eventDetailsModel;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
