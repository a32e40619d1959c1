/*
 * Hosts three tabs (running, to evaluate, finished) above an area that shows the event list. Each
 * tab switch highlights the chosen tab and shows a new EventListFragment for that tab's index in
 * R.id.lv_list. The list fragment does its own loading. The Biz objects, the event lists and the
 * classification here belong to this fragment's own background path.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavex.biz.EventBiz;
import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.event.Event;
import com.meltavex.owner.R;
import com.meltavex.view.base.BaseThreadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 报事报修记录列表
 *
 */
@SuppressLint("InflateParams")
public class EventRecoderListFragment extends BaseThreadFragment implements
		View.OnClickListener {

	EventBiz eventBiz;
	UserBiz userBiz;

	List<Event> list_event_all;
	List<Event> list_event_running;
	List<Event> list_event_evaluate;
	List<Event> list_event_finish;
	
	/**
	 * Tabs in index order 0, 1, 2, matching the index values EventListFragment reads.
	 */
	List<TextView> tvs;

	View view;

	TextView tv_running;
	TextView tv_evaluate;
	TextView tv_finish;

	/**
	 * Index of the highlighted tab, so that a tap on the tab already shown does nothing.
	 */
	private int currentIndex;

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 获取Biz对象
		eventBiz = (EventBiz) CsqManger.getInstance().get(
				CsqManger.Type.EVENTBIZ);
		userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);

		// initView() below must run after this inflate, because it looks up the tabs in this view.
		view = inflater.inflate(R.layout.fg_person_1, null);
		initView();
		return view;
	}

	public void initView() {
		tvs = new ArrayList<TextView>();
		
		list_event_running = new ArrayList<Event>();
		list_event_evaluate = new ArrayList<Event>();
		list_event_finish = new ArrayList<Event>();

		tv_running = (TextView) view.findViewById(R.id.tv_running);
		tv_evaluate = (TextView) view.findViewById(R.id.tv_evaluate);
		tv_finish = (TextView) view.findViewById(R.id.tv_finish);

		tv_running.setOnClickListener(this);
		tv_evaluate.setOnClickListener(this);
		tv_finish.setOnClickListener(this);

		tvs.add(tv_running);
		tvs.add(tv_evaluate);
		tvs.add(tv_finish);

		// Starts at -1 so the changeColor(0) call below is not skipped, which shows the running
		// tab first.
		currentIndex = -1;
		changeColor(0);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_running:
			changeColor(0);
			break;
		case R.id.tv_evaluate:
			changeColor(1);
			break;
		case R.id.tv_finish:
			changeColor(2);
			break;
		default:
			break;
		}

	}

	/**
	 * Selected tab gets white text and the selected state, the others gray. The list fragment is
	 * only replaced when the index actually changes.
	 */
	public void changeColor(int index) {
		if (currentIndex != index) {
			currentIndex = index;
			for (int i = 0; i < tvs.size(); i++) {
				if (index == i) {
					tvs.get(i).setTextColor(Color.WHITE);
					tvs.get(i).setSelected(true);
				} else {
					tvs.get(i).setTextColor(Color.GRAY);
					tvs.get(i).setSelected(false);
				}
			}

			Bundle b = new Bundle();
			b.putInt("index", index);

			// A new fragment is made on every switch, so each tab reloads its events from the
			// server.
			EventListFragment lf = new EventListFragment();
			lf.setArguments(b);
			show(lf, R.id.lv_list, R.id.lv_list);
		}
	}

	public void initEvent() {
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		List<Event> eventList = null;
		switch (operate) {
		// Operation 1 fetches the same event list EventListFragment uses and returns it unsorted
		// as the result.
		case 1:
			eventList = eventBiz.getEventList(userBiz.getCurrentUser()
					.getPhone(), userBiz.getCurrentCommunityCode(),
					EventBiz.TYPE_EVENT, "", 0, 30);
			break;
		default:
			break;
		}
		return eventList;
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		// Ignores every result and returns false.
		return false;
	}

	/**
	 * Appends to the lists made once in initView and does not clear them, so each call adds to
	 * what is already there. Evaluated and finished are told apart only by whether the evaluation
	 * content is null.
	 */
	public void event_classified() {
		for (int i = 0; i < list_event_all.size(); i++) {
			if (list_event_all.get(i).getStatus() == 0
					|| list_event_all.get(i).getStatus() == 1) {
				list_event_running.add(list_event_all.get(i));
			} else if (list_event_all.get(i).getEvaContent() == null) {
				list_event_evaluate.add(list_event_all.get(i));
			} else {
				list_event_finish.add(list_event_all.get(i));
			}
		}
	}
}
