/*
 * Shows the lock state of one monthly-paid vehicle and lets the user lock or unlock it through
 * background requests. The fee record comes from the fragment arguments. initHandler uses it to
 * fill the labels and the renewal button. refreshData and taps on the car image start a
 * CsqRunnable whose operation code picks a vehicleCom call in doInBackground, and handleResult
 * acts on the returned object under the same code. A tap only queries status; the confirm dialog's
 * left button then starts the matching change request, so a query always comes before a change.
 * Refresh requests that arrive while detached are parked in needRefresh.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.biz.UserBiz;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.manger.CsqManger.Type;
import com.meltavex.model.bill.UserCarMonthStandardFee;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.model.user.User;
import com.meltavex.model.vehicle.VehicleCom;
import com.meltavex.owner.bean.vehicle.VehicleReturnObj;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.view.lockcar.LockCarActivity;
import com.meltavex.view.lockcar.OnlinePayment;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class Fg_lock_x extends BaseThreadFragment implements
		OnClickListener,LockCarActivity.OnDataRefresh {
	private View view;
	private ImageView iv_car;
	private TextView action1, RXQ_time1, RXQ_time2, carplace2, tv_name,
			tv_carnum;
	/**
	 * opentitle is shown for lock status 2 or after a successful unlock; closetitle is shown for
	 * any other status or after a successful lock.
	 */
	private String opentitle = "警告！您的车辆可以随意出入小区";
	private String closetitle = "您的车辆已被锁定，无法随意出入小区";
	private Date endTime;
	private TextView tobill, tobill_noCarPlace;
	private UserCarMonthStandardFee UCSFee;

	private UserBiz userBiz;
	private VehicleCom vehicleCom;
	/**
	 * FIRST and OHTER send the same query, but handleResult treats them differently: FIRST fills
	 * the screen, while OHTER asks the user to confirm a lock or unlock.
	 */
	private static final int GET_VEHICLE_STATUS_FIRST = 1;
	private static final int GET_VEHICLE_STATUS_OHTER = 2;
	private static final int CHANGE_VEHICLE_STATUS_CLOSE = 3;
	private static final int CHANGE_VEHICLE_STATUS_OPEN = 4;
	/**
	 * Set by onDataRefresh when there is no activity yet, and consumed once by initHandler.
	 */
	private boolean needRefresh;// 数据是否需要刷新
	private boolean needShowRefreshDialog;// 是否需要显示正在刷新车辆对话框
	private User user;
	private AnimationDrawable frameAnim_open, frameAnim_lock;
	private String carplace;
	private LinearLayout carPort;
	/**
	 * Shared by all instances; it is created in initHandler and read by myHandler to format the
	 * end date.
	 */
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat sf;

	/**
	 * While paused, myHandler still updates the end date but skips the image, text and expiry
	 * changes.
	 */
	private boolean onPause = false;

	@Override
	public void onPause() {
		super.onPause();
		onPause = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		onPause = false;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lock_fragment_lock_x, null);
		// initBiz must run before initView, because initHandler reads the current user from
		// userBiz.
		initBiz();
		initView();
		return view;
	}

	public void initBiz() {
		userBiz = (UserBiz) CsqManger.getInstance().get(Type.USERBIZ);
		vehicleCom = (VehicleCom) CsqManger.getInstance().get(Type.VEHICLECOM);
	}

	public void initView() {
		action1 = (TextView) view.findViewById(R.id.action1);
		RXQ_time1 = (TextView) view.findViewById(R.id.RXQ_time1);
		RXQ_time2 = (TextView) view.findViewById(R.id.RXQ_time2);
		carplace2 = (TextView) view.findViewById(R.id.carplace2);
		tv_name = (TextView) view.findViewById(R.id.name);
		tv_carnum = (TextView) view.findViewById(R.id.tv_carnum);
		iv_car = (ImageView) view.findViewById(R.id.iv_car);
		carPort = (LinearLayout) view.findViewById(R.id.carPort);

		frameAnim_open = (AnimationDrawable) getResources().getDrawable(
				R.drawable.opencar);
		frameAnim_lock = (AnimationDrawable) getResources().getDrawable(
				R.drawable.lockcar);
		iv_car.setOnClickListener(this);

		initHandler();

	}

	public void initHandler() {
		user = userBiz.getCurrentUser();
		// The arguments must carry a serializable "UCSFee"; every request and label below reads
		// from it.
		UCSFee =  (UserCarMonthStandardFee) getArguments().getSerializable("UCSFee");
		carplace=UCSFee.getCarport();

		// With no carport (null, empty or the text "null"), the two ids are swapped, so tobill
		// always points at the button that is shown and tobill_noCarPlace at the hidden one.
		if (carplace == null || carplace.equals("") || carplace.equals("null")) {
			tobill = (TextView) view.findViewById(R.id.tobill_noCarPlace);
			tobill_noCarPlace = (TextView) view.findViewById(R.id.tobill);
			carPort.setVisibility(View.GONE);
		} else {
			tobill = (TextView) view.findViewById(R.id.tobill);
			tobill_noCarPlace = (TextView) view
					.findViewById(R.id.tobill_noCarPlace);
			carPort.setVisibility(View.VISIBLE);
			carplace2.setText(carplace);
		}

		tobill_noCarPlace.setVisibility(View.GONE);
		tobill.setVisibility(View.VISIBLE);

		tobill.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getActivity(), OnlinePayment.class);
				intent.putExtra("what_ac", "pay_car");
				intent.putExtra("carnum", UCSFee.getCar_num());
				startActivity(intent);
			}
		});

		tv_name.setText(user.getUser_name());

		tv_carnum.setText(UCSFee.getCar_num());

		sf = new SimpleDateFormat("yyyy-MM-dd");

		// An is_pay of "2" disables renewal, and myHandler then skips the expiry check because it
		// only examines an enabled button.
		if (UCSFee.getIs_pay().equals("2")) {
			tobill.setEnabled(false);
			tobill.setText("停车场不允许续费");
		}
		// Runs a refresh that was requested before the fragment had an activity.
		if (needRefresh) {
			needRefresh = false;
			refreshData();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_car:
			MyProgress.show("正在查询车辆状态", getActivity());
			// A tap only queries the status; the lock or unlock itself waits for the user to
			// confirm in the dialog.
			new CsqRunnable(GET_VEHICLE_STATUS_OHTER).start();
			break;
		default:
			break;

		}

	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		VehicleReturnObj VRobj = null;

		switch (operate) {
		case GET_VEHICLE_STATUS_FIRST:
			VRobj = vehicleCom.getVehicleStatus(UCSFee.getCar_num(),
					UCSFee.getSmallareacode(), UCSFee.getCarport(),
					UCSFee.getIdentify_type());
			break;
		case GET_VEHICLE_STATUS_OHTER:
			VRobj = vehicleCom.getVehicleStatus(UCSFee.getCar_num(),
					UCSFee.getSmallareacode(), UCSFee.getCarport(),
					UCSFee.getIdentify_type());
			break;
		case CHANGE_VEHICLE_STATUS_CLOSE:
			// Locking sends "1" and unlocking sends "2" as the target status; an unknown operation
			// code returns null.
			VRobj = vehicleCom.changeVehicleStatus(UCSFee.getCar_num(),
					UCSFee.getSmallareacode(), "1");
			break;
		case CHANGE_VEHICLE_STATUS_OPEN:
			VRobj = vehicleCom.changeVehicleStatus(UCSFee.getCar_num(),
					UCSFee.getSmallareacode(), "2");
			break;
		default:
			break;
		}

		return VRobj;
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		if (result) {
			switch (operate) {
			case GET_VEHICLE_STATUS_FIRST:
				final VehicleReturnObj vh = (VehicleReturnObj) obj;
				myHandler(vh);

				break;
			case GET_VEHICLE_STATUS_OHTER:
				final VehicleReturnObj vrobj = (VehicleReturnObj) obj;

				// Status 2 leads to a lock confirmation (title 1, "ok" runs CLOSE); any other
				// status leads to an unlock confirmation (title 3, "okk" runs OPEN).
				if (vrobj.getLock_status() == 2) {
					MyDialog.show(getActivity(), chooseTitle(1), "", "确定",
							"取消", left_btns("ok"), right_btns("no"));
				} else {
					MyDialog.show(getActivity(), chooseTitle(3), "", "确定",
							"取消", left_btns("okk"), right_btns("no"));
				}
				break;
			case CHANGE_VEHICLE_STATUS_CLOSE:
				final VehicleReturnObj closeobj = (VehicleReturnObj) obj;
				// 自定义动画播放时间
				int duration = 2400;
				// Status 1 means success: the frame animation plays, then the delayed runnable
				// stops it and leaves the locked image and text.
				if (closeobj.getStatus() == 1) {
					iv_car.setBackgroundDrawable(frameAnim_lock);
					frameAnim_lock.start();
					Handler handler = new Handler();
					Runnable r = new Runnable() {
						public void run() {
							frameAnim_lock.stop();
							action1.setText(closetitle);
							iv_car.setBackgroundResource(R.drawable.jiesuo01);
						}
					};
					handler.postDelayed(r, duration);
					Dialog dialog = MyDialog.show(getActivity(), null,
							chooseTitle(4));
					cancel(dialog);
					
					PointRuleCom ruleCom=new PointRuleComImpl();
					// The point-rule request is made only when a community id is known, and its
					// return value is ignored.
					if(!StringUtil.isNull(userBiz.getCurrentCommunityId())){
						ruleCom.getPointRule("LockCar",userBiz.getCurrentCommunityId());
					}
					
					
				} else {
					// Retry reuses the "ok" listener, so it sends the lock request again.
					MyDialog.show(getActivity(), chooseTitle(5), "", "重试",
							"取消", left_btns("ok"), right_btns("no"));
				}
				break;
			case CHANGE_VEHICLE_STATUS_OPEN:
				final VehicleReturnObj openobj = (VehicleReturnObj) obj;
				// 自定义动画播放时间
				int duration1 = 2400;
				if (openobj.getStatus() == 1) {
					iv_car.setBackgroundDrawable(frameAnim_open);
					frameAnim_open.start();
					Handler handler = new Handler();
					Runnable r = new Runnable() {
						public void run() {
							frameAnim_open.stop();
							action1.setText(opentitle);
							iv_car.setBackgroundResource(R.drawable.jiesuo08);
						}
					};
					handler.postDelayed(r, duration1);
					Dialog dialog = MyDialog.show(getActivity(), null,
							chooseTitle(2));
					cancel(dialog);
					
					
				} else {
					// Retry reuses the "okk" listener, so it sends the unlock request again.
					MyDialog.show(getActivity(), chooseTitle(6), "", "重试",
							"取消", left_btns("okk"), right_btns("no"));
				}
				break;

			}

		} else {

			// Of the failed requests, only a failed initial query changes the screen, by disabling
			// renewal.
			if (operate == GET_VEHICLE_STATUS_FIRST) {
				if (tobill != null) {
					tobill.setEnabled(false);
				}
			}
		}
		return false;
	}

	/**
	 * Applies an initial query: it shows the end date, picks the image and text from the lock
	 * status, and marks renewal as expired once the end time is earlier than the current instant.
	 */
	public void myHandler(VehicleReturnObj vh) {
		endTime = vh.getEnd_time();
		RXQ_time2.setText(sf.format(endTime));
		if (!onPause) {
			if (vh.getLock_status() == 2) {
				iv_car.setBackgroundResource(R.drawable.jiesuo08);
				action1.setText(opentitle);
			} else {
				iv_car.setBackgroundResource(R.drawable.jiesuo01);
				action1.setText(closetitle);
			}
			if (tobill.isEnabled()) {
				if (endTime.compareTo(new Date(System.currentTimeMillis())) < 0) {

					tobill.setEnabled(false);
					tobill.setText("已过期");
				}
			}

		}

	}

	// 月缴车辆弹窗提示左按键
	public OnClickListener left_btns(final String left) {
		// The key "ok" gives a listener that locks and "okk" one that unlocks; any other key
		// returns null.
		OnClickListener left_okk = null;
		if (left.equals("ok")) {
			left_okk = (new OnClickListener() {
				@Override
				public void onClick(View v) {
					MyProgress.show("锁车请求处理中", getActivity());
					new CsqRunnable(CHANGE_VEHICLE_STATUS_CLOSE).start();
				}
			});
		} else if (left.equals("okk")) {
			left_okk = (new OnClickListener() {
				@Override
				public void onClick(View v) {
					MyProgress.show("解锁请求处理中", getActivity());
					new CsqRunnable(CHANGE_VEHICLE_STATUS_OPEN).start();
				}
			});
		}
		return left_okk;
	}

	// 月缴车辆弹窗提示右按键
	public OnClickListener right_btns(final String right) {
		// "no" gives a listener that does nothing itself; any other key returns null.
		OnClickListener right_no = null;
		if (right.equals("no")) {
			right_no = (new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
		return right_no;
	}

	/**
	 * Counts how many months can be prepaid from now_time (epoch seconds as text), capped by
	 * maxMonth and the beforday grace. Example: maxMonth "3", no beforday, now on the 10th of
	 * month M and end on the 20th of month M+1. The window becomes the 10th of M+3, the month
	 * difference is 2, and dayOffset is -10, so 1 is returned.
	 */
	public static int calculateMaxMonth(Date endDate, String now_time,
			String maxMonth, String beforday) {
		if ((null == endDate) || (null == now_time)) {
			throw new IllegalArgumentException("未获取到您的有效期，请稍后再试");
		}

		int offsets = 12;
		Date now_date = new Date(Long.parseLong(now_time) * 1000);
		int toMaxMonth = StringUtil.isNull(maxMonth) ? 0 : Integer
				.parseInt(maxMonth.trim());
		int toMaxBeforeDay = StringUtil.isNull(beforday) ? 0 : Integer
				.parseInt(beforday.trim());

		Calendar maxCalendar = Calendar.getInstance();
		maxCalendar.setTime(now_date);

		Calendar endCalendar = Calendar.getInstance();
		endCalendar.setTime(endDate);

		// Without a month limit it returns 12, unless a beforday limit is set and now plus that
		// many days still falls before the end date, in which case it throws.
		if (toMaxMonth <= 0) {
			// 判断提前几天交费
			if (toMaxBeforeDay > 0) {
				maxCalendar.add(Calendar.DAY_OF_YEAR, toMaxBeforeDay);
				if (maxCalendar.getTimeInMillis() < endCalendar
						.getTimeInMillis()) {
					throw new IllegalArgumentException("该小区线上只支持提前"
							+ beforday + "天缴费，如有疑问请联系物业管理处");
				}
			}
		} else {
			maxCalendar.add(Calendar.MONTH, toMaxMonth);
			maxCalendar.add(Calendar.DAY_OF_YEAR, toMaxBeforeDay);
			// A window that ends before the current end date allows 0 months; a day offset that is
			// not positive drops the partial month.
			if (maxCalendar.getTimeInMillis() >= endCalendar.getTimeInMillis()) {
				offsets = (maxCalendar.get(Calendar.YEAR) - endCalendar
						.get(Calendar.YEAR))
						* 12
						+ (maxCalendar.get(Calendar.MONTH) - endCalendar
								.get(Calendar.MONTH));
				int dayOffset = maxCalendar.get(Calendar.DATE)
						- endCalendar.get(Calendar.DATE);
				if (dayOffset <= 0) {
					offsets -= 1;
				}
			} else {
				offsets = 0;
			}
		}

		return offsets;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Codes outside 1–6 return an empty title.
	 */
	public String chooseTitle(int what) {
		String title = "";
		switch (what) {
		case 1:
			title = "您确定要对您的车辆进行锁定吗？";
			break;
		case 2:
			title = "您的车辆已解锁成功,可以顺利通过门岗了";
			break;
		case 3:
			title = "您确定要对您的车辆进行解锁吗？";
			break;
		case 4:
			title = "您的车辆已成功锁定,已无法通过门岗";
			break;
		case 5:
			title = "您的车辆没有成功锁定";
			break;
		case 6:
			title = "您的车辆没有成功解锁";
			break;

		}
		return title;
	}

	/**
	 * Each call starts its own Timer, which cancels the dialog 2500 ms later; a null dialog is
	 * ignored.
	 */
	public void cancel(final Dialog dialog) {
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				if (dialog != null) {
					dialog.cancel();
				}
			}
		};
		timer.schedule(task, 2500);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (needShowRefreshDialog) {
			MyProgress.show("正在更新车辆信息", getActivity());
		}
	}
	

	@Override
	public void onDataRefresh() {
		// Called through LockCarActivity.OnDataRefresh; with no activity the refresh is deferred
		// to initHandler.
		if (getActivity() != null) {
			refreshData();
		} else {
			needRefresh = true;
		}
	}

	private void refreshData() {
		MyProgress.show("正在更新车辆信息", getActivity());
		new CsqRunnable(GET_VEHICLE_STATUS_FIRST).start();
	}
}
