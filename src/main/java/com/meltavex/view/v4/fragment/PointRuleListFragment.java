/*
 * Loads the point rule for the current community on a background thread and lists its
 * rules_introduce entries. init shows a progress dialog and starts operation 1. doInBackground
 * fetches the rule, and on success handleResult stores it in PR and calls changeView to fill the
 * list.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meltavex.adapter.PointAdapter;
import com.meltavex.biz.UserBiz;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.point.GoodsRule;
import com.meltavex.model.point.PointRule;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyProgress;

import java.util.List;

/**
 * 金币使用规则列表
 */
public class PointRuleListFragment extends BaseThreadFragment{
	View view;
	ListView list;
	PointRuleCom PC;
	PointRule PR;
	UserBiz userBiz;
	List<GoodsRule> rules_introduce;
	
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pointrulelist, null);
		init();
		return view;
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		switch (operate) {
		case 1:
			// Rules are requested by the current community id, not by the user.
			return PC.getPointRule(userBiz.getCurrentCommunityId());
		}
		return null;
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		if(result)
		{
			switch (operate) {
			case 1:
				PR = (PointRule) obj;
				changeView();
			}
		}
		return false;
		
	}

	public void init(){
		PC = new  PointRuleComImpl();
		userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		list = (ListView) view.findViewById(R.id.list);
		//网络请求
		MyProgress.show("请求处理中", getActivity());
		// The request starts only after the list view has been found, so changeView has a view to
		// fill.
		new CsqRunnable(1).start();
	}

	public void changeView()
	{
		rules_introduce = PR.getRules_introduce();
		// A rule without this list leaves the ListView's current adapter in place.
		if(rules_introduce != null)
			list.setAdapter(new PointAdapter(rules_introduce, getActivity()));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
