/*
 * Runs a monthly parking-fee renewal screen. It loads the community's fee rows for the user's cars
 * and selects the preselected or first car. It then fetches that car's end date, which limits how
 * many months can be paid. Next it requests a bill, passes the bill's signed string to the Alipay
 * PayTask, and confirms the trade number when payment succeeds. Each step starts a CsqRunnable
 * with an operation code: doInBackground does the network work for that code, and handleResult
 * updates the views and starts the next step. carMaps and lock_carnum are shared state, and
 * HandlerView must fill carMaps before ENDTIME or PARKINGFEEBILLLIST read it.
 */
package com.meltavex.view.v4.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.meltavex.biz.UserBiz;
import com.meltavex.biz.UserCarMonthStandardFeeBiz;
import com.meltavex.biz.VehicleBiz;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.bill.ConfirtPayCom;
import com.meltavex.model.bill.ParkingFeeBillCom;
import com.meltavex.model.bill.PayBill;
import com.meltavex.model.bill.UserCarMonthStandardFee;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.R;
import com.meltavex.owner.pay.PayResult;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.util.Util;
import com.meltavex.view.HomeFragment;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Fg_Person_22 extends BaseThreadFragment implements View.OnClickListener {

	private View view;
	private static SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd hh:mm:ss");
	private TextView tv_TotalMoney, howMoney, pay, tv_carnum, howMonth;
	private TextView pay_contact_phone;
	private RelativeLayout chooseVehicle;
	private RelativeLayout chooseMonth;
	/**
	 * Number of months chosen in the picker. It starts at 1, goes back to 1 when another car is
	 * picked, and is sent as a string in the bill request.
	 */
	private int payMonth = 1;
	/**
	 * Upper bound from calculateMaxMonth. It stays 0 until an end time arrives, and the month
	 * picker opens only when it is above 1.
	 */
	private int maxMonth;
	private float TotalMoney;
	private List<UserCarMonthStandardFee> UCSFees;
	private List<String> carNums = new ArrayList<String>();
	/**
	 * Maps each plate to the fields HandlerView copies from its fee row. carNums holds the plates
	 * in UCSFees order, so a dialog position indexes both lists.
	 */
	private HashMap<String, HashMap<String, String>> carMaps = new HashMap<String, HashMap<String, String>>();
	private CallBackCarNum callBackCarNum;// fragment与activity交互的接口，获取车辆lockCarNum

	private Date endTime;
	/**
	 * Operation codes given to CsqRunnable; each one selects the matching branch in both
	 * doInBackground and handleResult.
	 */
	private final static int PARKINGFEEBILLLIST = 1;
	private final static int PAY = 2;
	private final static int CONFIRTPAY = 3;
	private final static int USERCARMONTHSTANDARDFEE = 4;
	private final static int ENDTIME = 5;
	private UserCarMonthStandardFeeBiz userCarMonthStandardfeeBiz;
	private VehicleBiz vehicleBiz;
	private ParkingFeeBillCom pc;
	private UserBiz userBiz;
	private ConfirtPayCom confirtPayCom;
	private PayBill payBill;
	/**
	 * Plate shown on screen. It may be null or empty at construction, in which case HandlerView
	 * picks the first returned car.
	 */
	private String lock_carnum;

	/**
	 * @param lock_carnum
	 *            当前选中的车牌号
	 */
	public Fg_Person_22(String lock_carnum) {
		this.lock_carnum = lock_carnum;
	}

	/**
	 * fragment与activity交互接口的转接器
	 */
	public interface CallBackCarNum {

		void sendCarNum(String lockCarNum);

	}

	/**
	 * The host activity must implement CallBackCarNum, or this cast throws a ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		// 获取fragment所绑定activity
		callBackCarNum = (CallBackCarNum) getActivity();
		super.onAttach(activity);
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initBiz runs before initView because initView ends in initHandler, which starts the
		// first background load that uses userBiz.
		view = inflater.inflate(R.layout.onlinepayment_2, null);

		initBiz();
		initView();
		return view;
	}

	public void initBiz() {
		vehicleBiz = (VehicleBiz) CsqManger.getInstance().get(
				CsqManger.Type.VEHICLEBIZ);
		userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);

		pc = (ParkingFeeBillCom) CsqManger.getInstance().get(
				CsqManger.Type.PARKINGFEEBILLCOM);
		confirtPayCom = (ConfirtPayCom) CsqManger.getInstance().get(
				CsqManger.Type.CONFIRTPAYCOM);
		userCarMonthStandardfeeBiz = (UserCarMonthStandardFeeBiz) CsqManger
				.getInstance().get(CsqManger.Type.USERCARMONTHSTANDARDFEEBIZ);
	}

	public void initView() {
		tv_TotalMoney = (TextView) view.findViewById(R.id.TotalMoney);
		howMoney = (TextView) view.findViewById(R.id.howMoney);
		pay = (TextView) view.findViewById(R.id.pay);
		tv_carnum = (TextView) view.findViewById(R.id.carnum);
		chooseVehicle = (RelativeLayout) view.findViewById(R.id.chooseVehicle);
		chooseMonth = (RelativeLayout) view.findViewById(R.id.chooseMonth);
		howMonth = (TextView) view.findViewById(R.id.howMonth);
		pay_contact_phone = (TextView) view.findViewById(R.id.pay_contact_phone);
		chooseMonth.setOnClickListener(this);
		chooseVehicle.setOnClickListener(this);
		pay.setOnClickListener(this);
		initHandler();
	}

	/**
	 * 获取车辆以及续租小区信息，加载并选择第一辆车信息
	 */
	public void initHandler() {
		// Uses the community centre phone from HomeFragment.info, and falls back to a fixed number
		// when info or its phone is missing.
		pay_contact_phone.append(HomeFragment.info!=null && HomeFragment.info.getCenter_phone()!=null?HomeFragment.info.getCenter_phone():"400-000-0000");
		MyProgress.show("加载中", getActivity());
		// Starts the chain: fee rows, then HandlerView, then ENDTIME, then myHandler.
		new CsqRunnable(USERCARMONTHSTANDARDFEE).start();

	}

	// 联网交互
	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		Object object = null;
		switch (operate) {
		case PARKINGFEEBILLLIST:
			// The bill request needs this car's "ly" and "identify_type" from carMaps, so it fails
			// with a CsqException until HandlerView has stored the plate.
			HashMap<String, String> request = carMaps.get(lock_carnum);
			if (request == null) {
				throw new CsqException("还未获取到您的车辆信息，请稍后再试！");
			}
			object = pc.getParkingFeeBillList(lock_carnum, payMonth + "",
					userBiz.getCurrentCommunityId(), carMaps.get(lock_carnum)
							.get("ly"), carMaps.get(lock_carnum).get(
							"identify_type"));
			break;
		case PAY:
			// PayTask.pay blocks until the user finishes in the Alipay flow, so it runs here off
			// the UI thread. objs[0] is the signed order string and objs[1] is the trade number,
			// which is kept on the result for confirmation.
			PayTask alipay = new PayTask(getActivity());
			String result = null;
			result = alipay.pay((String) objs[0], true);
			PayResult PayResult = new PayResult(result);
			PayResult.setNo((String) objs[1]);
			object = PayResult;
			break;
		case CONFIRTPAY:
			confirtPayCom.confirtPay(objs[0].toString());
			break;
		case USERCARMONTHSTANDARDFEE:
			String smallareacode = userBiz.getCurrentCommunityId();
			object = userCarMonthStandardfeeBiz
					.get_user_car_month_standard_fee(smallareacode);
			break;
		case ENDTIME:
			// The community code comes from objs[1], while the plate is read from the lock_carnum
			// field.
			object = vehicleBiz.getEndTime(lock_carnum, objs[1].toString(),
					carMaps.get(lock_carnum).get("carport"), carMaps.get(
							lock_carnum).get("identify_type"));
			break;
		default:
			break;
		}
		return object;
	}

	// 刷新ui
	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		switch (operate) {
		case USERCARMONTHSTANDARDFEE://根据小区id得到续缴信息列表
			if (result && obj != null) {
				UCSFees = (List<UserCarMonthStandardFee>) obj;
				// An empty list leaves the screen unfilled and shows no message.
				if (UCSFees != null && UCSFees.size() > 0) {
					HandlerView();// 进行车辆列表的界面更新
				}
			}
			break;
		case ENDTIME://获取车辆有效期
			if (result && obj != null) {
				endTime = (Date) obj;
				if (endTime != null) {
					myHandler();// 跟新有效期界面

				}
			} else {
				pay.setEnabled(false);// 状态是无法获取
			}
			break;
		case PARKINGFEEBILLLIST:// 获取支付账单后发起支付
			if (result && obj != null) {
				payBill = (PayBill) obj;
				// A bill is turned straight into a PAY step using its signature and its
				// out_trade_no.
				new CsqRunnable(PAY, payBill.getSign(), payBill.getOut_trade_no())
						.start();
			} 
				// The button disabled in onClick is re-enabled here whether or not the bill
				// arrived.
				pay.setEnabled(true);
			
			break;

		case PAY:
			if (result && obj != null) {
				pay.setEnabled(true);
				PayResult payResult = (PayResult) obj;
				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				String strRet = payResult.getResultStatus();
				// "9000" is handled as paid: it applies the PayParking point rule for the
				// community, shows the success dialog and starts CONFIRTPAY with the trade number.
				// "8000" is reported as pending, and any other status as failure.
				if (TextUtils.equals(strRet, "9000")) {
					// 积分规则--支付停车费
					PointRuleCom pointRuleCom = new PointRuleComImpl();
					if (!StringUtil.isNull(userBiz.getCurrentCommunityId())) {
						pointRuleCom.getPointRule("PayParking",
								userBiz.getCurrentCommunityId());
					}

					showDialog();

					CsqToast.show("支付成功", getActivity());
					new CsqRunnable(CONFIRTPAY, payResult.getNo()).start();
				} else if (TextUtils.equals(strRet, "8000")) {
					CsqToast.show("支付结果确认中", getActivity());
				} else {
					CsqToast.show("支付失败", getActivity());
				}
			} else {
				pay.setEnabled(true);
			}
			break;
		case CONFIRTPAY:
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * 根据续缴信息列表建立车辆信息，并初始化当前车辆的缴费界面
	 */
	public void HandlerView() {
		// A later row with the same plate replaces the earlier map, but carNums still gets both
		// entries.
		for (int i = 0; i < UCSFees.size(); i++) {

			HashMap<String, String> carMap = new HashMap<String, String>();
			carMap.put("month_card_standard_fees", UCSFees.get(i)
					.getMonth_card_standard_fees());
			carMap.put("pksmallarea", UCSFees.get(i).getPksmallarea());
			carMap.put("max_month_num", UCSFees.get(i).getMax_month_num());
			carMap.put("ly", UCSFees.get(i).getLy());
			carMap.put("before_date", UCSFees.get(i).getBefore_date());
			carMap.put("now_time", UCSFees.get(i).getNow_time());
			carMap.put("identify_type", UCSFees.get(i).getIdentify_type());
			carMap.put("is_pay", UCSFees.get(i).getIs_pay());// 2为不支持缴费
			carMap.put("smallareacode", UCSFees.get(i).getSmallareacode());
			carMap.put("carport", UCSFees.get(i).getCarport());
			carMap.put("identify_type", UCSFees.get(i).getIdentify_type());

			carMaps.put(UCSFees.get(i).getCar_num(), carMap);
			carNums.add(UCSFees.get(i).getCar_num());
		}
		if (lock_carnum == null || (lock_carnum.isEmpty())) {
			// 未指定车辆时，默认选择第一辆车
			lock_carnum = UCSFees.get(0).getCar_num();
		}
		if (callBackCarNum != null) {
			callBackCarNum.sendCarNum(lock_carnum);
		}
		tv_carnum.setText(lock_carnum);
		// The plate given to the constructor must be among the returned cars, because the
		// carMaps.get result is dereferenced directly.
		howMoney.setText(carMaps.get(lock_carnum).get(
						"month_card_standard_fees") + "元");
		tv_TotalMoney.setText(carMaps.get(lock_carnum).get(
						"month_card_standard_fees") + "元");
		// The end time is requested only when renewal is allowed, so maxMonth stays 0 for a lot
		// that refuses renewal.
		if (carMaps.get(lock_carnum).get("is_pay").equals("2")) {
			pay.setText("停车场不允许续费");
			pay.setEnabled(false);
		} else {
			new CsqRunnable(ENDTIME, lock_carnum, carMaps.get(lock_carnum).get(
					"smallareacode")).start();
		}

	}

	/**
	 * 根据lock_carnum的有效期endTime计算可缴费的最大月份，并更新缴费按钮状态
	 */
	public void myHandler() {
		// 如果到期时间已经小于当前时间
		if (endTime.compareTo(new Date(System.currentTimeMillis())) < 0) {
			pay.setEnabled(false);// 设置不可点击性
			pay.setText("已过期");
		} else {
			// 获取有效期的月数
			final HashMap<String, String> carMap = carMaps.get(lock_carnum);
			// NumberFormatException extends IllegalArgumentException, so non-numeric server
			// strings also land in this catch, alongside missing dates and out-of-window cases.
			try {
				maxMonth = calculateMaxMonth(endTime, carMap.get("now_time"),
						carMap.get("max_month_num"), carMap.get("before_date"));

			} catch (IllegalArgumentException e) {
				CsqToast.show(e.getMessage(), getActivity());
				pay.setEnabled(false);
				pay.setText("缴纳");
				return;
			}

			// A bound of 0 or less means the end date already lies beyond the community's allowed
			// payment window.
			if (maxMonth <= 0) {
				pay.setEnabled(false);
				pay.setText("缴纳");
				MyDialog.showCustom(getActivity(),
						"如有疑问请联系物业管理\n您当前的有效期超过该小区设置的最大月份", "知道了");
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay:
			// The button stays disabled until handleResult gets the bill result, which stops
			// repeated taps from creating several bills.
			pay.setEnabled(false);
			new CsqRunnable(PARKINGFEEBILLLIST).start();
			break;
		case R.id.chooseVehicle:
			if (carNums.size() > 1) {
				chooseVehicle();
			}
			break;
		case R.id.chooseMonth:
			if (maxMonth > 1) {
				chooseMonth(maxMonth);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 月份选择对话框，选择后重新计算总金额。
	 * 
	 * @param maxMonth
	 *            可选择的最大月份
	 */
	public void chooseMonth(int maxMonth) {
		List<String> months = new ArrayList<String>();
		for (int i = 1; i <= maxMonth; i++) {
			months.add(String.valueOf(i));
		}

		MyDialog.show(getActivity(), "请选择", months, new MyDialog.Object2String<String>() {

					@Override
					public String object2String(String t) {
						return t != null ? "缴纳" +t+"个月":t;
					}
				}, new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {

						// Adapter items are the month strings "1".."maxMonth", so parsing one
						// gives the month count. Choosing the current count again changes nothing.
						if (Integer.parseInt(parent.getAdapter()
								.getItem(position).toString()) != payMonth) {
							payMonth = Integer.parseInt(parent.getAdapter()
									.getItem(position).toString());
							howMonth.setText("缴纳" + payMonth + "个月");
							// For example, 3 months at a monthly fee of "150.5" gives 451.5, which
							// is shown as "451.50元".
							TotalMoney = calculate(
									payMonth,
									Float.parseFloat(carMaps.get(
											lock_carnum).get(
											"month_card_standard_fees")));
							DecimalFormat fnum = new DecimalFormat("##0.00");
							String dd = fnum.format(TotalMoney);
							tv_TotalMoney.setText(dd + "元");
						}
					}
				});
	}

	/**
	 * 车辆选择对话框，选择其他车辆后刷新该车辆的费用信息并重新获取有效期。
	 */
	public void chooseVehicle() {

		MyDialog.show(getActivity(), "请选择", carNums, null,
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// A new plate resets the month choice and the bound, notifies the
						// activity, and takes the fee from UCSFees at the same position, since
						// carNums shares its indices.
						if (!parent.getAdapter().getItem(position).toString()
								.equals(lock_carnum)) {
							payMonth = 1;
							maxMonth = 0;
							howMonth.setText("缴纳1个月");
							lock_carnum = carNums.get(position);
							// 通知activity当前车牌号
							if (callBackCarNum != null) {
								callBackCarNum.sendCarNum(lock_carnum);

							}
							tv_carnum.setText(carNums.get(position));
							howMoney.setText(UCSFees.get(position)
											.getMonth_card_standard_fees() + "元");
							tv_TotalMoney.setText(UCSFees.get(position)
											.getMonth_card_standard_fees() + "元");
							MyProgress.show("加载中", getActivity());
							// 判定该停车场是否可以续缴功能
							if (carMaps.get(lock_carnum).get("is_pay").equals(
									"2")) {
								pay.setText("停车场不允许续费");
								pay.setEnabled(false);
								MyProgress.dismiss();
							} else {
								pay.setText("缴纳");
								pay.setEnabled(true);
								// This re-enables the button before the end time arrives;
								// handleResult disables it again if the fetch fails, and myHandler
								// does so if the car has expired or is out of range.
								new CsqRunnable(ENDTIME, lock_carnum, carMaps
										.get(lock_carnum).get("smallareacode"))
										.start();
							}
						}

					}
				});

	}

	/**
	 * 
	 * @param payMonth
	 * @param standardFees
	 * @return 总金额
	 */
	public float calculate(int payMonth, float standardFees) {
		// Multiplies in float, then rounds half up to two decimals.
		BigDecimal bd = new BigDecimal(payMonth * standardFees);
		bd = bd.setScale(2, RoundingMode.HALF_UP);
		return bd.floatValue();
	}

	public void showDialog() {

		// The left button returns to MainActivity; the right opens PersonalCenterItem with three
		// string extras for the parking payment history.
		MyDialog.show(getActivity(), null, Util.getString(R.string.car_sucess),
				"返回首页", "查看历史缴费", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								MainActivity.class);
						startActivity(intent);
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								PersonalCenterItem.class);
						intent.putExtra("PropertyOrParking", "Parking");
						intent.putExtra("whice_view", "OnlinePayment");
						intent.putExtra("what", "0");
						startActivity(intent);
					}
				});

	}

	/**
	 * 计算页面中可显示的最大缴费月份
	 * 
	 * @param endDate
	 *            车辆的缴费截止日期
	 * @param now_time
	 *            系统当前时间（由服务器返回的以秒为单位的时间值，String类型）
	 * @param maxMonth
	 *            当前小区支持的最大缴费月份
	 * @param beforday
	 *            当前小区支持的提前多少天缴费
	 * @return 当前车辆可以缴费的最大月份（小区未设置最大月份时为12），若这个月份<=0，则不允许显示缴费选项
	 * @throws IllegalArgumentException
	 *             当参数为空或不合法时
	 */
	public static int calculateMaxMonth(Date endDate, String now_time,
			String maxMonth, String beforday) {
		// Both the car's end date and the server time are required; without either no bound can be
		// computed.
		if (endDate == null || now_time == null) {
			throw new IllegalArgumentException("未获取到您的有效期，请稍后再试");
		}
		int month = 12;
		// now_time is in seconds since the epoch, so it is scaled to milliseconds.
		Date now_date = new Date(Long.parseLong(now_time) * 1000);
		int max;
		int before;
		if (StringUtil.isNull(maxMonth)) {
			max = 0;
		} else {
			max = Integer.parseInt(maxMonth.trim());
		}

		if (StringUtil.isNull(beforday)) {
			before = 0;
		} else {
			before = Integer.parseInt(beforday.trim());
		}
		Calendar max_c = Calendar.getInstance();
		max_c.setTime(now_date);
		Calendar end_c = Calendar.getInstance();
		end_c.setTime(endDate);

		// With no maximum set, the result is 12. If an advance-day limit exists and now plus that
		// many days is still before the end date, it throws instead.
		if (max <= 0) {
			if (before > 0) {
				//判断提前多少天续费是否支持
				max_c.add(Calendar.DAY_OF_YEAR, before);
				if (max_c.getTimeInMillis() < end_c.getTimeInMillis()) {
					throw new IllegalArgumentException("该小区线上只支持提前"
							+ beforday + "天缴费，如有疑问请联系物业管理处");
				}
			}
		} else {

			// The window ends at now plus max months plus before days. Example: now 10 Jan, max 3,
			// before 5 gives 15 Apr. With an end date of 20 Feb, the month difference is 3-1=2,
			// and the day difference 15-20 is not positive, so the result is 1.
			max_c.add(Calendar.MONTH, max);
			max_c.add(Calendar.DAY_OF_YEAR, before);
			month = 0;
			if (max_c.getTimeInMillis() >= end_c.getTimeInMillis()) {
				int year = max_c.get(Calendar.YEAR) - end_c.get(Calendar.YEAR);
				month = year * 12 + max_c.get(Calendar.MONTH)
						- end_c.get(Calendar.MONTH);

				// Drops a month when the window's day of month does not pass the end date's, so
				// only whole months are counted.
				int day = max_c.get(Calendar.DATE) - end_c.get(Calendar.DATE);
				if (day <= 0) {
					month--;
				}
			}
		}
		return month;
	}

	@Override
	public void onDetach() {
		// 解绑fragment 和 activity
		super.onDetach();
		// Clearing the callback makes later results skip notifying the activity, through the null
		// checks before sendCarNum.
		callBackCarNum = null;
	}
}
