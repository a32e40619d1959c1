/*
 * Declares yellow-page lookups for a user and community: a fetch taking type and amount that may
 * throw CsqException, plus cache read and save by the same identifiers.
 */
package com.meltavex.model.yellowpage;

import com.meltavex.exception.CsqException;

import java.util.List;

/**
 * Component for yellow page
 * 
 *
 */
public interface YellowPageCom {
	List<YeallowPage> getYeallowPagesByUserIdAndCommunityId(String userId,String communityId,int type,int amount)throws CsqException;
	
	List<YeallowPage> getYeallowPagesByUserIdAndCommunityIdFromCache(String userId,String communityId);
	
	void saveYellowPages2Cache(String userId,String communityId,List<YeallowPage> yeallowPages);
}
