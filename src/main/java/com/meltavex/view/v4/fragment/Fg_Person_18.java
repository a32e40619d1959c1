/*
 * Shows the details of a move application and lets the user approve it. initView reads the record
 * id and status from the hosting activity's intent, and init binds the views and starts the
 * GETINFO task. The base class's CsqRunnable carries an operation code into doInBackground, and
 * that method's return value comes back to handleResult with a success flag. handleResult fills
 * the text fields, the goods photo grid and up to three certificate images, or handles the outcome
 * of an approval. Every photo tap goes through SeeBigPic, which opens ViewImagesActivity at the
 * tapped position.
 */
package com.meltavex.view.v4.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;
import com.meltavex.widget.viewimage.ViewImagesActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Fg_Person_18 extends BaseThreadFragment implements
		View.OnClickListener {

	View view;

	UserBiz uBiz;

	TextView approve;

	MoveApplyBiz mBiz;

	private ImageLoader loader = ImageLoader.getInstance();
	/**
	 * The three certificate image views share this loader and these options. Images are cached on
	 * disk but not in memory, and are scaled exactly to the target view.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheOnDisk(true)                                                              // 设置下载的图片是否缓存在SD卡中
			.cacheInMemory(false)                                                           // 设置下载的图片是否缓存在内存中
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();

	/** 往来大楼 */
	private TextView c_address;
	/** 业主姓名 */
	private TextView c_name;
	/** 业主电话 */
	private TextView c_phoneNum;
	/** 搬家时间 */
	private TextView c_date;
	/** 搬入物品 */
	private TextView c_goods;
	/** 搬运人 */
	private TextView c_name1;
	/** 搬运人电话 */
	private TextView c_phoneNum1;
	/** 车辆描述 */
	private TextView c_car_des;
	/** 物品照片 */
	private GridView c_pic1;
	/** 照片1 */
	private ImageView c_pic4;
	/** 照片2 */
	private ImageView c_pic5;
	/** 照片3 */
	private ImageView c_pic6;

	private Context context;
	/**
	 * Operation codes that doInBackground and handleResult both switch on: THROUGH submits an
	 * approval and GETINFO fetches the record.
	 */
	private static final int THROUGH = 1;

	private static final int GETINFO = 2;
	/**
	 * Both come from the activity's intent extras, not from fragment arguments. mId keys both the
	 * fetch and the approval, and mStatus decides whether the approve button is shown.
	 */
	private String mId;
	private String mStatus;

	private SimpleDateFormat sdf;

	private GoOutInfo goOutInfo;

	MoveInfo mInfo;

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_person_18, null);
		context = getActivity();
		// getStringExtra returns null when the extra is absent.
		mId = getActivity().getIntent().getStringExtra("id");
		mStatus = getActivity().getIntent().getStringExtra("status");
		init();
		return view;
	}

	public void init() {
		mBiz = (MoveApplyBiz) CsqManger.getInstance().get(
				CsqManger.Type.MOVEAPPLYBIZ);
		uBiz = (UserBiz) CsqManger.getInstance().get(
				CsqManger.Type.USERBIZ);
		mInfo = new MoveInfo();
		// Used only to format the move time when the record arrives.
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		c_address = (TextView) view.findViewById(R.id.c_address);
		c_name = (TextView) view.findViewById(R.id.c_name);
		c_phoneNum = (TextView) view.findViewById(R.id.c_phoneNum);
		c_date = (TextView) view.findViewById(R.id.c_date);
		c_goods = (TextView) view.findViewById(R.id.c_goods);
		c_name1 = (TextView) view.findViewById(R.id.c_name1);
		c_phoneNum1 = (TextView) view.findViewById(R.id.c_phoneNum1);
		c_car_des = (TextView) view.findViewById(R.id.c_car_des);
		c_pic1 = (GridView) view.findViewById(R.id.c_pic1);

		c_pic4 = (ImageView) view.findViewById(R.id.c_pic4);
		c_pic5 = (ImageView) view.findViewById(R.id.c_pic5);
		c_pic6 = (ImageView) view.findViewById(R.id.c_pic6);

		approve = (TextView) view.findViewById(R.id.tv_approve);
		// Only status "0" shows the approve button and attaches the click handler. Calling equals
		// on the literal keeps a missing status extra from throwing and simply hides the button.
		if ("0".equals(mStatus)) {
			approve.setVisibility(View.VISIBLE);
			approve.setOnClickListener(this);
		} else {
			approve.setVisibility(View.GONE);
		}

		// The progress message is shown before the fetch is started.
		MyProgress.show("加载中", context);
		new CsqRunnable(GETINFO).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_approve:
				// Each tap shows progress and starts a separate THROUGH task.
				MyProgress.show("提交中", context);
				new CsqRunnable(THROUGH).start();
				break;

		}
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		Object obj = null;
		if (operate == THROUGH) {
			// The current space's identity is sent along with the record id and the two fixed
			// values "house" and "pass".
			String identity = uBiz.getCurrentSpace().getIdentity();
			mBiz.sendData2Server(mId, "house", "pass",identity);
		} else if (operate == GETINFO) {
			obj = mBiz.getGoOutInfo(mId);
		}
		// THROUGH always returns null, so handleResult judges an approval only by its result flag.
		return obj;
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {

		// After a successful approval the button is hidden so it cannot be submitted again from
		// this screen.
		if (operate == THROUGH && result) {
			approve.setVisibility(View.GONE);

			// This local broadcast reaches only receivers in the same process that are registered
			// for this action string, so they can reload their approval lists.
			Intent intent = new Intent("com.lg.actioninit.APPROVAL_REFRESH");
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
			MyDialog.show(context, "提醒", "审批成功，您可以在我的审批中查看审批状态",
					"确定", "取消", new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// 跳转到我的审批
							Intent intent = new Intent(context,
									PersonalCenterItem.class);
							// These extras tell PersonalCenterItem which page to open; the confirm
							// handler reads them from nowhere else.
							intent.putExtra("what", "4");
							intent.putExtra("tag", 1);
							startActivity(intent);
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 取消时不做处理
						}
					});
		}

		// A successful fetch that returns null leaves the fields as they were inflated.
		if (result && operate == GETINFO) {
			if (obj != null) {
				goOutInfo = (GoOutInfo) obj;
				c_address.setText(goOutInfo.getHouse_name());
				c_name.setText(goOutInfo.getOwner_name());
				c_phoneNum.setText(goOutInfo.getOwner_phone());
				c_date.setText(sdf.format(goOutInfo.getMove_house_time()));
				c_goods.setText(goOutInfo.getItems());
				c_name1.setText(goOutInfo.getMove_house_people_name());
				c_phoneNum1.setText(goOutInfo.getMove_house_people_phone());
				c_car_des.setText(goOutInfo.getCar_description());
				// image

				final ArrayList<String> items_pic = goOutInfo.getItems_pic();

				// A transparent selector removes the grid's default tap highlight.
				c_pic1.setSelector(new ColorDrawable(Color.TRANSPARENT));
				c_pic1.setAdapter(new SeeThroughItemAdapter(context, items_pic));
				// The final local list is captured so that a tapped grid position indexes the same
				// list the adapter shows.
				c_pic1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						SeeBigPic(items_pic, position);
					}
				});


				// 凭证照片
				final ArrayList<String> certificata_pic = goOutInfo.getCertificate_pic();
				// When the certificate list is null or empty, the three image views get no images
				// and no click listeners.
				if(certificata_pic!=null && certificata_pic.size()>0){
					ImageView ivEvaPhoto1 = (ImageView) view.findViewById(R.id.c_pic4);
					ImageView ivEvaPhoto2 = (ImageView) view.findViewById(R.id.c_pic5);
					ImageView ivEvaPhoto3 = (ImageView) view
							.findViewById(R.id.c_pic6);

					// Each view is bound to a fixed position whatever the list size.
					// OnViewImageClickListener ignores positions past the end, so with two photos
					// a tap on the third view does nothing.
					ivEvaPhoto1.setOnClickListener(new OnViewImageClickListener(
							certificata_pic, 0));
					ivEvaPhoto2.setOnClickListener(new OnViewImageClickListener(
							certificata_pic, 1));
					ivEvaPhoto3.setOnClickListener(new OnViewImageClickListener(
							certificata_pic, 2));


					// At most three certificate images are loaded. With five URLs only the first
					// three are shown, but the listeners pass the full list, so the viewer can
					// page through all five.
					if (certificata_pic.size() == 1) {
						loader.displayImage(certificata_pic.get(0), c_pic4, options);
					} else if (certificata_pic.size() == 2) {
						loader.displayImage(certificata_pic.get(0), c_pic4, options);
						loader.displayImage(certificata_pic.get(1), c_pic5, options);
					} else if (certificata_pic.size() >= 3) {
						loader.displayImage(certificata_pic.get(0), c_pic4, options);
						loader.displayImage(certificata_pic.get(1), c_pic5, options);
						loader.displayImage(certificata_pic.get(2), c_pic6, options);
					}
				}

			}
		}
		return false;
	}

	/**
	 * 按钮4\5\6点击时，启动查看照片的功能
	 */
	private class OnViewImageClickListener implements View.OnClickListener {
		/**
		 * The position to open in the viewer. A value equal to or above urls.size() makes onClick
		 * do nothing.
		 */
		private int index;// 从第几个图片显示网络图片
		private List<String> urls;// 网络图片的url

		public OnViewImageClickListener(List<String> urls, int index) {
			this.index = index;
			this.urls = urls;
		}

		@Override
		public void onClick(View v) {
			// This guard stops a tap on an image view that has no matching URL.
			if (index >= urls.size()) {
				return;
			}
			SeeBigPic(urls, index);

		}

	}

	/**
	 * A null or empty list returns before any intent is built. Otherwise every entry is copied
	 * into an array in its original order.
	 */
	private void SeeBigPic(List<String> urls, int index) {
		if (urls == null || urls.isEmpty()) {
			return;
		}
		Intent mIntent = new Intent(context,
				ViewImagesActivity.class);
		String[] url = new String[urls.size()];
		for (int i = 0; i < urls.size(); i++) {
			String s = urls.get(i);
			if (!s.startsWith("http://") && !s.startsWith("file://")) {
				s = "http://203.0.113.10:8010".concat(s);
			}
			url[i] = s;
		}
		// The viewer receives the full URL array under "images" and the position to open under
		// "showIndex".
		mIntent.putExtra("images", url);
		mIntent.putExtra("showIndex", index);
		context
				.startActivity(mIntent);
	}

}
