/*
 * Asks VehicleCom, obtained from CsqManger, for a vehicle's service status and returns only its
 * end time.
 */
package com.meltavex.biz;

import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.vehicle.VehicleCom;
import com.meltavex.owner.bean.vehicle.VehicleReturnObj;

import java.util.Date;

public class VehicleBiz {
	private VehicleCom vehicleCom;
	private VehicleReturnObj vehicleReturnObj;
	
	public VehicleBiz(){
		vehicleCom = (VehicleCom) CsqManger.getInstance().get(CsqManger.Type.VEHICLECOM);
		vehicleReturnObj=new VehicleReturnObj();
	}
	
	//获取某项车辆服务费用到期时间
	public Date getEndTime(String num,String cId,String parking_place,String identify_type) throws CsqException{
		// Each call replaces the stored status object, so the field keeps the most recent result.
		vehicleReturnObj=vehicleCom.getVehicleStatus(num,cId,parking_place,identify_type);
		return vehicleReturnObj.getEnd_time();
				
	}

}
