/*
 * Fetches a parking bill as a PayBill from user, community, plate, small-area code and isAdmin
 * text.
 */
package com.meltavex.model.bill;

import com.meltavex.exception.CsqException;

public interface ParkingFeeBillCom {
	/**
	 * @return
	 * @throws CsqException
	 * 获取车辆停车的费用账单;
	 */
	public PayBill getParkingFeeBillList(String current_user_id,String communityCode,String license_plate_number,String smallareacode,String isAdmin) throws CsqException; 

}
