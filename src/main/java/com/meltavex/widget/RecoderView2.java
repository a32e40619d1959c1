/*
 * Shows a list of audio rows that play on tap. In recording mode the list can instead end with a
 * press-and-hold row that records an MP3 file. An init overload builds the inner
 * FullHeightListView and its RecoderAdapter. The path list it keeps is what getRecoderPaths
 * returns and what setPlayPath adds to or replaces. A held press starts an MP3Recorder writing to
 * a fresh timestamped file, and releasing after at least three seconds appends that file as a
 * playable row. The player, recorder and drawable fields are shared by playback and recording, so
 * pressing to record first stops any playback.
 */
package com.meltavex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csq365.util.MP3Recorder;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.util.DataFolder;
import com.meltavex.util.StringUtil;
import com.meltavex.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 录音控件
 */
@SuppressLint("ClickableViewAccessibility")
public class RecoderView2 extends LinearLayout {
	/**
	 * Player for the row being played; it is created on each tap, and stopPlaying releases and
	 * nulls it.
	 */
	private MediaPlayer player;
	/**
	 * Animation of the image in whichever row last started playing or recording; stopPlaying and
	 * stopRecodering stop it and rewind it to frame 0.
	 */
	private AnimationDrawable drawable;
	/**
	 * True only while the recorder is capturing, whereas isRecoder says whether the view offers a
	 * record row at all.
	 */
	private boolean isRecodering = false;
	private boolean isPlaying = false;
	private String path;
	private boolean isRecoder = true;
	private TextView tvRecoder;
	private TextView tvLength;
	private String recoderPath;
	/**
	 * Press time in milliseconds, compared on release against the 3000 ms minimum.
	 */
	private long downTime;
	private MP3Recorder recorder;
	/**
	 * Set when a release ends a recording of adequate length, so the trailing cancel check in the
	 * touch handler leaves it alone.
	 */
	private boolean isDeal;
	private FullHeightListView listView;
	private List<String> pathes;// 文件的地址
	/**
	 * In recording mode getCount caps the row count at this value, the record row included.
	 */
	private int maxCount = 1;
	private ImageView ivRecoder;
	private RecoderAdapter recoderAdapter;

	/**
	 * No constructor builds the list or adapter; an init overload must run before setPlayPath or
	 * the item listeners can work.
	 */
	public RecoderView2(Context context) {
		super(context);

	}

