/*
 * Specializes EventBaseAdapter for EventListModel items, adding only a constructor that passes the
 * Context up.
 */
package com.meltavex.owner.adapter;

import android.content.Context;

import com.meltavex.owner.bean.EventListModel;

public final class EventListAdapter extends EventBaseAdapter<EventListModel> {
   public EventListAdapter(Context context) {
      super(context);
   }
}
