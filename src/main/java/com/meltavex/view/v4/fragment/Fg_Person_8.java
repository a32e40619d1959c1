/*
 * Shows the current user's profile, lets it be edited, and saves only the fields that changed. The
 * host activity switches the fragment between view and edit mode by sending local broadcasts;
 * onResume syncs its buttons and casts it to PersonalCenterItem. Focus-loss listeners and the
 * picker callbacks record each changed value in a map keyed by server field name. On save, that
 * map goes to background operation 1, which checks the ID number and calls uBiz.editUserInfo;
 * handleResult then restores the matching mode. The head picture goes from camera or gallery
 * through a square crop into a local JPEG file.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.user.User;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.AppUtils;
import com.meltavex.util.CsqToast;
import com.meltavex.util.DataFolder;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.TextUtils;

/**
 * 我的详细资料
 */
@SuppressLint("InflateParams")
public class Fg_Person_8 extends BaseThreadFragment implements View.OnClickListener {

	private ImageView iv_head_pic;
	private TextView tvSex, tvBirth;

	// 照相机拍照得到的图片
	static final int PHOTO_REQUEST_TAKEPHOTO = 1;
	// 从相册中选择图片
	static final int PHOTO_REQUEST_GALLERY = 2;
	// 裁剪
	static final int PHOTO_REQUEST_CUT = 3;

	private RelativeLayout rlSex, rlBirth;
	private EditText etNickName, etName, etAddress, etCardNo, contact_phone;
	// 对话框
	private Dialog dialog;
	/**
	 * Holds the camera's output file between the chooser and its result, then the saved crop file;
	 * it is set to null once the crop is saved.
	 */
	File tempFile;
	private UserBiz uBiz;
	private User u;
	View view;
	/**
	 * Snapshot of the loaded profile, used as the baseline each listener compares against so
	 * unchanged values are never added to changes.
	 */
	private String birth, address, nickName, name, cardNo, phone;
	/**
	 * Always 1 or 2 after init, so sex - 1 indexes types.
	 */
	private int sex;

