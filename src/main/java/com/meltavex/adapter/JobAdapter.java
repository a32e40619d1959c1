/*
 * Shows the processing history of one reported event as a list, one row per EventRecoder taken
 * from the event's process list. The constructor keeps the event and reverses that list in place.
 * getCount and getView then read the list, and getView inflates or reuses a row before handing it
 * to initProcessingView, which decides which sections the row shows. The event's evaluation score
 * is read again for each row to decide whether the top divider appears. initVoice and
 * OnViewImageClickListener turn relative paths into full URLs by putting a fixed server prefix in
 * front, and filterEmptyUrl strips blank entries from a list.
 */
package com.meltavex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.model.event.Event;
import com.meltavex.model.event.EventRecoder;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.meltavex.widget.RecoderView2;
import com.meltavex.widget.viewimage.ViewImagesActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 报事报修进度
 */
public class JobAdapter extends BaseAdapter {

	Context context;// 上下文对象
	/**
	 * Non-null whenever mRecoders is set, because the constructor only fills mRecoders from it;
	 * initProcessingView relies on this when it reads the evaluation score.
	 */
	Event mEvent;

	/**
	 * Static, so one formatter is shared by every JobAdapter; it renders both the handling time
	 * and the fallback creation time.
	 */
	private static SimpleDateFormat formator = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public JobAdapter(Context context, Event event) {
		this.context = context;
		this.mEvent = event;
		// With a null event or a null process list, mRecoders stays null and getCount reports 0,
		// so getView is never asked for a row.
		if (mEvent != null && mEvent.getProcesses() != null) {
			this.mRecoders = mEvent.getProcesses();
			// Reverses the list returned by getProcesses in place, not a copy, so position 0 is
			// the last element of that list as it was handed over.
			Collections.reverse(mRecoders);
		}
	}

	// 数据集
	ArrayList<EventRecoder> mRecoders;

	List<View> list;// 列表集合

