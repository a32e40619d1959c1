/*
 * Fronts the event, move-event and butler communication objects taken from the CsqManger registry,
 * combining server calls with cache writes and reads. The list fetches write to cache only for a
 * non-empty first page, so a later getEventListFromCache call returns the most recently fetched
 * first page. getEventById prefers the server and falls back to cached data when the server call
 * fails.
 */
package com.meltavex.biz;

import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.apply.MoveInfo;
import com.meltavex.model.event.Butler;
import com.meltavex.model.event.ButlerCom;
import com.meltavex.model.event.Event;
import com.meltavex.model.event.EventCom;
import com.meltavex.model.event.MoveEventCom;

import java.util.List;

public class EventBiz {

    public static int TYPE_MOVE_EVENT = 1;
    public static int TYPE_EVENT = 2;

    private EventCom eventCom = (EventCom) CsqManger.getInstance().get(
            CsqManger.Type.EVENTCOM);
    
    private MoveEventCom moveCom = (MoveEventCom) CsqManger.getInstance().get(
            CsqManger.Type.MOVEEVENTCOM);

    private ButlerCom butlerCom = (ButlerCom) CsqManger.getInstance().get(
            CsqManger.Type.BUTLERCOM);

    public List<Event> getEventList(String userId, String communtityId,
            int type, String status, int page, int pageSize) throws CsqException {
        List<Event> events = eventCom.getEventList(userId, communtityId, status);
        // Only page 1 is cached; other pages, and null or empty results, leave the cache
        // untouched.
        if (events != null && !events.isEmpty() && page == 1) {
            eventCom.saveEventList2Cache(userId, communtityId, events);
        }
        return events;
    }
    
    public List<MoveInfo> getMoveEventList(String userId, String communtityId, 
            int type, String status, int page, int pageSize) throws CsqException {
        List<MoveInfo> moveEvents = moveCom.getEventList(userId, communtityId, status);
        if (moveEvents != null && !moveEvents.isEmpty() && page == 1) {
            moveCom.saveEventList2Cache(userId, communtityId, moveEvents);
        }
        return moveEvents;
    }

    public boolean sendEvent2Server(String userId, String mobile,
            String communtityId, int type, Event event) throws CsqException {
        eventCom
                .sendEvent2Server(userId, mobile, communtityId, event);
        // Returns true whenever sendEvent2Server returns; a failure surfaces as CsqException
        // rather than false.
        return true;
    }

    
    public String sendMoveEvent2Server(String userId, String houseId,
            MoveInfo event) throws CsqException {
        String result = null;
        result = moveCom.sendMoveEvent2Server(userId, houseId, event);
        return result;
    }
    
    public List<Event> getEventListFromCache(String userId,
            String communtityId, int type, String status) throws CsqException {
        List<Event> events = null;
        events = eventCom.getEventListFromCache(userId, communtityId, status);
        return events;
    }

    /**
     * Server list of butlers, paged; unlike the event lists, the result is not written to cache
     * here.
     */
    public List<Butler> getBulterListFromServer(String communtityId, int page, int pageSize) throws CsqException {
         return butlerCom.getBulterListFromServer(communtityId, page, pageSize);
    }

    public List<Butler> getBulterListFromCache(String communtityId) {
        return butlerCom.getBulterListFromCache(communtityId);
    }

    /**
     * 通过事件ID获取事件详情
     */
    public Event getEventById(String userId, String cID, String eventId){
        Event event;
        // A CsqException from the fetch or from the cache write lands in the catch, so callers get
        // the cached copy instead of an exception; other exception types still propagate.
        try {
            event = eventCom.getEventFromServer(userId, cID, eventId);
            eventCom.saveEvent2Cache(userId, cID, event);
        } catch (CsqException e) {
            event = eventCom.getEventFromCache(userId, cID, eventId);
        }
        return event;
    }

}
