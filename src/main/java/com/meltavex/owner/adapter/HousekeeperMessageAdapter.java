/*
 * Binds housekeeper message items into rows built from item_housekeeper_message, showing title,
 * content and the hour and minute of the creation time. Both clickable areas of a row share one
 * listener and are tagged with the message id so that listener can tell rows apart.
 */
package com.meltavex.owner.adapter;

import android.view.View;

import com.meltavex.owner.bean.HousekeeperMessageListBean;
import com.meltavex.owner.R;

import java.util.List;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

public final class HousekeeperMessageAdapter extends BaseQuickAdapter {
   public View.OnClickListener clickListener;

   public HousekeeperMessageAdapter(List data, View.OnClickListener clickListener) {
      super(R.layout.item_housekeeper_message, data);
      this.clickListener = clickListener;
   }

   @Override
   public final void convert(BaseViewHolder helper, Object object) {
      HousekeeperMessageListBean item = (HousekeeperMessageListBean) object;
      // The id goes into the tag of both views, so the shared click listener can find out which
      // message was tapped.
      helper.findView(R.id.ll_message_item).setTag(item.getId());
      helper.findView(R.id.ll_content).setTag(item.getId());
      helper.findView(R.id.ll_message_item).setOnClickListener(this.clickListener);
      helper.findView(R.id.ll_content).setOnClickListener(this.clickListener);
      helper.setText(R.id.tv_title, item.getTitle());
      // create_time must contain a space followed by a time with colons: "<day> 14:05:30" shows
      // "14:05". Without a space or a colon, the index 1 lookup throws
      // ArrayIndexOutOfBoundsException.
      String[] temp = item.getCreate_time().split(" ");
      String[] temp1 = temp[1].split(":");
      helper.setText(R.id.space_text, temp1[0] + ":" + temp1[1]);
      helper.setText(R.id.text_two_4, item.getContent());
   }
}
