/*
 * Shows one category of the current user's repair and report events, chosen by the "index"
 * argument: 0 for running, 1 for waiting for evaluation, 2 for finished. Each load fetches the
 * event list, sorts it into the three category lists, and returns the one matching the index.
 * Tapping an event opens PersonalCenterItem. In the evaluation tab the event is opened in evaluate
 * mode.
 */
package com.meltavex.view.v4.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.meltavex.adapter.ListAdapter;
import com.meltavex.biz.EventBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.event.Event;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseListFragment;
import com.meltavex.view.lockcar.PersonalCenterItem;

import java.util.ArrayList;
import java.util.List;

public class EventListFragment extends BaseListFragment<Event> {

	private EventBiz eventBiz;

	/**
	 * Category shown by this instance, set from the arguments in onCreate. It defaults to 0
	 * (running).
	 */
	int index = 0;
	
	/**
	 * Raw list from the last fetch. The three lists below are rebuilt from it by event_classified.
	 */
	List<Event> list_event_all;
	List<Event> list_event_running;
	List<Event> list_event_evaluate;
	List<Event> list_event_finish;

	@Override
	protected void setEventOption() {
		setEventOption(PullType.REFRESH, DeleteType.NONE);
	}
	
	@Override
	protected void onListItemClick(Event item) {
		Intent intent = new Intent(context, PersonalCenterItem.class);
		// Only the evaluation tab passes "eva" = true, which marks the event for evaluation.
		if(index == 1){
			intent.putExtra("eva", true);
			intent.putExtra("title", "评价工单");
		}else{
			intent.putExtra("title", "报事报修详情");
		}
		intent.putExtra("what", "14");
		intent.putExtra("event", item);
		startActivity(intent);	
	}
	
	
	
	@Override
	protected int getPage() {
		// Starting page handed to the base class. getDataList does not use its page argument.
		return 1;
	}
	
	@Override
	protected List<Event> getDataListFromCache(String userId, String cid) {
		List<Event> data = null;
		// Returns the lists from the last load. An index outside 0 to 2 falls back to the running
		// list.
		if(index == 0){
			data = list_event_running;
		}else if(index == 1){
			data = list_event_evaluate;
		}else if(index == 2){
			data = list_event_finish;
		}else{
			data = list_event_running;
		}
		return data;
	}
	
	@Override
	protected List<Event> getDataList(String userId, String cid, int page,
			int pageSize) throws CsqException {
		
		// Fetches the current user's events for the current community with fixed arguments "", 0
		// and 30, whatever page was asked for.
		list_event_all = eventBiz.getEventList(usBiz.getCurrentUser()
				.getPhone(), usBiz.getCurrentCommunityCode(),
				EventBiz.TYPE_EVENT, "", 0, 30);
		
		event_classified();
		
		
		List<Event> data = null;
		// Unlike the cache path, an index outside 0 to 2 returns null here.
		if(index == 0){
			data = list_event_running;
		}else if(index == 1){
			data = list_event_evaluate;
		}else if(index == 2){
			data = list_event_finish;
		}
		
		
		return data;
	}

	@Override
	protected BaseAdapter getListAdapter(List<Event> data) {
		return new ListAdapter(context, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		if( b != null ){
			index = b.getInt("index");
		}
		eventBiz = (EventBiz) CsqManger.getInstance().get(
				CsqManger.Type.EVENTBIZ);
	}
	
	
	/**
	 * Creates new lists on every call, so a refresh never carries over old entries. Null events
	 * are skipped.
	 */
	public void event_classified(){
		list_event_running = new ArrayList<Event>();
		list_event_evaluate = new ArrayList<Event>();
		list_event_finish = new ArrayList<Event>();
		for(int i = 0;i < list_event_all.size();i++){
			Event event = list_event_all.get(i);
			if(event != null){
				// Status 0 or 1 counts as running. Any other status is evaluated or finished. For
				// example, status 2 with empty content and score 0 goes to evaluate, while status
				// 2 with score 4 goes to finished.
				if(event.getStatus() == 0 || event.getStatus() == 1){
					list_event_running.add(event);
				}else if(StringUtil.isNull(event.getEvaContent()) && event.getEvaScore() <= 0){
					// not yet evaluated: no comment and no score
					list_event_evaluate.add(event);
				}else{ 
					list_event_finish.add(event);
				}
			}			
		}	
	}
}
