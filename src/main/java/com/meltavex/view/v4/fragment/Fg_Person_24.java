/*
 * Shows one pending account-access request and approves it with a chosen identity and an
 * authorization flag. The request comes from the hosting activity's intent, and the view is built
 * from it. Tapping the identity row opens a picker that changes the selected index. Tapping the
 * approve button runs the approval call in the background, and handleResult then broadcasts the
 * approved id and closes the activity.
 */
package com.meltavex.view.v4.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.adapter.CheckAdapter;
import com.meltavex.biz.AccountBiz;
import com.meltavex.biz.UserBiz;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.apply.AccountAccessApply;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 账号审批通过
 */
public class Fg_Person_24 extends BaseThreadFragment implements View.OnClickListener {
    View view;
    TextView to_through;
    TextView identity;
    AccountBiz biz;
    UserBiz userBiz;
    AccountAccessApply apply;

    ListView lv;
    ArrayList<String> list;
    CheckAdapter checkAdapter;
    CheckBox cb;

    RelativeLayout change_identity;
    /**
     * Authorization flag sent with the approval as a string: the checkbox listener sets 1 when
     * checked and 2 when unchecked, and it starts at 2.
     */
    private int key_accredit = 2;
    /**
     * Display labels, paired by index with the codes in identitys: label 0 is sent as "folk" and
     * label 1 as "tenant".
     */
    static String[] mIdentity = {"家人", "租户"};
    private int mIndex = 0;
    String mSubmitIdentity;
    String[] identitys = {"folk", "tenant"};

    Activity activity = null;

    /**
     * Needs the view inflated first, because every findViewById here reads from it.
     */
    public void init() {
        apply = (AccountAccessApply) getActivity().getIntent().getSerializableExtra("data");
        // Only an exact match with the first label selects index 0. Any other identity, null
        // included, selects 1; for example "租户" gives mIndex 1, which sends "tenant".
        if (mIdentity[0].equals(apply.getIdentity())) {
            mIndex = 0;
        } else {
            mIndex = 1;
        }
        userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
        to_through = (TextView) view.findViewById(R.id.to_through);
        identity = (TextView) view.findViewById(R.id.identityTextView);
        identity.setText(apply.getIdentity());
        change_identity = (RelativeLayout) view.findViewById(R.id.rl_change_identity);
        to_through.setOnClickListener(this);
        change_identity.setOnClickListener(this);
        list = new ArrayList<String>();
        cb = (CheckBox) view.findViewById(R.id.cb);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    key_accredit = 1;
                } else {
                    key_accredit = 2;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_identity:
                showIdentitytSelect();
                break;
            case R.id.to_through:
                // The button stays disabled while the request runs, so repeat taps can't start a
                // second approval. handleResult re-enables it.
                to_through.setEnabled(false);
                MyProgress.show("正在处理中", activity);
                new CsqRunnable().start();
                break;

            default:
                break;
        }
    }

    private void showIdentitytSelect() {
        MyDialog.show(activity, "请选择", Arrays.asList(mIdentity), null, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                identity.setText(mIdentity[position]);
                mIndex = position;
            }
        });
    }

    private void dataChanged() {
        checkAdapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(int operate, Object... objs) throws CsqException {
        // Sends the request id, the fixed "account"/"pass" pair, the identity code for mIndex and
        // the flag. With the second label picked and the box checked, that is "tenant" and "1".
        biz.getAccountOrHouseManager(apply.getId(), "account", "pass", identitys[mIndex], key_accredit + "");
        return null;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        MyProgress.dismiss();
        if (result) {
            PointRuleCom ruleCom = new PointRuleComImpl();
            // The "BindHouse" point rule is requested only when a current community id is present.
            if (!StringUtil.isNull(userBiz.getCurrentCommunityId())) {
                ruleCom.getPointRule("BindHouse", userBiz.getCurrentCommunityId());
            }
            // Broadcasts locally with the approved request's id, so that any registered receiver
            // can react to this approval.
            Intent intent = new Intent("com.lg.actionACTION_PASS_ACCOUNT");
            intent.putExtra("id", apply.getId());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

            if (activity != null) {
                activity.finish();
            }
        }
        // Runs on both success and failure, so a failed approval can be retried.
        to_through.setEnabled(true);

        return false;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity and biz are set before init so that clicks and the background call can use
        // them.
        activity = getActivity();
        biz = (AccountBiz) CsqManger.getInstance().get(CsqManger.Type.ACCOUNTBIZ);
        view = inflater.inflate(R.layout.account_approval_change, null);
        init();
        return view;
    }

}
