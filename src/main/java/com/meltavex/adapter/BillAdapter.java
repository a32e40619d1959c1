/*
 * Lists past payments in reused rows showing time and amount. Tapping a row opens
 * PersonalCenterItem with the payment's order id and a code chosen by the adapter's type.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.model.bill.HistoryOwing;
import com.meltavex.owner.R;
import com.meltavex.view.lockcar.PersonalCenterItem;

import java.util.List;

/**
 * Past payments, one row each (time and amount). A tap opens the payment's detail: a property
 * fee's (type 1) or a parking fee's (type 0).
 */
public class BillAdapter extends BaseAdapter {

	private final Context context;
	private final int type;
	private final List<HistoryOwing> list;

	public BillAdapter(Context context, int type, List<HistoryOwing> list) {
		this.context = context;
		this.type = type;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list instead of throwing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row layout is inflated only when there is no recycled row to fill.
			convertView = View.inflate(context, R.layout.list_owing, null);
		}
		// The value is final so the click listener below captures this row's entry.
		final HistoryOwing owing = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_item)).setText(owing.getTime());
		((TextView) convertView.findViewById(R.id.tv_money)).setText(owing.getMoney() + "元");
		// The listener is replaced on every bind, so a recycled row opens the entry it shows now.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, PersonalCenterItem.class);
				// Only type 1 gives "19"; any other type, such as 0 or 2, gives "20".
				intent.putExtra("what", type == 1 ? "19" : "20");
				intent.putExtra("Orer_id", owing.getOrer_id());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
