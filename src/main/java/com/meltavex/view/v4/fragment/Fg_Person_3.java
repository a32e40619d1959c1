/*
 * Account-approval screen with three tabs, each backed by a fresh AccountListFragment. The
 * starting tab comes from the intent's "tag" extra. For users that isOwnerJudegeByAllSpace
 * rejects, the tab bar is hidden and tab 0 is forced. Both the first load and each tap go through
 * changeColor, which highlights the chosen tab and swaps in a list fragment for it.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavex.biz.AccountBiz;
import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseThreadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 账号审批类表
 * 
 */
@SuppressLint("InflateParams")
public class Fg_Person_3 extends BaseThreadFragment implements View.OnClickListener {
    public static int GO_TO_APPROVAL = 0x0101;

    static final int REFUSE_OPERATE = 4;

    static final int UNDO_OPERATE = 5;
    View view;
    TextView title1, title2, title3;
    AccountBiz accountBiz;
    /**
     * The currently shown tab index. It starts at -1 so that the first changeColor call always
     * loads a list.
     */
    private int tag = -1;
    List<TextView> tvs;
    UserBiz userBiz;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_person_3, null);
        init();
        return view;
    }

    public void init() {

        // Defaults to tab 0 when the extra is absent.
        int index = getActivity().getIntent().getIntExtra("tag", 0);
        userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);

        accountBiz = (AccountBiz) CsqManger.getInstance().get(CsqManger.Type.ACCOUNTBIZ);
        tvs = new ArrayList<TextView>();
        title1 = (TextView) view.findViewById(R.id.TV_sq);
        title2 = (TextView) view.findViewById(R.id.TV_sp);
        title3 = (TextView) view.findViewById(R.id.TV_qxsh);
        title1.setOnClickListener(this);
        title2.setOnClickListener(this);
        title3.setOnClickListener(this);
        tvs.add(title1);
        tvs.add(title2);
        tvs.add(title3);

        if (!userBiz.isOwnerJudegeByAllSpace()) { // 非业主共住者，拒绝隐藏
            view.findViewById(R.id.llAccountType).setVisibility(View.GONE);
            index = 0;
        } else {
            view.findViewById(R.id.llAccountType).setVisibility(View.VISIBLE);
        }

        // Performs the initial list load, since changeColor is the only place the list fragment is
        // created.
        changeColor(index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.TV_sq:
                changeColor(0);
                break;
            case R.id.TV_sp:
                changeColor(1);
                break;
            case R.id.TV_qxsh:
                changeColor(2);
                break;
            default:
                break;
        }

    }

    /**
     * Does nothing when the index is already shown, so tapping the active tab doesn't rebuild its
     * list. Otherwise it paints the chosen title white and selected, and the others gray and
     * unselected.
     */
    public void changeColor(int index) {
        if (tag == index) {
            return;
        }
        tag = index;
        for (int i = 0; i < tvs.size(); i++) {
            if (index == i) {
                tvs.get(i).setTextColor(Color.WHITE);
                tvs.get(i).setSelected(true);
            } else {
                tvs.get(i).setTextColor(Color.GRAY);

                tvs.get(i).setSelected(false);
            }
        }
        // A new fragment is created on each switch, carrying the tab index as its "tag" argument,
        // and placed into the lv_apply container.
        AccountListFragment fragment = new AccountListFragment();
        Bundle b = new Bundle();
        b.putInt("tag", index);
        fragment.setArguments(b);
        show(fragment, R.id.lv_apply, R.id.lv_apply);
    }

    @Override
    protected Object doInBackground(int operate, Object... objs) throws CsqException {
        return null;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        return false;
    }

}
