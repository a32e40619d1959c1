package com.meltavex.cache;

import java.util.Date;

/**
 * 暂存数据缓存
 */
public interface TempCache {

	public enum CacheType {
		HOME_PAGE_INFO, // 首页数据
		SERVICE_PAGE_INFO, // 生活服务数据
		YELLOW_PAGE_INFO, // 黄页数据
		EVENT, // 用户新提交的事件
		CITY_LIST,// 城市列表
		SMALL_AREA_LIST,// 小区列表
		BUILDING_LIST,// 物业列表
		HOUSE_LIST, // 房屋列表
		EVENT_LIST, // 物业请求-事件列表
		MOVEEVENNT_LIST,// 搬迁事件申请列表
		MOVE_APPLY_LIST, // 搬家备案列表
		NOTICE_LIST, // 小区通知公告列表
		REASON_TAG, ALL_SERVICE,// 所属分类
		SERVICE_LOCATION,//服务地点
		BUTLER_LIST,//管家列表
		APPLY_LIST;//帐号权限申请列表
	}

	/**
	 * 更新暂存数据
	 * 
	 * @param data
	 *            要发送的数据
	 * @param type
	 *            数据类型
	 */
	public void updateCache(String data, CacheType type, String userid);

	/**
	 * 更新暂存数据
	 * 
	 * @param data
	 *            要发送的数据
	 * @param type
	 *            数据类型
	 * @param userid
	 *            用户ID
	 * @param communityId
	 *            小区id
	 */
	public void updateCache(String data, CacheType type, String userid,
			String communityId);

	/**
	 * 获取暂存数据
	 * 
	 * @param userid
	 *            用户id
	 * @param type
	 *            要发送的数据类型
	 * @return 指定的数据
	 */
	public String getCache(String userid, CacheType type);

	public String getCache(String userid, CacheType type,String communityId);
	/**
	 * 获取暂存刷新时间
	 * 
	 * @param userid
	 *            用户id
	 * @param type
	 *            要发送的数据类型
	 */
	public Date getRefreshtime(String userid, CacheType type);
	
	public Date getRefreshtime(String userid, CacheType type, String communityId);
	
}
