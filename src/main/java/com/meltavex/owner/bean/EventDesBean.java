/*
 * Wraps a whole EventDetailsModel as one list item of type 5; the getter hands back the same model
 * instance the constructor received.
 */
package com.meltavex.owner.bean;

import app.ui.expandable.MultiItem;

public class EventDesBean implements MultiItem {

    public EventDetailsModel eventDetailsModel;

    public EventDesBean(EventDetailsModel eventDetailsModel) {
        this.eventDetailsModel = eventDetailsModel;
    }

    public EventDetailsModel getEventDetailsModel() {
        return eventDetailsModel;
    }

    @Override
    public int getItemType() {
        return 5;
    }

}
