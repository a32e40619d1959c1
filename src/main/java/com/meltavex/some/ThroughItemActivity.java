/*
 * Collects a move-out pass request (item list, item photos, mover name and phone, vehicle details,
 * identity photos and a move time) and submits it as a MoveInfo in a background operation.
 * onCreate wires the views, then input flows through checkedInput and commit into doInBackground,
 * whose result reaches handleResult under the MOVE_HOUSE_APPLY code. Photo picking shares the
 * click flag across choosePic, onActivityResult and getPic to decide which of FurnitureList or
 * IdentityList a picker result belongs to, so a grid tap must set it before the picker opens. Each
 * list carries a trailing "baoshi_image" entry while below its limit, which is stripped before
 * picking and before submission. For users whose identity isn't "owner", the GET_HOUSE_INFO
 * operation loads the house to show the owner's name and fill the call button's tag.
 */
package com.meltavex.some;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.meltavex.biz.EventBiz;
import com.meltavex.biz.SpaceBiz;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.apply.MoveInfo;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.model.space.House;
import com.meltavex.model.space.UserSpace;
import com.meltavex.model.user.User;
import com.meltavex.owner.R;
import com.meltavex.util.AppUtils;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.util.Util;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.owner.ui.image_select.SelectPicActivity;
import com.meltavex.view.imageselect.SelectedPicAdapter;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;
import com.meltavex.widget.wheel.TimeSelectWheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the delete listener for the identity grid and as the text watcher for all four input
 * fields.
 */