	/**
	 * Caches on disk only and falls back to the default avatar when the URL is empty or loading
	 * fails.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false).showImageForEmptyUri(R.drawable.touxiang_moren).showImageOnFail(R.drawable.touxiang_moren).build();
	com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private String[] types = { "男", "女" };
	/**
	 * Kept across pauses so onResume can restore the right host buttons and field state.
	 */
	private boolean isEdit = false;
	/**
	 * Pending edits keyed by the server field names that editUserInfo receives; created anew each
	 * time init runs.
	 */
	private HashMap<String, Object> changes;
	private List<View> viewList;
	/**
	 * With String.matches the whole input must be either 14 digits plus one letter or digit (15
	 * chars) or 17 digits plus one (18 chars).
	 */
	private String ID_REG = "^(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])$";
	private LocalBroadcastManager mBroadcastManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before initView, which reads the current user through uBiz.
		uBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);

	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// May be null, in which case init skips filling the fields and the baseline values stay
		// null.
		u = uBiz.getCurrentUser();
		view = inflater.inflate(R.layout.fg_person_8, null);
		init();

		return view;
	}

	public void init() {
		view.findViewById(R.id.rl_title).setOnClickListener(this);

		rlSex = (RelativeLayout) view.findViewById(R.id.rlSex);
		rlSex.setOnClickListener(this);
		rlBirth = (RelativeLayout) view.findViewById(R.id.rlBirth);
		rlBirth.setOnClickListener(this);

		iv_head_pic = (ImageView) view.findViewById(R.id.iv_head_pic);
		iv_head_pic.setOnClickListener(this);
		etNickName = (EditText) view.findViewById(R.id.etNickName);
		etName = (EditText) view.findViewById(R.id.etName);
		etAddress = (EditText) view.findViewById(R.id.etAddress);
		etCardNo = (EditText) view.findViewById(R.id.etCardNo);
		contact_phone = (EditText) view.findViewById(R.id.contact_phone);
		// The real name is shown read-only and is not in viewList, so edit mode leaves it locked.
		etName.setEnabled(false);
		etName.setFocusableInTouchMode(false);
		etName.setFocusable(false);

		// A fresh map per view, so recreating the view drops any unsaved edits.
		changes = new HashMap<String, Object>();

		// 把所有可编辑的添加到集合里
		viewList = new ArrayList<View>();
		viewList.add(etNickName);
		viewList.add(contact_phone);
		viewList.add(etCardNo);
		viewList.add(etAddress);
		viewList.add(etCardNo);
		viewList.add(rlSex);
		viewList.add(rlBirth);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.lg.actionACTION_SAVE_USER_INFO");
		filter.addAction("com.lg.actionACTION_EDIT_USER_INFO");
		// Registered with the application context and unregistered in onDestroyView, pairing each
		// init with one teardown.
		mBroadcastManager = LocalBroadcastManager.getInstance(MainApplication.getInstance());
		mBroadcastManager.registerReceiver(mBroadcastReceiver, filter);

		// Each listener below fires only when focus leaves its field, ignores empty input (so a
		// field cannot be cleared this way), and records a value only if it differs from the
		// loaded one.
		etNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String name = etNickName.getText().toString();
					if (!TextUtils.isEmpty(name)) {
						if (!name.equals(nickName)) {
							changes.put("nick_name", name);
						}
					}
				}
			}
		});

		etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String name = etName.getText().toString();
					if (!TextUtils.isEmpty(name)) {
						if (!name.equals(Fg_Person_8.this.name)) {
							changes.put("name", name);
						}
					}
				}
			}
		});

		contact_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String phone = contact_phone.getText().toString();
					// The phone is checked with AppUtils.isMobileNO instead of an emptiness test;
					// input that fails the check is not recorded.
					if (AppUtils.isMobileNO(phone)) {
						if (!phone.equals(Fg_Person_8.this.phone)) {
							changes.put("contact_phone", phone);
						}
					}
				}
			}
		});

		etAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String address = etAddress.getText().toString();
					if (!TextUtils.isEmpty(address)) {
						if (!address.equals(Fg_Person_8.this.address)) {
							changes.put("default_address", address);
						}
					}
				}
			}
		});

		etCardNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String no = etCardNo.getText().toString();
					if (!TextUtils.isEmpty(no)) {
						if (!no.equals(cardNo))
							changes.put("id_number", no);
					}
				}
			}
		});

		tvSex = (TextView) view.findViewById(R.id.tvSex);
		tvBirth = (TextView) view.findViewById(R.id.tvBirth);

		if (u != null) {
			address = u.getDefault_address();
			etAddress.setText(address);
			birth = u.getBirth_date();
			tvBirth.setText(birth);
			cardNo = u.getCard();
			etCardNo.setText(cardNo);
			name = u.getUser_name();
			etName.setText(name);
			// Falls back from nick name to user name to login phone, so the field shows something
			// whenever one of them is set.
			if (u.getNick_name() != null && !u.getNick_name().isEmpty()) {
				nickName = u.getNick_name();
			} else if (u.getUser_name() != null && !u.getUser_name().isEmpty()) {
				nickName = u.getUser_name();
			} else {
				nickName = u.getPhone();
			}
			etNickName.setText(nickName);
			// An empty contact phone falls back to the login phone; that fallback becomes the
			// baseline, so it is not recorded as a change.
			phone = u.getContact_phone();
			if (TextUtils.isEmpty(phone)) {
				phone = u.getPhone();
			}
			contact_phone.setText(phone);

			sex = u.getGender();
			// Out-of-range genders are shown as the first option; for example 0 becomes 1, giving
			// types[0].
			if (sex > 2 || sex < 1) {
				sex = 1;
			}
			tvSex.setText(types[sex - 1]);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(u.getHead_pic(), iv_head_pic, options);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requires the host to be a PersonalCenterItem, or the cast throws.
		if (isEdit) {
			((PersonalCenterItem) getActivity()).showSave();
			setCanEdit();
		} else {
			((PersonalCenterItem) getActivity()).showEdit();
			setNotEdit();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The title row and avatar open the picture chooser only in edit mode; the sex and birth
		// rows need no check because setNotEdit disables them, and disabled views do not deliver
		// clicks.
		case R.id.rl_title:
		case R.id.iv_head_pic:
			if (isEdit) {
				showDialog();
			}
			break;
		case R.id.rlSex:
			showSexSelect();
			break;
		case R.id.rlBirth:
			showBirthSelect();
			break;
		default:
			break;
		}
	}

	private void showDialog() {

		View view = View.inflate(getActivity(), R.layout.choose_picture, null);

		View.OnClickListener left = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 指定调用相机拍照后照片的储存路径
				tempFile = new File(DataFolder.getAppDataRoot() + "image/", getPhotoFileName());
				if (null != tempFile && (!tempFile.getParentFile().exists())) {
					tempFile.getParentFile().mkdirs();
				}
				// With EXTRA_OUTPUT the camera writes to tempFile and may return no data, so the
				// result handler crops from tempFile, not from the intent.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
				startActivityForResult(intent, Fg_Person_8.PHOTO_REQUEST_TAKEPHOTO);
			}
		};

		View.OnClickListener right = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, Fg_Person_8.PHOTO_REQUEST_GALLERY);
			}
		};

		view.findViewById(R.id.takePhoto).setOnClickListener(left);
		view.findViewById(R.id.pickPhoto).setOnClickListener(right);
		// Kept in a field so both button listeners can dismiss it.
		dialog = MyDialog.showButtomDialog(getActivity(), view);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this fragment's three request codes are handled here; super still gets every
		// result.
		if (Fg_Person_8.PHOTO_REQUEST_TAKEPHOTO == requestCode || Fg_Person_8.PHOTO_REQUEST_GALLERY == requestCode || Fg_Person_8.PHOTO_REQUEST_CUT == requestCode) {
			if (resultCode == Activity.RESULT_OK) {
				switch (requestCode) {
				case PHOTO_REQUEST_TAKEPHOTO:

					if (tempFile != null) {
						startPhotoZoom(Uri.fromFile(tempFile), 150);
					}
					break;

				case PHOTO_REQUEST_GALLERY:
					if (data != null) {
						startPhotoZoom(data.getData(), 150);
					}
					break;

				case PHOTO_REQUEST_CUT:
					if (data != null) {
						setPicToView(data);
					}
					break;
				}
			} else {
				// Any non-OK result deletes tempFile, including a cancelled crop after a camera
				// shot.
				if (tempFile != null) {
					tempFile.delete();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 */
	private void startPhotoZoom(Uri uri, int size) {
		// Asks for a 1:1 crop scaled to size × size (150 × 150 here) and, through return-data, for
		// the bitmap in the "data" extra that setPicToView reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, Fg_Person_8.PHOTO_REQUEST_CUT);
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			Bitmap photo = bundle.getParcelable("data");
			Drawable drawable = new BitmapDrawable(photo);
			iv_head_pic.setImageDrawable(drawable);
			// Deletes the camera original before writing the cropped bitmap to a new timestamped
			// file.
			if (tempFile != null) {
				tempFile.delete();
			}
			tempFile = new File(DataFolder.getAppDataRoot() + "/image/", getPhotoFileName());
			if (null != tempFile && (!tempFile.getParentFile().exists())) {
				tempFile.getParentFile().mkdirs();
			}
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(tempFile);
				// JPEG at quality 100, the highest setting.
				photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
				// The avatar change is stored as a local file path, both on the user object and in
				// changes.
				u.setHead_pic(tempFile.getPath());
				changes.put("head_pic", tempFile.getPath());
				// Cleared so a later cancelled request cannot delete the saved avatar file.
				tempFile = null;
			} catch (FileNotFoundException e) {
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}

		}
	}

	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	private void showBirthSelect() {
		// Starts at the epoch when no birth date is set or it fails to parse as yyyy-MM-dd.
		Date selectedDate = new Date(0);
		if (!StringUtil.isNull(birth)) {
			try {
				selectedDate = new SimpleDateFormat("yyyy-MM-dd").parse(birth);
			} catch (ParseException e) {

			}
		}
		new SlideDateTimePicker.Builder(getFragmentManager()).setListener(new SlideDateTimeListener() {

			@Override
			public void onDateTimeSet(Date date) {
				// Future dates are rejected with a toast and nothing is recorded.
				if (date.getTime() > System.currentTimeMillis()) {
					CsqToast.show("您选择的时间有误", getActivity());
					return;
				}
				String birth = new SimpleDateFormat("yyyy-MM-dd").format(date);
				// Compared with the loaded date; the birth field itself is not updated, so picking
				// the original date again does not remove an earlier entry.
				if (!birth.equals(Fg_Person_8.this.birth)) {
					tvBirth.setText(birth);
					changes.put("birth_date", birth);
				}
			}
		}).setInitialDate(selectedDate).setIs24HourTime(true).build().show();
	}

	private void showSexSelect() {
		MyDialog.show(getActivity(), "请选择", Arrays.asList(types), null, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List position 0 or 1 maps to gender 1 or 2; the user object is updated right
				// away, before any save.
				if (position != sex - 1) {
					tvSex.setText(types[position]);
					sex = position + 1;
					u.setGender(position + 1);
					changes.put("gender", position + 1);
				}
			}
		});
	}

	@Override
	protected Object doInBackground(int operate, Object... objs) throws CsqException {
		// Operation 1 is the only one handled; it runs on the background thread started by the
		// save broadcast.
		switch (operate) {
		case 1:
			HashMap<String, String> changes = (HashMap<String, String>) objs[0];
			// An empty or missing map returns null without calling the server.
			if (changes != null && !changes.isEmpty()) {
				String no = changes.get("id_number");
				// The ID number is checked only when present; the exception carries the message
				// shown to the user.
				if (!StringUtil.isNull(no) && !no.matches(ID_REG)) {
					throw new CsqException("身份证号格式有误");
				}
				return uBiz.editUserInfo(changes);
			} else {
				return null;
			}

		default:
			break;
		}
		return null;
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {

		// On success the host goes back to its edit button and other screens are told through a
		// local broadcast; on failure edit mode and the save button come back, so the same changes
		// map can be sent again.
		if (result) {
			if (getActivity() instanceof PersonalCenterItem) {
				((PersonalCenterItem) getActivity()).showEdit();
			}
			Intent intent = new Intent("com.lg.actionACTION_CHANGE_USER_INFO_SUCCESS");
			LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
			localBroadcastManager.sendBroadcast(new Intent("com.lg.actionACTION_CHANGE_USER_INFO_SUCCESS"));
			CsqToast.show("资料保存成功", getActivity());
			return true;
		} else {

			CsqToast.show("资料保存失败", getActivity());
			isEdit = true;
			setCanEdit();
			((PersonalCenterItem) getActivity()).showSave();
			return false;
		}

	}

	// 设置不可编辑
	private void setNotEdit() {
		// Only EditTexts lose touch focusability; the rows are just disabled and made unfocusable.
		for (View view : viewList) {
			view.setEnabled(false);
			if (view instanceof EditText) {
				view.setFocusableInTouchMode(false);
			}
			view.setFocusable(false);
		}
	}

	// 设置可编辑
	private void setCanEdit() {
		for (View view : viewList) {
			view.setEnabled(true);
			view.setFocusable(true);
			// Focus moves through each view in list order, so focus-loss listeners may run while
			// edit mode is being turned on.
			view.requestFocus();
			view.setFocusableInTouchMode(true);
			view.setFocusable(true);
		}
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Save locks the fields first, then shows progress and passes the shared changes map
			// to background operation 1; edit unlocks them.
			if (action.equals("com.lg.actionACTION_SAVE_USER_INFO")) {
				isEdit = false;
				setNotEdit();
				MyProgress.show(R.string.prg_sending, getActivity());
				new CsqRunnable(1, changes).start();
			} else if (action.equals("com.lg.actionACTION_EDIT_USER_INFO")) {
				isEdit = true;
				setCanEdit();
			}

		}
	};

	@Override
	public void onDestroyView() {
		// Matches the registration in init, so a recreated view does not leave an extra receiver
		// behind.
		super.onDestroyView();
		if (null != mBroadcastManager) {
			if (null != mBroadcastReceiver) {
				mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
			}
		}
	}

}
