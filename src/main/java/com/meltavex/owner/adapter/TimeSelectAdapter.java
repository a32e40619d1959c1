/*
 * Shows selectable time slots as text buttons, reflecting each TimeSelectBean's selected and
 * available flags and reporting taps through a child click on the button.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.content.Context;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import com.meltavex.owner.bean.TimeSelectBean;

import java.util.List;

public final class TimeSelectAdapter extends BaseQuickAdapter {

    public Context context;
   public TimeSelectAdapter(List list, Context context) {
       super(R.layout.item_time_select, list);
       this.context = context;
   }

	@Override
	public final void convert(BaseViewHolder helper, Object item) {
		TimeSelectBean bean = (TimeSelectBean)item;
		TextView textView = (TextView)helper.findView(R.id.send_button);
		textView.setText(bean.getTime());
		textView.setSelected(bean.isSelect());
		if (bean.isSelect()) {
			textView.setTextColor(this.context.getResources().getColor(R.color.list_text_selected));
		} else {
			textView.setTextColor(this.context.getResources().getColor(R.color.list_text));
		}

		// Unavailability wins over selection: a slot flagged both selected and unavailable ends up
		// with the disabled color and its selected state cleared.
		if (!bean.isAvailable()) {
			textView.setTextColor(this.context.getResources().getColor(R.color.list_text_disabled));
			textView.setSelected(false);
		}

		// The click is registered for unavailable slots too, so the host must check availability
		// itself.
		helper.addOnClickListener(R.id.send_button);
	}

}
