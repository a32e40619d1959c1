/*
 * Shows messages grouped by day. Each group row holds a nested RecyclerView of
 * HousekeeperMessageAdapter rows and a title made of a day label and the message count. The
 * group's date string is parsed as yyyy-MM-dd and compared with the current calendar day to choose
 * between today, yesterday and the full date. The click listener passed in goes unchanged to every
 * nested adapter.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.bean.HousekeeperMessageListBeanList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

public final class HousekeeperMessageGroupAdapter extends BaseQuickAdapter {
   public Context context;
   public View.OnClickListener clickListener;

   public HousekeeperMessageGroupAdapter(List data, Context context, View.OnClickListener clickListener) {
      super(R.layout.item_year_group, data);
      this.context = context;
      this.clickListener = clickListener;
   }

   @Override
   public final void convert(BaseViewHolder helper, Object object) {
      HousekeeperMessageListBeanList item = (HousekeeperMessageListBeanList) object;
      RecyclerView tempRv = (RecyclerView)helper.findView(R.id.recycler_view_11);
      // A new nested adapter and layout manager are created on every bind, so a recycled group row
      // always shows the current group's list.
      tempRv.setAdapter(new HousekeeperMessageAdapter(item.getList(), this.clickListener));
      tempRv.setLayoutManager(new LinearLayoutManager(this.context));
      StringBuilder messageDate = new StringBuilder();
      String itemDate = item.getDate();
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

      Date date;
      try {
         date = sdf.parse(itemDate);
      } catch (ParseException e) {
         e.printStackTrace();
         date = null;
         messageDate.append(itemDate).append("（").append(item.getList().size()).append("）");
         helper.setText(R.id.tv_group_title, messageDate.toString());
         return;
      }

      long time = date.getTime();
      Calendar nowDate = Calendar.getInstance();
      Calendar recordDate = Calendar.getInstance();
      recordDate.setTimeInMillis(time);
      // Calendar field 1 is YEAR and 6 is DAY_OF_YEAR. The same year and day give "今天" plus the
      // count, for example "今天（3）" for three messages.
      if (nowDate.get(1) == recordDate.get(1) && nowDate.get(6) - recordDate.get(6) == 0) {
         messageDate.append("今天");
         messageDate.append("（").append(item.getList().size()).append("）");
         helper.setText(R.id.tv_group_title, messageDate.toString());
      } else if (nowDate.get(1) == recordDate.get(1) && nowDate.get(6) - recordDate.get(6) == 1) {
         messageDate.append("昨天");
         messageDate.append("（").append(item.getList().size()).append("）");
         helper.setText(R.id.tv_group_title, messageDate.toString());
      } else {
         // Every other case, including dates later than today, is formatted back to yyyy-MM-dd
         // with the default locale and followed by the count.
         messageDate.append((new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(recordDate.getTime()));
         messageDate.append("（").append(item.getList().size()).append("）");
         helper.setText(R.id.tv_group_title, messageDate.toString());
      }

   }
}
