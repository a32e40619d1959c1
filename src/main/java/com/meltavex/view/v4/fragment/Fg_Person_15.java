/*
 * Shows a job list in a ListView; initView inflates the layout and then calls init(), which needs
 * the inflated view to find the list.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meltavex.adapter.JobAdapter;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseFragment;

public class Fg_Person_15 extends BaseFragment implements View.OnClickListener {

    View view;
    ListView lv;

    public void init() {
        lv = (ListView) view.findViewById(R.id.lv);
        // The adapter gets a null event, unlike Fg_Person_14, which passes its fetched one.
        lv.setAdapter(new JobAdapter(getActivity(), null));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_person_15, null);
        init();
        return view;
    }
}
