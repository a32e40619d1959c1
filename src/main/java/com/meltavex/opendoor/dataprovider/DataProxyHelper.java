/*
 * Classifies an API field into a caching mode by looking it up in fixed lists: no caching, one of
 * five cache lengths, or file upload. DataProxy uses the returned code to choose between the cache
 * and the network and to decide whether to store the reply.
 */
package com.meltavex.opendoor.dataprovider;

/**
 * 代理方法辅助类
 */
public class DataProxyHelper {
	/**
	 * 请求方式是上传文件的接口
	 */
	private static final String[] uploadFile = { 
	/*
	 * 上传照片
	 */
	"/user_modifyPhoto" };

	/**
	 * 不需要缓存数据的接口，即每次调用都需要从网络获取数据的接口
	 */
	private static final String[] immediate = { 
	/*
	 * 验证用户账户是否重复
	 */
	"/user_valid",
	/*
	 * 找回密码时，校验账号
	 */
	"/user_find",
	/*
	 * 找回密码时，更新新密码
	 */
	"/user_findPassword",
	/*
	 * 登陆
	 */
	"/user_login",
	/*
	 * 用户注册
	 */
	"/user_register",
	/*
	 * 修改用户信息
	 */
	"/user_modify",

	/*
	 * 创建家庭成员
	 */
	"/smallArea_saveBind",
	/*
	 * 查询小区绑定
	 */
	"/smallArea_findBind",
	/*
	 * 创建反馈
	 */
	"/feedback_save",
	/*
	 * 删除小区绑定
	 */
	"/smallArea_deleteBind",
	/*
	 * 获取密码列表
	 */
	"/openDoor_find",
	/*
	 * 保存动态密码设置
	 */
	"/openDoor_save",
	/*
     * 查看已有授权
     */
	"/key_findAccredit", 
	/*
	 * 删除已有授权
	 */
	"/key_deleteAccredit",
	/*
	 * 授权开锁
	 */
	"/key_saveAccredit",
	
	/*
     * 查看待授权列表
     */
	"/key_findNoAccredit", };

	/**
	 * 需要最长缓存时间的接口
	 */
	private static final String[] cacheMax = { 
	/*
	 * 发起求助
	 */
	"/feedback_findHelp", };

	/**
	 * 需要较长缓存时间的接口
	 */
	private static final String[] cacheLong = {};

	/**
	 * 需要中等缓存时间的接口
	 */
	private static final String[] cacheMedium = {};

	/**
	 * 需要较短缓存时间的接口
	 */
	private static final String[] cacheShort = {};

	/**
	 * 需要最短缓存时间的接口
	 */
	private static final String[] cacheMin = { 
	/*
	 * 查询家庭成员列表
	 */
	"/key_findByUserId",
	/*
	 * 查询用户是否绑定钥匙
	 */
	"/key_findByUserPhone"};

	/**
	 * 获取数据缓存类型<br>
	 * 1007 不需要缓存数据的接口，每次调用数据都需要从网络获取<br>
	 * 1002 需要最长缓存时间的接口<br>
	 * 1003 需要较长缓存时间的接口<br>
	 * 1004 需要中等缓存时间的接口<br>
	 * 1005 需要较短缓存时间的接口<br>
	 * 1006 需要最短缓存时间的接口<br>
	 * 1001 上传文件的接口<br>
	 * 
	 * @param field
	 *            接口名称，也是缓存数据与之对应的key值，所以必须保证唯一性<br>
	 * @return 返回缓存做模式<br>
	 */
	public static int getType(String field) {
		// Lists are checked in a fixed order and the first match wins, so a field placed in two
		// lists gets the earlier list's code; for example, '/user_login' returns 1007 in the first
		// loop. A field found in no list also gets 1007, so new fields default to no caching. A
		// null field throws at equals.
		int type = 1007;
		for (int i = 0; i < immediate.length; i++) {
			if (field.equals(immediate[i]))
				return type;
		}
		for (int i = 0; i < cacheMax.length; i++) {
			if (field.equals(cacheMax[i]))
				return 1002;
		}
		for (int i = 0; i < cacheLong.length; i++) {
			if (field.equals(cacheLong[i]))
				return 1003;
		}
		for (int i = 0; i < cacheMedium.length; i++) {
			if (field.equals(cacheMedium[i]))
				return 1004;
		}
		for (int i = 0; i < cacheShort.length; i++) {
			if (field.equals(cacheShort[i]))
				return 1005;
		}
		for (int i = 0; i < cacheMin.length; i++) {
			if (field.equals(cacheMin[i]))
				return 1006;
		}
		// Upload fields are checked last; '/user_modifyPhoto' appears only here and returns 1001.
		for (int i = 0; i < uploadFile.length; i++) {
			if (field.equals(uploadFile[i]))
				return 1001;
		}
		return type;
	}
}