	private ImageLoader loader = ImageLoader.getInstance();
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).cacheInMemory(false).build();

	@Override
	public int getCount() {
		return mRecoders == null ? 0 : mRecoders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record; callers that need the EventRecoder must
		// index mRecoders.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up once per inflated row and cached in its tag. Recycled rows reuse the
		// holder, which is why initProcessingView sets each section to VISIBLE or GONE on every
		// bind.
		if (v == null) {
			v = View.inflate(context, R.layout.job_item2, null);
			holder = new ViewHolder();
			holder.llDealStatus_item2 = (LinearLayout) v
					.findViewById(R.id.llDealStatus_item2);
			holder.tvDealStatus_item2 = (TextView) v
					.findViewById(R.id.tvDealStatus_item2);

			holder.llDealContent_item2 = (LinearLayout) v
					.findViewById(R.id.llDealContent_item2);
			holder.tvDealContent_item2 = (TextView) v
					.findViewById(R.id.tvDealContent_item2);

			holder.llDealPhoto_item2 = (LinearLayout) v
					.findViewById(R.id.llDealPhoto_item2);

			holder.ivDealPhoto1_item2 = (ImageView) v
					.findViewById(R.id.ivDealPhoto1_item2);
			holder.ivDealPhoto2_item2 = (ImageView) v
					.findViewById(R.id.ivDealPhoto2_item2);
			holder.ivDealPhoto3_item2 = (ImageView) v
					.findViewById(R.id.ivDealPhoto3_item2);

			holder.llDealPerson_item2 = (LinearLayout) v
					.findViewById(R.id.llDealPerson_item2);

			holder.llDealPerson = (TextView) v.findViewById(R.id.llDealPerson);
			holder.line = v.findViewById(R.id.line);

			holder.llCreateOrderRecoder = (LinearLayout) v
					.findViewById(R.id.llCreateOrderRecoder);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		initProcessingView(holder, mRecoders.get(position), position);

		return v;
	}

	/**
	 * 初始化 处理中界面
	 * 
	 * @param holder
	 * @param eventRecoder
	 * @param position
	 */
	private void initProcessingView(ViewHolder holder,
			EventRecoder eventRecoder, int position) {
		// The divider is hidden only on the first row, and only while the event has no evaluation
		// score above 0; e.g. score 0 at position 0 hides it, score 4 keeps it.
		if (position == 0 && mEvent.getEvaScore() <= 0) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}

		// 状态变动时间
		if (eventRecoder.getStatus() == 1) {
			// For status 1 the shown time is the handling time, falling back to the creation time
			// when that is null.
			Date date = eventRecoder.getCLTime();
			if (date == null) {
				if (StringUtil.isNull(eventRecoder.getPerMsg())) {
					// Writes the default text into the record itself, before the content section
					// below reads getPerMsg. A status-1 record with no handling time and no
					// message therefore shows this text as its content.
					eventRecoder.setPerMsg("处理中");
				}
				date = eventRecoder.getCreateTime();
			}
			holder.llDealStatus_item2.setVisibility(View.VISIBLE);
			holder.tvDealStatus_item2.setText(formator.format(date));
		} else {
			holder.llDealStatus_item2.setVisibility(View.GONE);
		}

		// 内容
		String processText = eventRecoder.getPerMsg();
		if (StringUtil.isNull(processText)) {
			holder.llDealContent_item2.setVisibility(View.GONE);

		} else {
			holder.llDealContent_item2.setVisibility(View.VISIBLE);
			holder.tvDealContent_item2.setText(processText);
		}

		// 图片
		holder.llDealPhoto_item2.setVisibility(View.GONE);

		// 人员
		String perName = eventRecoder.getPerName();
		if (StringUtil.isNull(perName)) {
			holder.llDealPerson_item2.setVisibility(View.GONE);
		} else {
			holder.llDealPerson_item2.setVisibility(View.VISIBLE);
			holder.llDealPerson.setText(perName);
		}
	}

	/**
	 * @param llCreateOrderRecoder
	 * @param llCreateOrderRecoderContent
	 * @param voice
	 */
	private void initVoice(LinearLayout llCreateOrderRecoder,
			RecoderView2 llCreateOrderRecoderContent, List<String> voice) {
		// A null or empty voice list hides the container, and nothing is passed to the widget.
		if (voice == null || voice.isEmpty()) {
			llCreateOrderRecoder.setVisibility(View.GONE);
		} else {
			final ArrayList<String> pathes = new ArrayList<String>();
			for (int i = 0; i < voice.size(); i++) {
				String path = voice.get(i);
				if (StringUtil.isNull(path)) {
					continue;
				}
				// A fixed server prefix is put in front of each relative path; blank entries were
				// skipped above, so the prefix is never added on its own.
				String fullPath = "http://203.0.113.10:8010".concat(path);
				pathes.add(fullPath);
			}

			// The widget is initialised on the UI thread through the Activity; with a context that
			// is not an Activity, the paths are built but init is never called.
			if (context instanceof Activity) {
				((Activity) context).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						llCreateOrderRecoderContent.init(false, pathes);
					}
				});
			}

		}
	}

	/**
	 * 过滤空的图片
	 * 
	 * @param strs
	 * @return
	 */
	private List<String> filterEmptyUrl(List<String> strs) {
		if (strs == null || strs.isEmpty()) {
			return strs;
		}
		// Removes blank entries from the given list in place and returns the same list. The i--
		// makes the loop examine index i again after each removal, since the next element shifts
		// into it; e.g. ["a", "", "", "b"] ends as ["a", "b"].
		for (int i = 0; i < strs.size(); i++) {
			if (StringUtil.isNull(strs.get(i))) {
				strs.remove(strs.get(i));
				i--;
			}
		}

		return strs;
	}

	/**
	 * 条目的holder
	 */
	private class ViewHolder {

		// 处理中
		LinearLayout llDealStatus_item2;
		TextView tvDealStatus_item2;

		LinearLayout llDealContent_item2;
		TextView tvDealContent_item2;

		LinearLayout llDealPhoto_item2;

		ImageView ivDealPhoto1_item2;
		ImageView ivDealPhoto2_item2;
		ImageView ivDealPhoto3_item2;

		LinearLayout llDealPerson_item2;
		TextView llDealPerson;

		View line;

		LinearLayout llCreateOrderRecoder;

	}

	/**
	 * 查看图片
	 */
	private class OnViewImageClickListener implements View.OnClickListener {

		/** 当前的下标 */
		private int index;

		/** 小图 */
		private List<String> urls;

		/**
		 * index is the page ViewImagesActivity opens on; the urls list is kept by reference.
		 */
		public OnViewImageClickListener(List<String> urls, int index) {
			this.index = index;
			this.urls = urls;
		}

		@Override
		public void onClick(View v) {
			if (urls == null || urls.isEmpty()) {
				return;
			}
			Intent mIntent = new Intent(context, ViewImagesActivity.class);
			String[] paths = new String[urls.size()];
			for (int i = 0; i < urls.size(); i++) {
				String url = urls.get(i);
				if (url.startsWith("http://") || url.startsWith("file://")) {
					paths[i] = url;
				} else {
					paths[i] = "http://203.0.113.10:8010".concat(url);
				}
			}
			mIntent.putExtra("images", paths);
			// 下标决定滚动到哪一页
			mIntent.putExtra("showIndex", index);
			context.startActivity(mIntent);
		}
	}

}
