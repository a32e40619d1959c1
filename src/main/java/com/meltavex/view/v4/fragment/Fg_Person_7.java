/*
 * Shows a two-tab points screen in which two text views act as tabs and swap the child fragment in
 * fl_point between a point list and a point-rule list. The flags one and two record which tab may
 * be switched to, so tapping the tab already shown does nothing. init marks the first tab and
 * loads the list fragment. The background-task hooks inherited from BaseThreadFragment do no work
 * here.
 */
package com.meltavex.view.v4.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.exception.CsqException;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseThreadFragment;

import java.util.ArrayList;
import java.util.List;

public class Fg_Person_7 extends BaseThreadFragment implements View.OnClickListener {
    View view;
    List<TextView> tvs;
    TextView tv_point;
    TextView tv_getpoint;
    TextView tv_action;
    RelativeLayout rl_title;
    /**
     * one is true while the rules tab shows, so my_apply can switch back. two is true while the
     * list tab shows. The starting values match the first tab that init loads.
     */
    boolean one = false;
    boolean two = true;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_person_7, null);
        init();
        return view;
    }

    public void init() {
        tvs = new ArrayList<TextView>();
        tv_point = (TextView) view.findViewById(R.id.my_apply);
        tv_getpoint = (TextView) view.findViewById(R.id.my_approve);
        tv_action = (TextView) view.findViewById(R.id.tv_action);
        rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        tv_point.setOnClickListener(this);
        tv_getpoint.setOnClickListener(this);

        tvs.add(tv_point);
        tvs.add(tv_getpoint);
        changeColor(0);

        // A committed FragmentTransaction cannot be committed again, so every switch begins a new
        // one and stores it in ft.
        ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_point, new PointListFragment()).commit();
    }

    FragmentTransaction ft;

    /**
     * Does no background work. It returns null, and handleResult returns false.
     */
    @Override
    protected Object doInBackground(int operate, Object... objs)
            throws CsqException {
        return null;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_apply:
                // Acts only when the rules tab is showing. It restores the header views that the
                // other branch hides and replaces the fragment.
                if (one) {
                    one = false;
                    two = true;
                    changeColor(0);
                    tv_action.setVisibility(View.VISIBLE);
                    rl_title.setVisibility(View.VISIBLE);
                    ft = getChildFragmentManager().beginTransaction();
                    ft.replace(R.id.fl_point, new PointListFragment())
                            .commit();
                }
                break;

            case R.id.my_approve:
                if (two) {
                    two = false;
                    one = true;
                    changeColor(1);
                    // The rules tab hides tv_action and the title bar. The my_apply branch shows
                    // them again.
                    tv_action.setVisibility(View.GONE);
                    rl_title.setVisibility(View.GONE);
                    ft = getChildFragmentManager().beginTransaction();
                    ft.replace(R.id.fl_point, new PointRuleListFragment())
                            .commit();
                }
                break;

            default:
                break;
        }
    }

    /**
     * postion is an index into tvs, where 0 is my_apply and 1 is my_approve. For example,
     * changeColor(1) leaves tv_point red and unselected and makes tv_getpoint white and selected.
     * An index outside 0 to 1 leaves both red and unselected.
     */
    public void changeColor(int postion) {
        for (int i = 0; i < tvs.size(); i++) {
            if (postion == i) {
                tvs.get(i).setTextColor(Color.WHITE);
                tvs.get(i).setSelected(true);
            } else {
                tvs.get(i).setTextColor(Color.RED);
                tvs.get(i).setSelected(false);
            }
        }
    }

}
