/*
 * Contract for vehicle operations, where every method returns a VehicleReturnObj and declares
 * CsqException. Per-vehicle calls take the user id and key alongside the plate. The lock status
 * change and system status calls do not take a user id or key.
 */
package com.meltavex.model.vehicle;

import com.meltavex.exception.CsqException;
import com.meltavex.owner.bean.vehicle.VehicleReturnObj;

public interface VehicleCom {

	
	
	public VehicleReturnObj getVehicleStatus(String userId,
			String key,
			String car_num,
			String community_code) throws CsqException;
	

	public VehicleReturnObj getSystemStatus() throws CsqException;

	public VehicleReturnObj changeVehicleStatus(String carno, String smallareacode, String lockstatus) throws CsqException;

	public VehicleReturnObj changeVehicleEndTime(String userId, String key,
			String car_num, String endTime) throws CsqException;

	/**
	 * Dates and pageIndex are passed as strings, so their format is left to the implementation.
	 */
	public VehicleReturnObj getParkingRecoderList(String userId, String key,
			String car_num, String beginTime, String endTime, String pageIndex) throws CsqException;
}
