/*
 * Loads the point rule for the current community on a background thread and lists its
 * exchange_introduce entries. init shows a progress dialog and starts operation 1. doInBackground
 * fetches the rule, and handleResult stores it in PR and rebuilds the list adapter, but only on
 * success.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meltavex.adapter.PointAdapter_x;
import com.meltavex.biz.UserBiz;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.point.ActionRule;
import com.meltavex.model.point.PointRule;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyProgress;

import java.util.List;

/**
 * 金币获取规则列表
 */
public class PointListFragment extends BaseThreadFragment{
	View view;
	ListView list;
	PointRuleCom PC;
	PointRule PR;
	UserBiz userBiz;
	List<ActionRule> exchange_introduce;
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pointlist, null);
		init();
		return view;
	}
	
	public void init(){
		PC = new  PointRuleComImpl();
		userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		list = (ListView) view.findViewById(R.id.list);
		//网络请求
		MyProgress.show("请求处理中", getActivity());
		new CsqRunnable(1).start();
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

	public void changeView()
	{
		// When PR is null, exchange_introduce keeps its previous value, which is null before the
		// first success, and the adapter is still replaced.
		if (PR != null)
			exchange_introduce = PR.getExchange_introduce();
		list.setAdapter(new PointAdapter_x(getActivity(), exchange_introduce));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
}
