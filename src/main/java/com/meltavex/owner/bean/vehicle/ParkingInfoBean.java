/*
 * Holds one parking status reply: a carport, begin and end times as Long values, a lock status, a
 * status code and a message. Every field is a boxed or reference type with a plain getter and
 * setter, so fields never set read as null.
 */
package com.meltavex.owner.bean.vehicle;

public class ParkingInfoBean {

	private Long begin_time;
	private String carport;
	private Long end_time;
	private Integer lock_status;
	private String msg;
	private Integer status;

	public Long getBegin_time() {return begin_time;}

	public String getCarport() {return carport;}

	public Long getEnd_time() {return end_time;}

	public Integer getLock_status() {return lock_status;}

	public String getMsg() {return msg;}

	public Integer getStatus() {return status;}

	public void setBegin_time(Long begin_time) {this.begin_time = begin_time;}

	public void setCarport(String carport) {this.carport = carport;}

	public void setEnd_time(Long end_time) {this.end_time = end_time;}

	public void setLock_status(Integer lock_status) {this.lock_status = lock_status;}

	public void setMsg(String msg) {this.msg = msg;}

	public void setStatus(Integer status) {this.status = status;}
}
