/*
 * Feeds feedback tags into a FlowLayout by copying the given list into a local ArrayList and
 * inflating one TextView per position that shows that entry's type name. The constructor must run
 * before getView, because getView reads only the local copy.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meltavex.owner.bean.WxEvaluateInfoModel;

import java.util.ArrayList;
import java.util.List;

import com.zhy.view.flowlayout.FlowLayout;

public final class FeedbackTagAdapter extends com.zhy.view.flowlayout.TagAdapter {
   public Context context;
   /**
    * Local copy of the tags that getView reads by position; it starts empty and is filled once in
    * the constructor.
    */
   public ArrayList<WxEvaluateInfoModel.FeedbackListBean> feedbackList = new ArrayList();

   public FeedbackTagAdapter(Context pContext, List<WxEvaluateInfoModel.FeedbackListBean> pFeedbackList) {
      super(pFeedbackList);
      this.context = pContext;
      // Clearing first and skipping a null argument leave an empty list instead of failing, while
      // the super call still receives the argument as passed.
      this.feedbackList.clear();
      if (pFeedbackList != null) {
         this.feedbackList.addAll(pFeedbackList);
      }

   }

   @Override
   public final View getView(FlowLayout parent, int position, Object feedbackListBean) {
      TextView tv = (TextView)LayoutInflater.from(this.context).inflate(R.layout.item_feedback_tag, parent, false);
      // Reads the local copy by position and ignores the third argument, so later changes to the
      // caller's list do not show here.
      tv.setText(this.feedbackList.get(position).getTypeName());
      return tv;
   }
}
