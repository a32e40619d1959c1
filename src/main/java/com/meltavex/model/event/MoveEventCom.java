/*
 * Sends MoveInfo requests and reads them back per type, community and user, from the server or
 * from a cache, and fetches GoOutInfo for a community.
 */
package com.meltavex.model.event;

import com.meltavex.exception.CsqException;
import com.meltavex.model.apply.GoOutInfo;
import com.meltavex.model.apply.MoveInfo;

import java.util.List;

public interface MoveEventCom {
	String sendMoveEvent2Server(String type,String communityId, MoveInfo info) throws CsqException;
	/**
	 * Takes (type, communityId, userId), while saveEventList2Cache takes (communityId, userId), so
	 * the argument order differs between these calls.
	 */
	List<MoveInfo> getEventList(String type,String communityId,String userId) throws CsqException;
	void saveEventList2Cache(String communityId,String userId, List<MoveInfo> info);
	List<MoveInfo> getEventListFromCache(String type,String communityId,String userId);
	public GoOutInfo getGoOutInfo(String CommunityId)throws CsqException;
}
