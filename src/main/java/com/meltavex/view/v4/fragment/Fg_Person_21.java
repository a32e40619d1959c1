/*
 * Shows a property-fee bill for one of the user's houses and pays it through Alipay. init wires
 * the views and starts background operation 1 for the current house. Each numbered operation runs
 * in doInBackground, and its result arrives in handleResult under the same number. Operation 1
 * loads the bill into PFB, which changeView renders and whose status decides whether the pay
 * button is enabled. Tapping pay runs operation 2 to create a payment order, whose sign string
 * feeds operation 3, the Alipay call; a 9000 result there starts operation 4 to confirm the order.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.meltavex.adapter.OwingAdapter;
import com.meltavex.biz.UserBiz;
import com.meltavex.communcation.ConfirtPayComImpl;
import com.meltavex.communcation.PayBillComImpl;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.communcation.PropertyFeeBillComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.model.bill.ConfirtPayCom;
import com.meltavex.model.bill.Owing;
import com.meltavex.model.bill.PayBill;
import com.meltavex.model.bill.PayBillCom;
import com.meltavex.model.bill.PropertyFeeBill;
import com.meltavex.model.bill.PropertyFeeBillCom;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.model.space.UserSpace;
import com.meltavex.owner.R;
import com.meltavex.owner.pay.PayResult;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.view.HomeFragment;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;

import java.util.ArrayList;
import java.util.List;

public class Fg_Person_21 extends BaseThreadFragment implements
        View.OnClickListener  {
    View view;
    ConfirtPayCom confirtPayCom;
    PayBillCom pbc;
    UserBiz userBiz;
    PropertyFeeBillCom pc = new PropertyFeeBillComImpl();
    TextView month, whice_house,
            total_bill, pay;
    private TextView pay_contact_phone;
    TextView noDateInfoTextView;
    ScrollView scrollView;
    LinearLayout ll_space;
    /**
     * Houses of the current user; positions in this list are the indexes passed to operation 1.
     */
    List<UserSpace> data;
    ListView list_owing, list_late_owing;
    List<Owing> fee_info, late_fee_info;
    String house_id;
    /**
     * Index into data of the space whose bill was last requested, set by operation 1 on the
     * background thread.
     */
    int place;
    int lastposition;
    boolean isfirst = true, isfirst_log = true;

    PayBill payBill;
    /**
     * Bill from the latest successful operation 1, read by operation 2 and by the status check in
     * handleResult case 2.
     */
    PropertyFeeBill PFB;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.onlinepayment_1, null);
        init();
        return view;
    }

    @Override
    protected Object doInBackground(int operate, Object... objs)
            throws CsqException {
        switch (operate) {
            case 1:
                // objs[1] is an int index from getDefaultSpace or the dialog position, read back
                // through toString, so position 2 becomes "2" and then place 2; that house's small
                // area and the house id in objs[0] key the bill query.
                place = Integer.parseInt(objs[1].toString());
                return pc.getPropertyFeeBill(objs[0].toString(),
                        data.get(place).getPksmallarea());
            case 2:
                // Without a loaded bill no pay order is requested and the method returns null.
                if (PFB != null) {
                    return pbc.getPayBill(house_id, PFB.getFee_id());
                } else {
                    CsqToast.show("账单生成失败", getActivity());
                }
                break;
            case 3:
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay((String) objs[0], true);
                // The order number from objs[1] is attached to the parsed result so handleResult
                // can pass it on to operation 4.
                PayResult REsult = new PayResult(result);
                REsult.setNo((String) objs[1]);
                return REsult;
            case 4:
                // The confirmation call's outcome is not kept; this case ends at the return null
                // below.
                confirtPayCom.confirtPay((String) objs[0]);
        }
        return null;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        switch (operate) {
            case 1:// 获取账单
                if (result && obj != null) {
                    // The button is enabled first, then the status chain below disables it for
                    // statuses 1, 3 and 5; any other status leaves it payable.
                    pay.setEnabled(true);
                    PFB = (PropertyFeeBill) obj;
                    changeView();
                    // 根据账单状态去界定是否可支付
                    if ("1".equals(PFB.getStatus())) {
                        // 1 已缴纳 3 待确定 5 已托收
                        pay.setEnabled(false);
                        if ("2".equals(PFB.getPay_user_type())) {// 业主线下缴纳
                            pay.setText("已线下缴费");
                        } else {// 线上缴纳
                            pay.setText("已支付");
                        }
                    } else if ("3".equals(PFB.getStatus())) {
                        pay.setEnabled(false);
                        pay.setText("待确定");
                    } else if ("5".equals(PFB.getStatus())) {
                        pay.setEnabled(false);
                        pay.setText("已托收");
                    } else {
                        pay.setEnabled(true);
                        pay.setText("缴纳");
                    }
                } else {
                    // A failed or empty fetch hides the bill area and shows the no-data text
                    // instead.
                    scrollView.setVisibility(View.GONE);
                    noDateInfoTextView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:// 生成缴费单
                // The order goes to Alipay only while the bill's status is 2; whatever happens,
                // the button is reset below, since onClick disabled it before operation 2.
                if (result && obj != null && PFB.getStatus().equals("2")) {
                    payBill = (PayBill) obj;
                    if (payBill != null) {
                        // The sign string is the payment request for operation 3, and out_trade_no
                        // travels with it so it can be confirmed later.
                        new CsqRunnable(3, payBill.getSign(),
                                payBill.getOut_trade_no()).start();
                    }
                }
                pay.setEnabled(true);
                pay.setText("缴纳");
                break;
            case 3:// 缴费
                if (result && obj != null) {
                    PayResult REsult = (PayResult) obj;
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = REsult.getResultStatus();
                    // 9000 is treated as success and 8000 as still being confirmed; any other
                    // status code counts as failure.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        PointRuleCom ruleCom = new PointRuleComImpl();
                        // The point-rule request for paying property fees is made only when a
                        // current community id is set.
                        if (!StringUtil.isNull(userBiz.getCurrentCommunityId())) {
                            ruleCom.getPointRule("PayProperty",
                                    userBiz.getCurrentCommunityId());
                        }
                        CsqToast.show("支付成功", getActivity());
                        pay.setEnabled(false);
                        pay.setText("已支付");
                        // Operation 4 confirms the order using the number attached in operation 3.
                        new CsqRunnable(4, REsult.getNo()).start();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        CsqToast.show("支付结果确认中", getActivity());
                    } else {
                        CsqToast.show("支付失败", getActivity());
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_space:
                // The house picker opens only when there is more than one space; with one or none
                // the tap does nothing.
                if (data.size() > 1) {
                    showDialog();
                }
                break;
            case R.id.pay:
                // The button stays disabled until handleResult case 2 resets it, so repeated taps
                // cannot start another order first.
                pay.setEnabled(false);
                new CsqRunnable(2).start();
                break;
        }

    }

    public void init() {
        pbc = new PayBillComImpl();
        userBiz = new UserBiz();
        data = new ArrayList<UserSpace>();
        confirtPayCom = new ConfirtPayComImpl();
        month = (TextView) view.findViewById(R.id.month);
        noDateInfoTextView = (TextView) view
                .findViewById(R.id.noDateInfoTextView);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        ll_space = (LinearLayout) view.findViewById(R.id.ll_space);
        list_owing = (ListView) view.findViewById(R.id.list_owing);
        list_late_owing = (ListView) view.findViewById(R.id.list_late_owing);
        whice_house = (TextView) view.findViewById(R.id.whice_house);
        total_bill = (TextView) view.findViewById(R.id.total_bill);
        pay = (TextView) view.findViewById(R.id.pay);
        pay.setOnClickListener(this);
        ll_space.setOnClickListener(this);
        // This replaces the empty list created above with the user's own house list, which
        // getDefaultSpace still checks for null.
        data = userBiz.getCurrentUser().getHouse_data();
        house_id = userBiz.getCurrentSpace().getHouse_id();
        pay_contact_phone = (TextView) view
                .findViewById(R.id.pay_contact_phone);
        // The service phone from HomeFragment.info is appended to the label's existing text, with
        // a fixed number used when the info or its phone is missing.
        pay_contact_phone
                .append((HomeFragment.info != null && HomeFragment.info
                        .getCenter_phone() != null) ? HomeFragment.info
                        .getCenter_phone() : "400-000-0000");
        MyProgress.show("账单生成中", getActivity());
        whice_house.setText(userBiz.getCurrentSpace().getUserSpaceName());
        // The first fetch uses the current space's house id and the index found by
        // getDefaultSpace.
        new CsqRunnable(1, house_id, getDefaultSpace()).start();
    }

    /**
     * With a single-entry list this returns 0 without comparing; otherwise it returns the index of
     * the house matching house_id, so with three houses where the second matches it returns 1. A
     * missing id or list, no match, or any exception gives 0.
     */
    private int getDefaultSpace() {
        try {
            if (house_id != null && data != null) {
                if (data.size() == 1) {
                    return 0;
                }
                for (int i = 0; i < data.size(); i++) {
                    if (house_id.equals(data.get(i).getHouse_id())) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {

        }
        return 0;
    }

    public void changeView() {
        if (PFB != null) {
            scrollView.setVisibility(View.VISIBLE);
            noDateInfoTextView.setVisibility(View.GONE);
            String timeStr = PFB.getYears_month();
            if (!StringUtil.isNull(timeStr)) {
                timeStr = timeStr.trim();
                // Only a six-character year-month is reformatted, so 202403 becomes 2024年03月;
                // other non-empty values are shown trimmed as they are.
                if (timeStr.length() == 6) {
                    timeStr = timeStr.substring(0, 4) + "年"
                            + timeStr.substring(4, 6) + "月";
                }
            }
            month.setText(timeStr);
            // The total is fee_sum followed by the yuan unit. Current fees and overdue fees
            // (default_fee) each get their own list and adapter.
            total_bill.setText(PFB.getFee_sum() + "元");
            fee_info = PFB.getFee_info();
            late_fee_info = PFB.getDefault_fee();
            list_late_owing.setAdapter(new OwingAdapter(late_fee_info,
                    getActivity()));
            list_owing
                    .setAdapter(new OwingAdapter(fee_info, getActivity()));
        }
    }

    public void showDialog() {
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                // Picking the same house again is ignored only once isfirst_log is false.
                // Otherwise the choice updates house_id and the title, then refetches the bill
                // with the picked position as the index into data.
                if (!isfirst_log && lastposition == position) {
                    return;
                }
                lastposition = position;
                house_id = data.get(position).getHouse_id();
                whice_house.setText(data.get(position).getUserSpaceName());
                new BaseThreadFragment.CsqRunnable(1, house_id,
                        position).start();
            }
        };
        // Each item is labelled with its space's name through object2String.
        MyDialog.show(getActivity(), "请选择", data,
                new MyDialog.Object2String<UserSpace>() {
                    @Override
                    public String object2String(UserSpace US) {
                        return US.getUserSpaceName();
                    }
                }, listener);
    }

    /**
     * Returns the current space's building name, or an empty string when there is no current
     * space.
     */
    public String BuildName() {
        return userBiz.getCurrentSpace() == null ? "" : userBiz
                .getCurrentSpace().getBudding_name();
    }

}
