package com.meltavex.model.apply;

import com.meltavex.exception.CsqException;

import java.util.List;

/**
 * 申请接口
 */
public interface ApplyCom {
	
	/**
	 * @param userid 用户id
	 * @param apply 申请信息
	 * @param applyType 申请类别
	 * @throws CsqException
	 * 发送申请给服务器
	 */
	void sendApply2Server(String userid, Apply apply, int applyType) throws CsqException;
	
	/**
	 * @param communityId （小区id）
	 * 将申请信息保存到本地
	 */
	void saveData2Cache(String userid, String communityId, List<Apply> applyList);
	
	
	/**
	 * @param userId 用户id
	 * @return 从缓存中获取申请数据
	 */
	List<Apply> getApplyListFromCache(String userId, String communityId);
	
    /**
     * @param userId
     * @param communityId
     * @return
     * @throws CsqException
     * 从服务器获取申请
     */
    List<Apply> getApplyList(String userId, String communityId)throws CsqException;
}
