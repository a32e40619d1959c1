/*
 * Form for filing a repair or incident report: a description or voice recording, up to three
 * photos, a contact name and a phone number for the user's current space. The right title view
 * submits: inputs are checked on the UI thread, then a CsqRunnable runs doInBackground, which
 * builds an Event and sends it through EventBiz, and handleResult closes the screen on success.
 * Photos live in attachList, where a trailing "baoshi_image" marker is kept while fewer than three
 * are chosen. The marker is taken out before the picker opens and before sending.
 */
package com.meltavex.view.butler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltavex.biz.EventBiz;
import com.meltavex.biz.SpaceBiz;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.event.Event;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.model.space.Space;
import com.meltavex.model.space.UserSpace;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.util.Util;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.owner.ui.image_select.SelectPicActivity;
import com.meltavex.view.imageselect.SelectedPicAdapter;
import com.meltavex.widget.CountEditText;
import com.meltavex.widget.MyProgress;
import com.meltavex.widget.RecoderView2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventSubmitActivity extends BaseThreadActivity implements SelectedPicAdapter.ONItemDeleteListener {
	/**
	 * Action codes passed to CsqRunnable and checked in doInBackground and handleResult.
	 */
	private final int SEND_EVENT = 546;
	private final int GET_SPACES = 819;
	/**
	 * Only the GET_SPACES branch reads this, and it just sets it once.
	 */
	private boolean isAddressDialogInit = false;
	private CountEditText eventDesc;// 报事报修描述
	private String eventNameStr;
	private String eventPhoneStr;
	private TextView address;// 报事报修提交地址
	private EditText eventName;
	private EditText eventPhone;
	private ScrollView svContainer;
	private GridView picGrid;// 发表事件图片
	private static final int MAX_PHOTO_COUNT = 3;
	private ImageLoader imageLoader;
	/**
	 * Chosen image paths, plus the "baoshi_image" marker at the end while the size is below
	 * MAX_PHOTO_COUNT; the marker counts toward that size.
	 */
	private ArrayList<String> attachList;
	private SelectedPicAdapter adapter;
	private TextView repairSure;
	private EventBiz eBiz;
	private SpaceBiz sBiz;
	private RecoderView2 recoderView;
	private String spaceId;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repair_layout);
		// 初始化界面
		initData();
		imageLoader = ImageLoader.getInstance();
		initView();
		// Must follow initView, which assigns picGrid.
		initListener();
		showHierarchyView(this);
	}

	@Override
	protected void onRightViewClick(View view) {
		// Progress stays shown until handleResult; nothing is sent if any check fails.
		if (checkInput()) {
			MyProgress.show(R.string.prg_sending, this);
			new CsqRunnable(this.SEND_EVENT).start();
		}
	}

	private void initListener() {

		picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parentView, View v, int position, long id) {
				// The picker gets only real paths; onActivityResult adds the marker back.
				if ("baoshi_image".equals(attachList.get(attachList.size() - 1))) {
					attachList.remove(attachList.size() - 1);
				}
				Intent intent = new Intent();
				intent.setClass(EventSubmitActivity.this, SelectPicActivity.class);
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("dataList", attachList);
				bundle.putInt("SEL_CAPACITY", MAX_PHOTO_COUNT);
				intent.putExtras(bundle);
				// Request code 101 is not checked on return; onActivityResult tells the two cases
				// apart by the "type" extra.
				startActivityForResult(intent, 101);
			}
		});
		attachList = new ArrayList<String>();

		attachList.add("baoshi_image");
		adapter = new SelectedPicAdapter(this, attachList, this, MAX_PHOTO_COUNT);
		picGrid.setAdapter(adapter);
	}

	private boolean checkedDes() {
		boolean b = true;
		if (!checkedDesNoToast()) {
			// The dialog stays on screen for 2000 ms.
			CsqToast.customer(Util.getString(R.string.dialog_verify_title), Util.getString(R.string.dialog_verify_des),
					2000, this);
			b = false;
		}
		return b;
	}

	private boolean checkedPhone() {
		boolean b = true;
		if (!checkedPhoneNoToast()) {
			CsqToast.customer(Util.getString(R.string.dialog_verify_title),
					Util.getString(R.string.dialog_verify_phone), 2000, this);
			b = false;
		}
		return b;
	}
	private boolean checkedName() {
		boolean b = true;
		if (!checkedNameNoToast()) {
			CsqToast.customer(Util.getString(R.string.dialog_verify_title),
					Util.getString(R.string.dialog_verify_phone), 2000, this);
			b = false;
		}
		return b;
	}
	private boolean checkedDesNoToast() {
		// A recording alone is enough: the description passes if either the text or the recorder
		// path is non-empty.
		return !StringUtil.isNull(eventDesc.getText().toString())||!StringUtil.isNull(recoderView.getPath());
	}
	public boolean checkedNameNoToast() {
		// Caches the entered name for doInBackground, so this check must run before SEND_EVENT
		// starts.
		eventNameStr = eventName.getText().toString();
		return !StringUtil.isNull(eventNameStr);
	}

	private boolean checkedPhoneNoToast() {
		// Caches the entered phone for doInBackground, in the same way as the name.
		eventPhoneStr = eventPhone.getText().toString();
		return isTelNO(eventPhoneStr);
	}

	private boolean checkInput() {
		// Short-circuits: only the first failing check shows its dialog. The phone and name
		// strings are read only once the checks before them pass, which on submit is always the
		// case.
		return (checkedDes() && checkedPhone() && checkedName());
	}

	private void initView() {
		svContainer = (ScrollView) findViewById(R.id.svContainer);
		eventDesc = (CountEditText) findViewById(R.id.event_desc);
		address = (TextView) findViewById(R.id.address);
		// With no current space, the address keeps the text set in the layout.
		if (userBiz.getCurrentSpace() != null) {
			address.setText(userBiz.getCurrentSpace().getUserSpaceName());
		}
		picGrid = (GridView) findViewById(R.id.gvEventPic);
		recoderView = (RecoderView2) findViewById(R.id.recoderLinearLayout);
		recoderView.init();

		eventName = (EditText) findViewById(R.id.event_name);
		eventPhone = (EditText) findViewById(R.id.eventPhone);
		// Name and phone are prefilled from the signed-in user and can be edited.
		eventName.setText(userBiz.getCurrentUser().getUser_name());
		eventPhone.setText(userBiz.getCurrentUser().getPhone());
	}

	private void initData() {
		eBiz = (EventBiz) CsqManger.getInstance().get(CsqManger.Type.EVENTBIZ);
		sBiz = (SpaceBiz) CsqManger.getInstance().get(CsqManger.Type.SPACEBIZ);
	}

	@Override
	protected int getActionBarColor() {
		return this.getResources().getColor(R.color.white);
	}

	public void initTiltle(TextView left, TextView title, TextView right) {
		right.setText("提交");
		right.setTextColor(Util.getColor(R.color.white));
		right.setVisibility(View.VISIBLE);
		repairSure = right;
		title.setText("报事报修");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// A missing "type" counts as 102, the single-photo case below.
			int type = data.getIntExtra("type", 102);
			if (type == 101) {
				// Type 101 replaces the whole list with the picker's selection, then adds the
				// marker again if there is room.
				attachList = (ArrayList<String>) data.getExtras().getSerializable("dataList");
				if (attachList.size() < MAX_PHOTO_COUNT) {
					attachList.add("baoshi_image");
				}
				adapter = new SelectedPicAdapter(this, attachList, this, MAX_PHOTO_COUNT);
				picGrid.setAdapter(adapter);
				// After the adapter is rebuilt, it is refreshed once more after 1500 ms.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						adapter.notifyDataSetChanged();
					}
				}, 1500);

			} else {
				// Any other type adds SelectPicActivity.mPhotoPath. The marker was removed on
				// click, so [a] becomes [a, p, marker], while [a, b, c] is full and becomes [a, b,
				// p], replacing the last photo.
				if (attachList.size() < MAX_PHOTO_COUNT) {
					attachList.add(SelectPicActivity.mPhotoPath);
					if (attachList.size() < MAX_PHOTO_COUNT) {
						attachList.add("baoshi_image");
					}
				} else {
					attachList.set(attachList.size() - 1, SelectPicActivity.mPhotoPath);
				}
				adapter = new SelectedPicAdapter(this, attachList, this, MAX_PHOTO_COUNT);
				picGrid.setAdapter(adapter);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						adapter.notifyDataSetChanged();
					}
				}, 1500);

			}

		} else {
			// A cancelled picker returns with the marker removed, so it is restored here when
			// there is room.
			if (attachList.size() < MAX_PHOTO_COUNT) {
				attachList.add("baoshi_image");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (recoderView != null) {
			// The recorder is also released in onPause, so leaving the screen stops it before
			// destruction.
			recoderView.release();
		}
		removeHierarchyView(this);
	}

	public void onDelete(int index) {
		try {
			// An index outside the list leaves it unchanged, because the exception is caught and
			// ignored.
			attachList.remove(index);
		} catch (Exception e) {

		}
	}

	@Override
	protected Object doInBackground(int action, Object... params) throws CsqException {
		// GET_SPACES does no background work beyond setting the flag; both branches return null.
		if (action == this.GET_SPACES && !isAddressDialogInit) {
			isAddressDialogInit = true;
		} else if (action == SEND_EVENT) {
			Event event = new Event();
			String content = eventDesc.getText().toString();
			if (content == null) {
				content = "";
			}
			Space space = new Space();
			// The current space may be null, as initView also allows; its fields are then left
			// null.
			UserSpace current = userBiz.getCurrentSpace();
			// The space id comes from the current space's house code, not from an id field.
			space.setSpace_id(current == null ? null : current.getHouse_code());
			event.setUserID(userBiz.getCurrentUserID());
			event.setMobile(eventPhoneStr);
			event.setName(eventNameStr);
			// Works on a copy, so removing the marker does not change attachList; remove(Object)
			// drops only the first "baoshi_image".
			if (attachList != null && !attachList.isEmpty()) {
				ArrayList<String> pathes = new ArrayList<String>(attachList);
				if (pathes.contains("baoshi_image")) {
					pathes.remove("baoshi_image");
				}
				event.setPictures(pathes);
			}

			space.setSpace_name(current == null ? null : current.getUserSpaceName());
			event.setSpaceName(current == null ? null : current.getUserSpaceName());
			event.setContent(content);
			// Type 1 and the current time go with every report sent from this screen.
			event.setType(1);
			event.setTime(new Date());
			List<String> path = recoderView.getRecoderPaths();
			if (path != null && !path.isEmpty()) {
				event.setVoice(path);
			}
			// A CsqException thrown here leaves doInBackground; only a successful send reaches
			// handleResult with success set.
			eBiz.sendEvent2Server(userBiz.getCurrentUserID(), userBiz.getCurrentUser().getPhone(),
					userBiz.getCurrentCommunityCode(), EventBiz.TYPE_EVENT, event);

		}
		return null;
	}

	@Override
	protected boolean handleResult(boolean success, int action, Object result) {
		// Only a successful SEND_EVENT is handled: the progress is dismissed, the result carries
		// EVENT_LIST_SELECT = 1, points for "Event" are requested when a community id exists, and
		// the screen finishes.
		if (success) {
			if (action == SEND_EVENT) {
				MyProgress.dismiss();
				CsqToast.show(Util.getString(R.string.post_event_success), this);
				Intent intent = new Intent();
				intent.putExtra("EVENT_LIST_SELECT", 1);
				setResult(Activity.RESULT_OK, intent);
				PointRuleCom com = new PointRuleComImpl();
				if (!StringUtil.isNull(userBiz.getCurrentCommunityId())) {
					com.getPointRule("Event", userBiz.getCurrentCommunityId());
				}
				finish();
			}
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (recoderView != null) {
			recoderView.release();
		}
	}

	/**
	 * 校验电话号码：1开头、第二位为3/4/5/7/8的11位手机号，或带可选区号的固定电话
	 */
	public static boolean isTelNO(String mobiles) {
		// Dashes are removed first, and matches must cover the whole string. "13812345678" fits
		// the mobile branch, since it is 1, then 3, then nine digits. "010-12345678" becomes
		// "01012345678" and fits as area code 010 followed by 12345678.
		if (TextUtils.isEmpty(mobiles)) {
			return false;
		} else {
			mobiles = mobiles.replaceAll("-", "");
			String telRegex = "(([1][34578]\\d{9})|((0(10|2[1-3]|[3-9]\\d{2}))?[1-9]\\d{6,7}))";
			return mobiles.matches(telRegex);
		}
	}
}
