package com.meltavex.owner.adapter;

import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.security.SecuritySdk;
import com.meltavex.owner.bean.EventDetailsModel;

import java.util.List;

public final class EventProcessAdapter extends BaseQuickAdapter {
  public EventProcessAdapter(List eventsBean) {
    super(2131493067, eventsBean);
  }

  @Override
  public final void convert(BaseViewHolder helper, Object eventsBean) {
    EventDetailsModel.WxEventProcessHistoryListBean it =
        (EventDetailsModel.WxEventProcessHistoryListBean) eventsBean;
   helper.setText(2131297621, it.getContent());
   helper.setText(2131297622, SecuritySdk.formatDateTime(it.getCreatedTime()));
   View marker = helper.findView(2131297793);
   if (!(marker.getTag() instanceof Drawable[])) {
    marker.setTag(new Drawable[]{marker.getBackground()});
   }
   helper.setInvisible(2131297797, true);
   helper.setInvisible(2131297798, true);
   marker.setBackground(((Drawable[]) marker.getTag())[0]);
   // The first row gets its own marker, and the last row shows its end view. A single row is both
   // first and last, but the else-if skips the last-row branch, so the size check below covers it.
   if (helper.getLayoutPosition() == 0){
    helper.setInvisible(2131297797, false);
    helper.findView(2131297793).setBackgroundResource(2131231059);
   }else if (helper.getLayoutPosition() == this.getData().size() - 1){
    helper.setInvisible(2131297798, false);
   }
   if (this.getData().size() == 1){
    helper.setInvisible(2131297798, false);
   }

  }
}
