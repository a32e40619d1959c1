package com.meltavex.model.apply;

import com.meltavex.exception.CsqException;

import java.util.List;

/**
 * 账户管理 申请 接口
 */
public interface AccountCom {
	/**
	 * @param userid
	 * @param apply
	 * @param applyType
	 * @throws CsqException
	 *             发送申请给服务器
	 */
	void sendApply2Server(String userid, Apply apply, int applyType)
			throws CsqException;

	/**
	 * @param userid
	 * @param type
	 * @param applyList
	 *             将账户的绑定关系申请保存到本地
	 */
	void saveData2Cache(String userid, String type,
			List<AccountAccessApply> applyList);

	/**
	 * @param userId
	 * @return 从缓存中获取账户申请数据
	 */
	List<AccountAccessApply> getAccountAccessApplyListFromCache(String userId,
			String communityId);



	/**
	 * @param identity
	 * @param houseId
	 * @param name
	 * @param phone
	 * @param communityCode
	 * @return 得到审核与房主或是家庭登记的信息
	 */
	boolean getAccountOrHouseManager(String identity, String houseId,
			String name, String phone, String communityCode) throws CsqException;

	/**
	 * @param userId
	 * @param communityId
	 * @return @throws
	 *             CsqException 从服务器获取账户的绑定关系申请
	 */
	List<AccountAccessApply> getAccountAccessApplyList(String communityId,
			String userId) throws CsqException;

}
