/*
 * Defines the work-order endpoint URLs and the event calls: fetching lists and single events from
 * the server, the matching cache reads and writes keyed by user and community, submitting an
 * event, and posting an evaluation.
 */
package com.meltavex.model.event;

import com.meltavex.exception.CsqException;
import com.meltavex.model.comments.EvaluateComments;

import java.util.List;

public interface EventCom {
	final static String GD_URL = "http://203.0.113.42:8010";
	/**
	 * Every endpoint constant below appends a method name to this base, so a change here moves all
	 * of them, ButlerCom.GET_LIST included.
	 */
	final static String GD_BASE_URL = GD_URL +"/api/CR0001/";
	final static String GET_CR0001 = GD_BASE_URL + "GetCR0001";
    final static String GET_CR0001_LIST = GD_BASE_URL + "GetCR0001List";
	final static String GET_CARE_TAKER_LIST_URL = GD_BASE_URL +  "GetCaretakerList";
	final static String GD_UPDATE_PJ = GD_BASE_URL + "UpdatePJ";
	final static String CREATE_CR0001 = GD_BASE_URL+"CreateCR0001";
	
	/**
	 * Status is passed here as a String, while Event reports it as an int.
	 */
	public List<Event> getEventList(String userId,String communityId,String status) throws CsqException;
	public Event getEventFromServer(String userId, String communityId, String eventNo) throws CsqException;
	public List<Event> getEventListFromCache(String userId,String communityId,String status);
	public Event getEventFromCache(String userId, String communityId, String eventNo);
	public void sendEvent2Server(String type,String userId, String communityId,Event event)throws CsqException;
	public void saveEvent2Cache(String userId, String communityId, Event event);
	void saveEventList2Cache(String userId, String communityId, List<Event> events);
	void evaluateEvent(String type,String userId, String communityId,EvaluateComments comments) throws CsqException;
}
