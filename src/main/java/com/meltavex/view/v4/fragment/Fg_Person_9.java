/*
 * Shows the details of one move application, picked by the "id" extra of the hosting activity's
 * intent. initView inflates the layout. init binds the widgets, shows a progress indicator and
 * starts a CsqRunnable with the SEEGOOUTITEM code. doInBackground fetches a GoOutInfo for that id
 * through MoveApplyBiz, and handleResult fills the text fields, the item-picture grid and up to
 * three certificate image slots. Taps on any picture go through SeeBigPic, which opens
 * ViewImagesActivity at the tapped index.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.adapter.SeeThroughItemAdapter;
import com.meltavex.biz.MoveApplyBiz;
import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.apply.GoOutInfo;
import com.meltavex.model.apply.MoveInfo;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyProgress;
import com.meltavex.widget.viewimage.ViewImagesActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class Fg_Person_9 extends BaseThreadFragment implements View.OnClickListener {
	/**
	 * Operate code passed to CsqRunnable and matched again in both doInBackground and
	 * handleResult; the three must agree or the result is ignored.
	 */
	private static final int SEEGOOUTITEM = 1;
	private TextView DI_now_house, DI_name, DI_phonenum, DI_move_date,
			DI_goods, DI_state, DI_move_name, DI_move_phone, DI_car_des;
	private GridView c_pic1;
	private ImageView c_pic4, c_pic5, c_pic6;
	ImageView phone;
	UserBiz uBiz;
	View view;
	String mId;
	private SimpleDateFormat sdf;
	MoveApplyBiz mBiz;
	MoveInfo mInfo;
	private GoOutInfo gooutInfo;
	private ImageLoader loader = ImageLoader.getInstance();
	/**
	 * Pictures are cached on disk but not in memory, so revisiting the screen reloads bitmaps from
	 * the disk cache.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).cacheInMemory(false).build();

	/**
	 * mId is read before init runs, because init starts the background fetch that uses it; a
	 * missing extra leaves mId null and that null is passed to getGoOutInfo.
	 */
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_person_9, null);
		mId = getActivity().getIntent().getStringExtra("id");
		init();
		return view;
	}

	/**
	 * init must run after view is inflated, since every lookup goes through it; the background
	 * task is started last so all widgets exist before results are bound.
	 */
	public void init() {
		mBiz = (MoveApplyBiz) CsqManger.getInstance().get(
				CsqManger.Type.MOVEAPPLYBIZ);
		uBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		mInfo = new MoveInfo();
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		DI_now_house = (TextView) view.findViewById(R.id.DI_now_house);
		DI_name = (TextView) view.findViewById(R.id.DI_name);
		DI_phonenum = (TextView) view.findViewById(R.id.DI_phonenum);
		DI_move_date = (TextView) view.findViewById(R.id.DI_move_date);
		DI_goods = (TextView) view.findViewById(R.id.DI_goods);
		DI_state = (TextView) view.findViewById(R.id.DI_state);
		DI_move_name = (TextView) view.findViewById(R.id.DI_move_name);
		DI_move_phone = (TextView) view.findViewById(R.id.DI_move_phone);
		DI_car_des = (TextView) view.findViewById(R.id.DI_car_des);
		c_pic1 = (GridView) view.findViewById(R.id.c_pic1);
		c_pic4 = (ImageView) view.findViewById(R.id.c_pic4);
		c_pic5 = (ImageView) view.findViewById(R.id.c_pic5);
		c_pic6 = (ImageView) view.findViewById(R.id.c_pic6);
		phone = (ImageView) view.findViewById(R.id.IV_phone_pic);
		phone.setOnClickListener(this);
		MyProgress.show("加载中", getActivity());
		new CsqRunnable(SEEGOOUTITEM).start();

	}

	/**
	 * The call goes to the phone number of the user held by UserBiz, not to the owner number shown
	 * in DI_phonenum.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.IV_phone_pic:
			String tel = uBiz.getUserInfo().getPhone();
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ tel));
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Any operate code other than SEEGOOUTITEM yields null.
	 */
	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		switch (operate) {
		case SEEGOOUTITEM:
			return mBiz.getGoOutInfo(mId);
		default:
			break;
		}
		return null;
	}

	/**
	 * Nothing is bound when result is false or obj is null, so the fields keep their layout
	 * defaults.
	 */
	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		if (result) {
			switch (operate) {
			case SEEGOOUTITEM:
				if (obj != null) {
					gooutInfo = (GoOutInfo) obj;
					// A null move time leaves the date field untouched instead of formatting it;
					// otherwise it reads like "2020-01-31 09:05".
					if (gooutInfo.getMove_house_time() != null) {
						DI_move_date.setText(sdf.format(gooutInfo
								.getMove_house_time()));
					}
					DI_now_house.setText(gooutInfo.getHouse_name());
					DI_name.setText(gooutInfo.getOwner_name());
					DI_phonenum.setText(gooutInfo.getOwner_phone());
					DI_goods.setText(gooutInfo.getItems());
					// Status codes are shown as labels rather than raw values; see
					// changeStatus2String.
					DI_state.setText(changeStatus2String(gooutInfo.getStatus()));
					DI_move_name.setText(gooutInfo.getMove_house_people_name());
					DI_move_phone.setText(gooutInfo
							.getMove_house_people_phone());
					DI_car_des.setText(gooutInfo.getCar_description());
					final ArrayList<String> items_pic = gooutInfo
							.getItems_pic();
					// A transparent selector suppresses the grid's press highlight.
					c_pic1.setSelector(new ColorDrawable(0));
					SeeThroughItemAdapter MAdapter = new SeeThroughItemAdapter(
							getActivity(), items_pic);
					c_pic1.setAdapter(MAdapter);
					// items_pic is final so this listener can reuse the same list the adapter
					// shows, keeping grid positions and viewer indexes aligned.
					c_pic1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							SeeBigPic(items_pic, position);

						}
					});

					// 租客证件图片信息
					ArrayList<String> certificate_pic = gooutInfo.getCertificate_pic();
					// All three slots get listeners for indexes 0, 1 and 2; a slot past the
					// last picture opens nothing.
					if (certificate_pic != null
							&& certificate_pic.size() > 0) {

						// These are the same views as c_pic4, c_pic5 and c_pic6, looked up again
						// by id.
						ImageView ivEvaPhoto1 = (ImageView) view
								.findViewById(R.id.c_pic4);
						ImageView ivEvaPhoto2 = (ImageView) view
								.findViewById(R.id.c_pic5);
						ImageView ivEvaPhoto3 = (ImageView) view
								.findViewById(R.id.c_pic6);

						ivEvaPhoto1
								.setOnClickListener(new OnViewImageClickListener(
										certificate_pic, 0));
						ivEvaPhoto2
								.setOnClickListener(new OnViewImageClickListener(
										certificate_pic, 1));
						ivEvaPhoto3
								.setOnClickListener(new OnViewImageClickListener(
										certificate_pic, 2));

						// 加载图片
						if (certificate_pic.size() == 1) {
							// Slot N shows picture N. With more than three pictures, only the
							// first three are shown.
							loader.displayImage(certificate_pic
									.get(0), c_pic4, options);
						} else if (certificate_pic.size() == 2) {
							// With two pictures c_pic6 receives no image and keeps whatever the
							// layout gives it.
							loader.displayImage(certificate_pic
									.get(0), c_pic4, options);
							loader.displayImage(certificate_pic
									.get(1), c_pic5, options);

						} else if (certificate_pic.size() >= 3) {
							loader.displayImage(certificate_pic
									.get(0), c_pic4, options);
							loader.displayImage(certificate_pic
									.get(1), c_pic5, options);
							loader.displayImage(certificate_pic
									.get(2), c_pic6, options);
						}
					}
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Maps the codes "0", "1", "2", "6" and "7" to their labels; any other value, including null,
	 * gives an empty string because the literal is the receiver of equals.
	 */
	private String changeStatus2String(String status) {
		return "0".equals(status) ? "待审核" : ("1".equals(status) ? "业主通过"
				: ("2".equals(status) ? "业主拒绝"
				: ("6".equals(status) ? "物业管家通过"
								: ("7".equals(status) ? "物业管家拒绝" : ""))));
	}

	/**
	 * Binds one slot to a fixed index in a shared URL list, so one list serves all three
	 * certificate slots.
	 */
	private class OnViewImageClickListener implements View.OnClickListener {

		private int index;
		private List<String> urls;

		public OnViewImageClickListener(List<String> urls, int index) {
			this.index = index;
			this.urls = urls;
		}

		@Override
		public void onClick(View v) {

			// Guards against slots whose index is past the list, e.g. index 2 with a two-picture
			// list.
			if (index >= urls.size()) {
				return;
			}
			SeeBigPic(urls, index);

		}

	}

	/**
	 * An empty or null list opens nothing; otherwise every URL is passed on, so the viewer can
	 * page through all of them starting at position.
	 */
	private void SeeBigPic(List<String> urls, int position) {
		if (urls == null || urls.isEmpty()) {
			return;
		}
		Intent intent = new Intent(getActivity(), ViewImagesActivity.class);
		String[] paths = new String[urls.size()];
		for (int i = 0; i < urls.size(); i++) {
			String url = urls.get(i);
			if (!url.startsWith("http://") && !url.startsWith("file://")) {
				paths[i] = "http://203.0.113.10:8010".concat(url);
			} else {
				paths[i] = url;
			}

		}
		// The keys "images" and "showIndex" must match what ViewImagesActivity reads.
		intent.putExtra("images", paths);
		intent.putExtra("showIndex", position);

		getActivity().startActivity(intent);

	}

}
