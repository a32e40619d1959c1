/*
 * Holds a parking reply: begin and end dates, a lock status, a status code, a message and a list
 * of ParkingRecoder records. The static URL_SERVER holds the parking server address. The status
 * and lock status fields are primitive ints, so values that were never set read as 0.
 */
package com.meltavex.owner.bean.vehicle;

import android.text.TextUtils;

import com.meltavex.owner.App;
import com.meltavex.owner.utils.ToastUtil;

import java.util.Date;
import java.util.List;

public class VehicleReturnObj {

	public static String URL_SERVER = "";
	public static String VEHICLE_BASE_URL = "http://203.0.113.10:9029/restMobileService/";

	// Shows a notice when no parking server address is set
	public static  String getVEHICLEFULLBASEURL(){
		// URL_SERVER is returned even when it is empty or null, so after the toast callers still
		// get the unset address and must check it themselves.
		if(TextUtils.isEmpty(URL_SERVER)) {
			App app = App.instance;
			ToastUtil.showMessageAsync("本小区停车场未联网");
		}
		return URL_SERVER;
	}
	private Date begin_time;
	private Date end_time;

	public Date getBegin_time() {
		return begin_time;
	}

	public void setBegin_time(Date begin_time) {
		this.begin_time = begin_time;
	}

	public Date getEnd_time() {
		return end_time;
	}

	public void setEnd_time(Date end_time) {
		this.end_time = end_time;
	}

	public int getLock_status() {
		return lock_status;
	}

	public void setLock_status(int lock_status) {
		this.lock_status = lock_status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	private int lock_status;
	private String msg;
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<ParkingRecoder> getData() {
		return data;
	}

	public void setData(List<ParkingRecoder> data) {
		this.data = data;
	}

	private List<ParkingRecoder> data;

}
