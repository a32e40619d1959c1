/*
 * Shows community activities as rows with a title, a logo loaded through Universal Image Loader, a
 * start–end date line and a state mark with a grey overlay. currentType is fixed at construction
 * and selects one style for every row. The exception is the mixed list (ALL_ACT), where each row's
 * own status string selects the style. The views are cached in a ViewHolder on the row's tag.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.model.activity.CommunityActivity;
import com.meltavex.owner.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ActivityListAdapterOne extends BaseAdapter {

	/**
	 * These values serve both as the list type passed in and as the row style chosen in getView.
	 */
	private final static int ALL_ACT = 0;
	private final static int NOT_STARTED_ACT = 1;
	private final static int ING_ACT = 2;
	private final static int STOP_ACT = 3;

	private ImageLoader loader = ImageLoader.getInstance();
	
	private List<CommunityActivity> data;
	private Context mContext;
	/**
	 * Images are cached on disk only and fall back to the same drawable for an empty URI or a
	 * failed load; RGB_565 uses two bytes per pixel instead of four.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false)
			.showImageForEmptyUri(R.drawable.ym_card1).showImageOnFail(R.drawable.ym_card1).bitmapConfig(Bitmap.Config.RGB_565).build();

	private int currentType;

	public ActivityListAdapterOne(Context context, List<CommunityActivity> data,int currentType) {
		this.mContext = context;
		this.data = data;
		this.currentType = currentType;
	}

	@Override
	public int getCount() {
		return null == data ? 0 : data.size();
	}

	@Override
	public CommunityActivity getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = View.inflate(mContext, R.layout.item_activity_list_one, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CommunityActivity communityactivity = getItem(position);
		String start_time = communityactivity.getStart_time();
		String end_time = communityactivity.getEnd_time();
		String status;
		// A null status becomes "" so the equals calls below cannot throw.
		if (null == data.get(position).getStatus()) {
			status = "";
		} else {
			status = data.get(position).getStatus();
		}

		// Only values longer than five characters that contain a colon lose their last five
		// characters; null, short or colon-free values pass through unchanged.
		if (null != start_time && start_time.length() > 5 && start_time.contains(":"))
			start_time = start_time.substring(0, start_time.length() - 5);

		if (null != end_time && end_time.length() > 5 && end_time.contains(":"))
			end_time = end_time.substring(0, end_time.length() - 5);

		int curr = currentType;
		// In the mixed list, "begin", "notstart" and "over" pick the row style. Any other status
		// keeps ALL_ACT and falls to default, which hides the mark and overlay.
		if (currentType == ALL_ACT) {
			if (status.equals("begin")) {
				curr = ING_ACT;
			} else if (status.equals("notstart")) {
				curr = NOT_STARTED_ACT;
			} else if (status.equals("over")) {
				curr = STOP_ACT;
			}
		} else if (STOP_ACT == currentType) {
			holder.converView.setVisibility(View.VISIBLE);
		}

		// Every case sets both the overlay and the mark, because a recycled row may still show the
		// previous row's state. For example, status "over" in the mixed list resolves to STOP_ACT
		// and shows the overlay with the end icon.
		switch (curr) {
		case NOT_STARTED_ACT:
			holder.converView.setVisibility(View.GONE);
			holder.IV_Mark.setVisibility(View.VISIBLE);
			holder.IV_Mark.setImageResource(R.drawable.activity_icon_notstart);
			break;
		case ING_ACT:
			holder.converView.setVisibility(View.GONE);
			holder.IV_Mark.setVisibility(View.GONE);
			break;
		case STOP_ACT:
			holder.converView.setVisibility(View.VISIBLE);
			holder.IV_Mark.setVisibility(View.VISIBLE);
			holder.IV_Mark.setImageResource(R.drawable.activity_icon_end);
			break;

		default:
			holder.converView.setVisibility(View.GONE);
			holder.IV_Mark.setVisibility(View.GONE);
			break;
		}

		// The date line is the start, a dash, a space, then the end.
		String time = start_time + "—" + " " + end_time;
		holder.TV_date.setText(time);

		holder.TV_des.setText(communityactivity.getTitle());
		// The loader fetches the image asynchronously into the view; an empty logo URI shows the
		// fallback drawable.
		loader.displayImage(communityactivity.getLogo(), holder.IV_pic, options);

		return convertView;
	}

	class ViewHolder {
		ImageView IV_pic, IV_Mark;
		View converView;
		TextView TV_des, TV_date;

		public ViewHolder(View v) {
			TV_des = (TextView) v.findViewById(R.id.TV_des);
			TV_date = (TextView) v.findViewById(R.id.TV_date);
			IV_pic = (ImageView) v.findViewById(R.id.IV_pic);
			IV_Mark = (ImageView) v.findViewById(R.id.IV_Mark);
			converView = v.findViewById(R.id.converView);
		}

	}
}