public class ThroughItemActivity extends BaseThreadActivity implements
		SelectedPicAdapter.ONItemDeleteListener, TextWatcher {
	// 申请放行条
	public static final int MOVE_HOUSE_APPLY = 1638;
	private TextView leftView;
	private TextView titleTextView;
	private TextView rightView;
	private TextView TV_name;
	private TextView TV_adress;
	private RelativeLayout owner;
	private TextView TV_commit;
	private EventBiz eventBiz;
	private ImageView IV_phone_pic;
	private GridView gvIdentityPic;
	private GridView gvFurniturePic;
	private SpaceBiz spaceBiz;
	private SelectedPicAdapter mAdapter;
	private SelectedPicAdapter mitemsAdapter;
	private TextView TV_move_house_date;
	private EditText ET_inventory_des;
	private EditText ET_move_house_person_name;
	private EditText ET_move_house_person_phonenum;
	private EditText ET_move_house_cardes;
	private RelativeLayout RL_move_house_date;
	private User u;
	private MoveInfo info;
	private UserSpace userSpace;
	/**
	 * Picker capacity for the item photo list; the identity list uses MAX_PHOTO_COUNT instead.
	 */
	private static final int MAX_ITEM_COUNT = 20;
	private static final int MAX_PHOTO_COUNT = 3;
	/**
	 * Stays null until a time is accepted in the picker listener or confirmed in a dialog; commit
	 * treats null or past values as needing confirmation.
	 */
	private Date moveDate;
	private ScrollView svContainer;
	private AlertDialog builder = null;
	private final int SEND_EVENT = 546;
	/**
	 * The fields watched by afterTextChanged, filled in initData.
	 */
	private List<EditText> etList;
	private final int GET_HOUSE_INFO = 547;
	private ArrayList<String> IdentityList;
	private ArrayList<String> FurnitureList;
	/**
	 * True when the item grid was tapped last, false for the identity grid; it is read again when
	 * the picker returns, so nothing may change it between choosePic and onActivityResult.
	 */
	private boolean click = true;
	private TimeSelectWheelView selectTime;
	/**
	 * Keeps FurnitureList in step when the item grid's adapter deletes an entry; an out-of-range
	 * index is swallowed by the empty catch.
	 */
	private final SelectedPicAdapter.ONItemDeleteListener itemsDeleteListener = new SelectedPicAdapter.ONItemDeleteListener() {
		@Override
		public void onDelete(int index) {
			try {
				FurnitureList.remove(index);
			} catch (Exception e) {

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_throughitem);
		eventBiz = (EventBiz) CsqManger.getInstance().get(
				CsqManger.Type.EVENTBIZ);
		spaceBiz = (SpaceBiz) CsqManger.getInstance().get(
				CsqManger.Type.SPACEBIZ);
		// Both the user and the space must be loaded before initView, which reads userSpace right
		// away.
		u = userBiz.getCurrentUser();
		userSpace = userBiz.getCurrentSpace();
		initView();
		initData();
	}

	private void initView() {

		svContainer = (ScrollView) findViewById(R.id.svContainer);
		TV_adress = (TextView) findViewById(R.id.TV_adress);
		TV_adress.setText(userSpace.getUserSpaceName());
		owner = (RelativeLayout) findViewById(R.id.owner);
		TV_name = (TextView) findViewById(R.id.TV_name);
		// Any identity other than "owner" (case ignored) starts the house lookup and shows the
		// owner row with the space's stored owner name until handleResult replaces it or hides the
		// row.
		if (!"owner".equalsIgnoreCase(userSpace.getIdentity())) {
			new CsqRunnable(GET_HOUSE_INFO).start();
			owner.setVisibility(View.VISIBLE);
			TV_name.setText(userSpace.getOwner_name());
		} else {
			owner.setVisibility(View.GONE);
		}

		TV_move_house_date = (TextView) findViewById(R.id.TV_move_house_date);
		TV_commit = (TextView) findViewById(R.id.TV_commit);
		IV_phone_pic = (ImageView) findViewById(R.id.IV_phone_pic);
		RL_move_house_date = (RelativeLayout) findViewById(R.id.RL_move_house_date);
		gvFurniturePic = (GridView) findViewById(R.id.gvFurniturePic);
		gvIdentityPic = (GridView) findViewById(R.id.gvIdentityPic);
		ET_inventory_des = (EditText) findViewById(R.id.ET_inventory_des);
		ET_move_house_person_name = (EditText) findViewById(R.id.ET_move_house_person_name);
		ET_move_house_person_phonenum = (EditText) findViewById(R.id.ET_move_house_person_phonenum);
		ET_move_house_cardes = (EditText) findViewById(R.id.ET_move_house_cardes);
		leftView = (TextView) findViewById(R.id.leftView);
		titleTextView = (TextView) findViewById(R.id.titleTextView);
		rightView = (TextView) findViewById(R.id.rightView);

	}

	private void initData() {
		titleTextView.setText("放行条");
		rightView.setVisibility(View.VISIBLE);
		rightView.setText("提交申请");
		// Shows the current time as the default text, though moveDate stays null until the user
		// picks or confirms a time.
		TV_move_house_date.setText(mFormatter.format(System.currentTimeMillis()));
		leftView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ThroughItemActivity.this.finish();
			}
		});

		IV_phone_pic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tag is only set by handleResult after a successful GET_HOUSE_INFO, so
				// owners, and non-owners whose lookup failed or is still pending, get the toast.
				String tel = (String) IV_phone_pic.getTag();
				if (tel == null) {
					CsqToast.show("未获取到业主电话", ThroughItemActivity.this);
				} else {
					Intent intent = new Intent(Intent.ACTION_CALL,
							Uri.parse("tel:" + tel));
					startActivity(intent);
				}
			}
		});

		rightView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				commit();

			}
		});

		TV_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				commit();

			}
		});

		RL_move_house_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setMinDate keeps the picker from offering earlier dates, while the listener
				// still re-checks the chosen minute.
				new SlideDateTimePicker.Builder(getSupportFragmentManager())
						.setListener(listener).setInitialDate(new Date())
						.setMinDate(new Date()).setIs24HourTime(true).build()
						.show();
			}
		});

		gvFurniturePic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View view,
					int position, long id) {
				// Set before choosePic because choosePic and the later result handling both read
				// the flag to pick the capacity and the target list.
				click = true;
				choosePic(FurnitureList);

			}
		});

		gvIdentityPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View view,
					int position, long id) {
				click = false;
				choosePic(IdentityList);
			}
		});

		// Each list starts with only the "baoshi_image" entry, so a list with no photos has size
		// 1.
		FurnitureList = new ArrayList<String>();
		IdentityList = new ArrayList<String>();
		FurnitureList.add("baoshi_image");
		IdentityList.add("baoshi_image");

		mitemsAdapter = new SelectedPicAdapter(this, FurnitureList, itemsDeleteListener,
				MAX_PHOTO_COUNT);
		// The identity adapter reports deletions to this activity's onDelete, while the item
		// adapter uses itemsDeleteListener.
		mAdapter = new SelectedPicAdapter(this, IdentityList, this,
				MAX_PHOTO_COUNT);

		gvFurniturePic.setAdapter(mitemsAdapter);
		gvIdentityPic.setAdapter(mAdapter);

		ET_move_house_person_name.setText(u.getUser_name());
		ET_move_house_person_phonenum.setText(u.getPhone());

		etList = new ArrayList<EditText>();
		etList.add(ET_inventory_des);
		etList.add(ET_move_house_person_name);
		etList.add(ET_move_house_person_phonenum);
		etList.add(ET_move_house_cardes);
		for (EditText editText : etList) {

			editText.addTextChangedListener(this);

		}

	}

	private void choosePic(ArrayList<String> attachList) {
		// Removes the trailing "baoshi_image" entry so the picker receives only real selections;
		// the list stays without it until getPic runs.
		if (attachList != null && attachList.contains("baoshi_image")) {
			attachList.remove("baoshi_image");
		}
		Intent intent = new Intent();
		intent.setClass(this, SelectPicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("dataList",
				attachList);
		// Capacity is 20 for the item list and 3 for the identity list.
		bundle.putInt("SEL_CAPACITY", (click ? MAX_ITEM_COUNT
				: MAX_PHOTO_COUNT));
		intent.putExtras(bundle);
		// Request code 101 is not checked in onActivityResult, which routes every result by click
		// alone.
		startActivityForResult(intent, 101);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (click) {
			getPic(data, gvFurniturePic, FurnitureList);

		} else {
			getPic(data, gvIdentityPic, IdentityList);

		}
	}

	@SuppressWarnings("unchecked")
	private void getPic(Intent data, GridView mgrideview,
			ArrayList<String> attachList) {
		// On cancel, data is null and the existing list (already stripped by choosePic) is kept;
		// otherwise the picker's "dataList" replaces it.
		ArrayList<String> result = null;
		if (data != null) {
			result = (ArrayList<String>) data.getExtras().getSerializable(
					"dataList");
		}
		if (result != null) {
			attachList = result;
		}
		int maxCount = ((click) ? MAX_ITEM_COUNT : MAX_PHOTO_COUNT);
		// Re-adds "baoshi_image" only while below the limit; e.g. an identity list with 3 photos
		// stays at 3 entries, while one with 2 photos grows to 3.
		if (attachList.size() < maxCount) { // 判断是否达到最大上传数
			attachList.add("baoshi_image");
		}

		// The field is reassigned and a fresh adapter built because attachList may now be a
		// different list object than the one the old adapter was given.
		if (click) {
			FurnitureList = attachList;
			mitemsAdapter = new SelectedPicAdapter(this, attachList, itemsDeleteListener,
					MAX_PHOTO_COUNT);
			mgrideview.setAdapter(mitemsAdapter);
		} else {
			IdentityList = attachList;
			mAdapter = new SelectedPicAdapter(this, attachList, this,
					MAX_PHOTO_COUNT);
			mgrideview.setAdapter(mAdapter);
		}

	}

	/** 校验输入，不通过时提示 */
	private boolean checkedInput() {
		// Checks stop at the first failure, so only one toast shows, in the order items text, item
		// photos, name, phone, identity photos.
		boolean result = true;
		String prefix = null;

		prefix = Util.getString(R.string.dialog_verify_title);
		String moveItems = ET_inventory_des.getText().toString();
		if (StringUtil.isNull(moveItems)) {
			CsqToast.customer(prefix,
					Util.getString(R.string.dialog_verify_move_lists), 2000,
					this);
			result = false;
		} else if (FurnitureList.size() < 2) {
			CsqToast.customer(prefix,
					Util.getString(R.string.dialog_verify_move_pics), 2000,
					this);
			result = false;
		} else if (StringUtil.isNull(ET_move_house_person_name.getText()
				.toString())) {
			CsqToast.customer(prefix,
					Util.getString(R.string.dialog_verify_move_name), 2000,
					this);
			result = false;
		} else if (!AppUtils.isMobileNO(ET_move_house_person_phonenum.getText()
				.toString())) {
			CsqToast.customer(prefix,
					Util.getString(R.string.dialog_verify_move_tel), 2000, this);
			result = false;
		} else if (IdentityList.size() < 2) {
			CsqToast.customer(prefix,
					Util.getString(R.string.dialog_verify_move_IDddes), 2000,
					this);
			result = false;
		}

		return result;
	}

	private void commit() {

		// A new MoveInfo is built on each tap, so a dismissed dialog leaves no state behind except
		// moveDate.
		info = new MoveInfo();

		if (checkedInput()) {
			// Copies strip "baoshi_image" from what is sent while leaving the on-screen lists
			// unchanged.
			ArrayList<String> attachments = new ArrayList<String>();
			if (FurnitureList != null && !FurnitureList.isEmpty()) {
				attachments = new ArrayList<String>(FurnitureList);
				if (FurnitureList.contains("baoshi_image")) {
					attachments.remove("baoshi_image");
				}

				info.setItems_pic(attachments);
			}

			if (IdentityList != null && !IdentityList.isEmpty()) {
				attachments = new ArrayList<String>(IdentityList);
				if (IdentityList.contains("baoshi_image")) {
					attachments.remove("baoshi_image");
				}

				info.setCertificate_pic(attachments);
			}

			String item = ET_inventory_des.getText().toString();

			info.setItems(item);
			info.setMove_house_people_name(ET_move_house_person_name.getText()
					.toString());
			info.setMove_house_people_phone(ET_move_house_person_phonenum
					.getText().toString());
			info.setCar_description(ET_move_house_cardes.getText().toString());

			// The picker accepts any time in the current minute, so a time picked as 10:30 can
			// already be before now at commit and still trigger this dialog.
			if (moveDate == null || moveDate.before(new Date())) {

				MyDialog.show(this, // 上下文环境
						"提醒", // 标题
						"您未选择时间或选择的时间已过期，默认当前时间？", // 提示语
						"确定", // 左按钮
						"去选择", // 右按钮
						new View.OnClickListener() { // 左按钮响应事件

							@Override
							public void onClick(View v) {

								// The left button submits with the current time; the right button
								// only reopens the picker, and the user must commit again
								// afterwards.
								moveDate = new Date();
								info.setMove_house_time(moveDate);
								MyProgress.show(R.string.prg_sending,
										ThroughItemActivity.this);
								new CsqRunnable(MOVE_HOUSE_APPLY, info).start();

							}
						}, new View.OnClickListener() { // 右按钮响应事件
							@Override
							public void onClick(View v) {

								// This picker sets no minimum date, so a past choice is caught by
								// the check in onDateTimeSet.
								new SlideDateTimePicker.Builder(
										getSupportFragmentManager())
										.setListener(listener)
										.setInitialDate(new Date()).build()
										.show();
							}
						});

			} else {
				info.setMove_house_time(moveDate);
				MyProgress.show(R.string.prg_sending, this);
				new CsqRunnable(MOVE_HOUSE_APPLY, info).start();
			}

		}

	}

	@Override
	public void onDelete(int index) {
		try {
			// Keeps IdentityList in step with deletions in the identity grid; a bad index is
			// ignored by the empty catch.
			IdentityList.remove(index);
		} catch (Exception e) {

		}
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		// objs[0] is the MoveInfo passed to CsqRunnable in commit; an operate code other than the
		// two known ones returns null.
		if (operate == MOVE_HOUSE_APPLY) {
			
			return eventBiz.sendMoveEvent2Server(userBiz.getCurrentUserID(),
					userSpace.getHouse_id(), (MoveInfo) objs[0]);
		} else if (operate == GET_HOUSE_INFO) {
			return  spaceBiz.getHouseById(userSpace
					.getHouse_id());
		} else
			return null;
	}

	@Override
	protected boolean handleResult(boolean isSuccess, int operate, Object obj) {

		// After a successful submit, the "MoveApply" point rule is requested only when a community
		// ID is set, then a dialog offers to open PersonalCenterItem with "what" set to "4" and
		// close this screen.
		if (isSuccess && operate == MOVE_HOUSE_APPLY) {

			PointRuleCom ruleCom = new PointRuleComImpl();
			if (!StringUtil.isNull(userBiz.getCurrentCommunityId())) {

				ruleCom.getPointRule("MoveApply", userBiz
						.getCurrentCommunityId());
			}

			MyDialog.show(this, // 上下文环境
					"提醒", // 标题
					"搬家申请已提交成功！您可以在“搬家申请”中查看进度", // 提示语
					"确定", // 左按钮
					"取消", // 右按钮
					new View.OnClickListener() { // 左按钮响应事件

						@Override
						public void onClick(View v) {

							Intent intent = new Intent(ThroughItemActivity.this,
									PersonalCenterItem.class);
							intent.putExtra("what", "4");
							startActivity(intent);
							ThroughItemActivity.this.finish();
						}
					}, null);

		} else if (operate == GET_HOUSE_INFO) {
			
			// A failed lookup or null result hides the owner row; success sets the name and stores
			// the owner uid as the call button's tag.
			if (isSuccess && obj != null) {
				House house = (House) obj;
				owner.setVisibility(View.VISIBLE);
				TV_name.setText(house.getVownername());
				IV_phone_pic.setTag(house.getOwneruid());
			} else {
				owner.setVisibility(View.GONE);
			}
		}

		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// Whichever field changed, only the focused one is recoloured black.
		for (EditText editText : etList) {

			if (editText.isFocused()) {
				editText.setTextColor(getResources()
						.getColor(android.R.color.black));
			}

		}

	}

	private long mDate;
	/**
	 * Minute-precision format shared by the default date text and the picker's past-time check.
	 */
	private SimpleDateFormat mFormatter = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	private SlideDateTimeListener listener = new SlideDateTimeListener() {

		@Override
		public void onDateTimeSet(Date date) {

			try {
				// Formatting then parsing drops seconds and milliseconds on both sides, so whole
				// minutes are compared; e.g. a chosen 10:30:10 against now at 10:30:45 gives 0 and
				// is accepted, while 10:29 gives a negative difference and shows the dialog.
				mDate = mFormatter.parse(mFormatter.format(date)).getTime();
				if (mDate
						- mFormatter.parse(
								mFormatter.format(System.currentTimeMillis()))
								.getTime() >= 0) {
					moveDate = date;
					TV_move_house_date.setText(mFormatter.format(date));
					TV_move_house_date.setTextColor(getResources().getColor(
							android.R.color.black));
				} else {
					MyDialog.show(ThroughItemActivity.this, // 上下文环境
							"提醒", // 标题
							"您选择的时间已过期，请重新选择", // 提示语
							"去选择", // 左按钮
							"当前时间", // 右按钮
							new View.OnClickListener() { // 左按钮响应事件

								@Override
								public void onClick(View v) {

									new SlideDateTimePicker.Builder(
											getSupportFragmentManager())
											.setListener(listener)
											.setInitialDate(new Date())
											.setMinDate(new Date())
											.setIs24HourTime(true).build()
											.show();
								}
							},
							new View.OnClickListener() {// 右按钮响应事件

								@Override
								public void onClick(View v) {
									// Sets moveDate to now without updating the date text, which
									// keeps its earlier value.
									moveDate = new Date();

								}
							});
				}

			} catch (ParseException e) {

				// A parse failure leaves moveDate and the date text unchanged.
				e.printStackTrace();
			}
		}

		@Override
		public void onDateTimeCancel() {
		}
	};
}
