/*
 * Draws an event's processing history as a timeline, one row per history entry with its content
 * and formatted creation time, and marks the first and last rows.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.security.SecuritySdk;
import com.meltavex.owner.bean.EventDetailsModel;

import java.util.List;

public final class EventProcessAdapter extends BaseQuickAdapter {
  public EventProcessAdapter(List eventsBean) {
    super(R.layout.item_details_progress_item, eventsBean);
  }

  @Override
  public final void convert(BaseViewHolder helper, Object eventsBean) {
    EventDetailsModel.WxEventProcessHistoryListBean it =
        (EventDetailsModel.WxEventProcessHistoryListBean) eventsBean;
   helper.setText(R.id.text_view, it.getContent());
   helper.setText(R.id.text_view1, SecuritySdk.formatDateTime(it.getCreatedTime()));
   View marker = helper.findView(R.id.view1);
   // The marker's original background is stored in its tag on first bind, so a recycled row can
   // restore it before position 0 swaps in log_selected.
   if (!(marker.getTag() instanceof Drawable[])) {
    marker.setTag(new Drawable[]{marker.getBackground()});
   }
   helper.setInvisible(R.id.view2, true);
   helper.setInvisible(R.id.view3, true);
   marker.setBackground(((Drawable[]) marker.getTag())[0]);
   if (helper.getLayoutPosition() == 0){
    helper.setInvisible(R.id.view2, false);
    helper.findView(R.id.view1).setBackgroundResource(R.drawable.log_selected);
   }else if (helper.getLayoutPosition() == this.getData().size() - 1){
    helper.setInvisible(R.id.view3, false);
   }
   // With a single entry, position 0 takes the first branch and skips the last-row branch, so this
   // check is what shows view3.
   if (this.getData().size() == 1){
    helper.setInvisible(R.id.view3, false);
   }

  }
}
