package com.meltavex.model.apply;

import com.meltavex.exception.CsqException;

import java.util.List;

/**
 * 搬家申请
 */
public interface MoveApplyCom {
	/**
	 * @param userid
	 * @param name
	 * @param phone
	 * @param address
	 * @return
	 * @throws CsqException
	 * 发送一条搬家申请到服务器
	 */
	boolean sendData2Server(String userid,String name, String phone, String address) throws CsqException;
	
	/**
	 * @param userid 用户ID
	 * @return
	 * @throws CsqException
	 * 从服务器获取搬家申请
	 */
	List<MoveApply> getMoveApplyList(String userid) throws CsqException;
	
	/**
	 * @param communityId（小区id）
	 * 将申请信息保存到本地
	 */
	void saveData2Cache(String userid, String communityId, List<MoveApply> applyList);
	
	
	/**
	 * @param userId 用户id
	 * @return 从缓存中获取搬家申请数据
	 */
	List<MoveApply> getMoveApplyListFromCache(String userId, String communityId);
	

}
