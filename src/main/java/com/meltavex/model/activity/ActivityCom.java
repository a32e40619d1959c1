package com.meltavex.model.activity;

import com.meltavex.exception.CsqException;

import java.util.List;
import java.util.Map;

/**
 * 小区活动的接口
 */
public interface ActivityCom {

	/**
	 * @param communityid
	 * @param userid
	 * @param params
	 * @return
	 * @throws CsqException
	 *             小区活动
	 */
	List<CommunityActivity> getCommunityActivityList(String communityid, String userid,
			Map<String, String> params) throws CsqException;



	/**
	 * @param total
	 * @return 通过活动id获取活动详情
	 */
	CommunityActivity getCommunityActivityById(String total) throws CsqException;
}
