/*
 * Move-house application screen with two tabs, "my applications" and "my approvals", each backed
 * by a MoveApplyFragment. The starting tab is read from the intent and clamped, and it is forced
 * to 0 with the tab bar hidden for users that isOwnerJudegeByAllSpace rejects. changeColor
 * highlights the tab and swaps in the matching list.
 */
package com.meltavex.view.v4.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.biz.MoveApplyBiz;
import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.apply.MoveApply;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Fg_Person_4 extends BaseFragment implements View.OnClickListener {

    View view;
    ListView lv_movehouse;
    TextView my_apply, my_approve;
    MoveApplyBiz biz;
    List<MoveApply> list_moveApply;
    UserBiz uBiz;
    List<TextView> tvs;

    private int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are fetched in onCreate, which runs before initView, so initIndex can already
        // query uBiz.
        biz = (MoveApplyBiz) CsqManger.getInstance().get(CsqManger.Type.MOVEAPPLYBIZ);
        uBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fg_person_4, null);
        initIndex();
        init();
        return view;
    }

    /**
     * Any "tag" outside 0..1 falls back to 0. For example, 5 becomes 0.
     */
    private void initIndex() {
        index = getActivity().getIntent().getIntExtra("tag", 0);
        if (index > 1 || index < 0) {
            index = 0;
        }
        // 非业主共住者，拒绝此筛选按钮
        if (!uBiz.isOwnerJudegeByAllSpace()) {
            index = 0;
            view.findViewById(R.id.ll_btn).setVisibility(View.GONE);
        }
    }

    public void init() {

        tvs = new ArrayList<TextView>();
        my_apply = (TextView) view.findViewById(R.id.my_apply2);
        my_approve = (TextView) view.findViewById(R.id.my_approve2);
        my_apply.setOnClickListener(this);
        my_approve.setOnClickListener(this);
        tvs.add(my_apply);
        tvs.add(my_approve);
        // index already holds the target tab, so it is reset to -1 first. Without this,
        // changeColor's equality guard would return early and no list would load.
        int ind = index;
        index = -1;
        changeColor(ind);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_apply2:
                changeColor(0);
                break;
            case R.id.my_approve2:
                changeColor(1);
                break;
        }
    }

    public void changeColor(int in) {
        if (in == index) {
            return;
        }

        index = in;
        for (int i = 0; i < tvs.size(); i++) {
            if (index == i) {
                tvs.get(i).setSelected(true);
                tvs.get(i).setTextColor(Color.WHITE);
            } else {
                tvs.get(i).setTextColor(Color.GRAY);
                tvs.get(i).setSelected(false);
            }
        }
        // The list fragment reads the tab under the key "index", where 0 means applications and 1
        // means approvals.
        Bundle b = new Bundle();
        b.putInt("index", in);
        MoveApplyFragment fragment = new MoveApplyFragment();
        fragment.setArguments(b);
        show(fragment, R.id.lv_movehose2, R.id.lv_movehose2);
    }

}