	public RecoderView2(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public RecoderView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	/**
	 * Keeps the caller's list itself rather than a copy, so changes made here are seen through the
	 * caller's reference; null gives an empty list.
	 */
	private void init(List<String> pathes) {
		if (pathes != null) {
			this.pathes = pathes;
		} else {
			this.pathes = new ArrayList<String>();
		}
		listView = new FullHeightListView(getContext());
		listView.setBackgroundColor(Util.getColor(R.color.transparent));
		listView.setSelector(new ColorDrawable(Util
				.getColor(R.color.transparent)));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		listView.setLayoutParams(params);

		recoderAdapter = new RecoderAdapter();
		listView.setAdapter(recoderAdapter);
		// 设置分割线高度
		listView.setDividerHeight(8);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only one clip plays at a time: the old player is released before a new one is
				// created.
				if (isPlaying) {
					stopPlaying();
				}
				ImageView ivRecoder = (ImageView) view
						.findViewById(R.id.ivRecoder);
				ivRecoder.setImageResource(R.drawable.play);
				if (ivRecoder != null) {
					if (ivRecoder.getDrawable() instanceof AnimationDrawable) {
						drawable = (AnimationDrawable) ivRecoder.getDrawable();
						drawable.start();
					}
				}
				String path = recoderAdapter.getItem(position);
				if (!path.startsWith("file://") && !path.startsWith("http://")
						&& !path.startsWith("https://")) {
					path = "file://" + path;
				}
				// MediaPlayer.create returns null when the source can't be opened, and that case
				// is reported instead of played.
				player = MediaPlayer
						.create(getContext(), Uri.parse(path));
				if (player != null) {
					try {
						player.start();
						isPlaying = true;
						player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								stopPlaying();
							}
						});
					} catch (IllegalStateException e) {
						CsqToast.show("播放失败", getContext());

					}
				} else {
					CsqToast.show("播放地址有误", getContext());
				}
			}
		});
		// 长按删除录音
		if (isRecoder) {
			listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						final int position, long id) {
					MyDialog.show(getContext(), "提示", "是否删除该条录音", "取消", "确定",
							null, new OnClickListener() {

								@Override
								public void onClick(View v) {
									// The list is changed in place, so the caller's list loses
									// this entry too.
									pathes.remove(position);
									recoderAdapter.updateView();
								}
							});
					return true;

				}
			});
		}
		addView(listView);

	}

	/**
	 * 初始化
	 * 
	 * @param isRecoder
	 *            是否开启录音功能
	 * @param pathes
	 *            录音文件路径(已完成初始化的路径)
	 */
	public void init(boolean isRecoder, List<String> pathes) {
		this.isRecoder = isRecoder;
		init(pathes);
	}

	/**
	 * 初始化
	 */
	public void init() {
		this.isRecoder = true;
		init(null);
	}

	/**
	 * 获取所有路径
	 */
	public List<String> getRecoderPaths() {
		return pathes;
	}

	/**
	 * 设置播放文件
	 */
	public void setPlayPath(String path) {
		if (!StringUtil.isNull(path)) {
			this.path = path;
			if (pathes == null) {
				pathes = new ArrayList<>();
			}
			pathes.add(path);
			recoderAdapter.updateView();
			invalidate();
		}
	}

	/**
	 * 设置播放文件
	 */
	public void setPlayPath(List<String> path) {
		// Replaces the list with the given one and switches recording mode off, so no record row
		// is shown; null or empty input changes nothing.
		if (path != null && !path.isEmpty()) {
			this.pathes = path;
			this.isRecoder = false;
			recoderAdapter.updateView();
			invalidate();
		}
	}

	/**
	 * 获取最近的一条文件路径 即本地的文件路径 适合（isRecoder== true）
	 */
	public String getPath() {
		return path;
	}

	/*
	 * 开始录音 并且播放动画
	 */
	private void startRecodering() {
		// initRecoder picks a new output file each time, so every recording lands in its own file.
		initRecoder();
		try {
			recorder.start();
			// drawable must already point at the record row's animation, which ACTION_DOWN sets
			// before calling here.
			drawable.start();
			isRecodering = true;
			// If the recorder reports no permission, the started recording is stopped, its file
			// deleted, and a dialog offers to open the system app settings.
			if (!recorder.isHasPermissionMethod()) {
				stopRecodering();
				resetRecoder();
				MyDialog.show(getContext(),
						"该操作需要打开您的通话及本地录音功能", -1, "取消",
						R.drawable.dialog_background_bottom_left2, "打开",
						R.drawable.dialog_background_bottom_right2, null,
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								getContext()
										.startActivity(
												new Intent(
														"android.settings.MANAGE_APPLICATIONS_SETTINGS"));

							}
						}, null, null);
			}
		} catch (IOException e) {
			// Rolls the state back so that the next press can try again.
			drawable.stop();
			drawable.selectDrawable(0);
			isRecodering = false;
		}

	}

	private void initRecoder() {
		isRecoder = true;

		// Named by the current time in milliseconds under a recoder folder in the app data root;
		// parent folders are created if they are missing.
		recoderPath = DataFolder.getAppDataRoot() + "recoder/"
				+ System.currentTimeMillis() + ".mp3";
		File file = new File(recoderPath);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		recorder = new MP3Recorder(file);

	}

	private void stopPlaying() {
		isPlaying = false;
		// Stop, reset, then release; player is nulled so later checks treat it as gone.
		player.stop();
		player.reset();
		if (drawable != null) {
			drawable.stop();
			drawable.selectDrawable(0);
		}
		player.release();
		player = null;

	}

	private void stopRecodering() {
		isRecodering = false;
		// The file at recoderPath is kept; callers either add it through setPlayPath or delete it
		// through resetRecoder.
		recorder.stop();
		if (drawable != null) {
			drawable.stop();
			drawable.selectDrawable(0);
		}
	}

	/**
	 * Deletes the abandoned file and prepares a new recorder and path, so afterwards recoderPath
	 * never names a discarded recording.
	 */
	private void resetRecoder() {
		File file = new File(recoderPath);
		if (file.exists()) {
			file.delete();
		}
		initRecoder();

	}

	/**
	 * 销毁
	 */
	public void release() {
		// Used for teardown; any exception from stopping the recorder or player is swallowed.
		try {
			if (isRecodering) {
				stopRecodering();
			}
			if (player != null) {
				if (isPlaying) {
					player.stop();

				}
				player.release();
				player = null;
			}
		} catch (Exception e) {

		}

	}

	private class RecoderAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// With maxCount 1: recording mode with no paths gives 1 + 0 = 1 record row; one path
			// gives 1 + 1 = 2, capped to 1, so only that recording shows; with recording off every
			// path is a row.
			int count = 0;
			if (isRecoder) {
				count++;
			}
			if (pathes != null) {
				count += pathes.size();
			}

			if (isRecoder && count > maxCount) {
				count = maxCount;
			}
			return count;
		}

		@Override
		public String getItem(int position) {
			// The record row lies past the end of pathes and gets null.
			if (pathes != null && position < pathes.size()) {

				return pathes.get(position);
			} else {
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void updateView() {
			notifyDataSetChanged();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = View.inflate(getContext(), R.layout.recoder_item,
						null);
				viewHolder = new ViewHolder();
				viewHolder.ivRecoder = (ImageView) convertView
						.findViewById(R.id.ivRecoder);
				viewHolder.tvLength = (TextView) convertView
						.findViewById(R.id.tvLength);
				viewHolder.tvRecoder = (TextView) convertView
						.findViewById(R.id.tvRecoder);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// This branch draws the record row: only in recording mode, only the last row, and
			// only while fewer than maxCount paths exist.
			if (isRecoder && position == getCount() - 1 && pathes != null
					&& pathes.size() < maxCount) {
				viewHolder.tvLength.setVisibility(View.GONE);
				viewHolder.ivRecoder.setImageResource(R.drawable.recoder);
				if (viewHolder.ivRecoder.getDrawable() instanceof AnimationDrawable) {
					AnimationDrawable drawable = (AnimationDrawable) viewHolder.ivRecoder
							.getDrawable();
					drawable.stop();
					drawable.selectDrawable(0);
				}
				viewHolder.tvRecoder.setText("点击录音");
				// Each rebinding installs a new touch listener; the playback branch clears it so a
				// recycled row doesn't start recording.
				convertView.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {

						switch (event.getAction()) {

						case MotionEvent.ACTION_DOWN:
							// 按下停止播放并开始录音
							if (isPlaying) {
								stopPlaying();

							}
							downTime = System.currentTimeMillis();
							isDeal = false;
							// Stores the row's image and animation in the fields, so that
							// startRecodering and stopRecodering animate this row.
							ivRecoder = (ImageView) v
									.findViewById(R.id.ivRecoder);
							if (ivRecoder.getDrawable() instanceof AnimationDrawable) {
								drawable = (AnimationDrawable) ivRecoder
										.getDrawable();
							}
							if (isRecoder && !isRecodering) {
								startRecodering();
							}
							return true;
						case MotionEvent.ACTION_UP:
							// 松开停止录音
							if (isRecodering) {
								// A hold of 3000 ms or more keeps the file as a new row; shorter
								// holds delete it.
								if (System.currentTimeMillis() - downTime >= 3000) {
									isDeal = true;
									stopRecodering();
									setPlayPath(recoderPath);
								} else {
									CsqToast.show("录音不足3秒,请重试",
											getContext());
									stopRecodering();
									resetRecoder();
								}
							}
							break;
						// Cancel falls through to the check below, which is where an interrupted
						// recording is discarded.
						case MotionEvent.ACTION_CANCEL:
							break;
						default:
							return true;
						}
						// 未正常结束的录音作废
						if (!isDeal && isRecoder && isRecodering) {
							CsqToast.show("录音已被取消", getContext());
							stopRecodering();
							resetRecoder();
						}
						return true;
					}

				});
			} else {
				viewHolder.ivRecoder.setImageResource(R.drawable.play);
				if (viewHolder.ivRecoder.getDrawable() instanceof AnimationDrawable) {
					AnimationDrawable drawable = (AnimationDrawable) viewHolder.ivRecoder
							.getDrawable();
					drawable.stop();
					drawable.selectDrawable(0);
				}
				viewHolder.tvRecoder.setText("点击播放");
				viewHolder.tvLength.setVisibility(View.VISIBLE);

				// A throwaway player is used only to read the duration, and it is released in
				// onPrepared or on error.
				MediaPlayer mp = new MediaPlayer();
				mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {

					@Override
					public boolean onError(MediaPlayer errorPlayer, int what,
							int extra) {
						errorPlayer.release();
						return true;
					}
				});
				try {
					// Errors here are ignored; if prepareAsync then throws IllegalStateException,
					// the player is released in that catch.
					mp.setDataSource(getItem(position));
				} catch (IllegalArgumentException | SecurityException
						| IllegalStateException | IOException e1) {

				}
				try {
					mp.setOnPreparedListener(new MyOnPreparedListener(
							getItem(position), position));
					mp.prepareAsync();
				} catch (IllegalStateException e) {
					mp.release();
				}
				// Ties this label to both path and row, e.g. "/a.mp3" + 0 gives "/a.mp30";
				// MyOnPreparedListener finds the label by the same string, so a row rebound to
				// another item is not overwritten.
				viewHolder.tvLength.setTag(getItem(position) + position);
				convertView.setOnTouchListener(null);
			}

			return convertView;
		}
	}

	/**
	 * Writes a prepared clip's length into the label tagged url + index, then releases the
	 * throwaway player.
	 */
	class MyOnPreparedListener implements MediaPlayer.OnPreparedListener {
		private String url;
		private int index;

		public MyOnPreparedListener(String url, int index) {
			super();
			this.url = url;
			this.index = index;
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			// Rounds up to whole seconds: 3000 ms shows 3s and 3001 ms shows 4s.
			View v = listView.findViewWithTag(url + index);
			if (v != null) {
				((TextView) v).setText(String
						.valueOf((mp.getDuration() % 1000 == 0) ? (mp
								.getDuration() / 1000)
								: (mp.getDuration() / 1000 + 1)) + "s");
			}
			mp.release();
		}

	}

	/**
	 * Caches the row's views in its tag, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		ImageView ivRecoder;
		TextView tvLength;
		TextView tvRecoder;

	}

}
