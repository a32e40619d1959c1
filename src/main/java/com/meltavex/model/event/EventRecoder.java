/*
 * Records one handling step of a work order, as kept in Event.Processes: status, two times, the
 * handler's name, phone and message, and that step's recordings and pictures.
 */
package com.meltavex.model.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Must stay Serializable, because Event is Serializable and holds these objects in its Processes
 * list. An entry that cannot be serialized would make serializing the whole Event fail.
 */
public class EventRecoder implements Serializable{
	private int Status;//保修状态
    private Date CreateTime;
    private Date CLTime;
    private String PerName;//办理人
    private String PerMobile;//办理人电话
    private String PerMsg;//办理信息
    private List<String> PerVoice;//办理人录音
    private ArrayList<String> PerPictures;//办理人图片
	public Date getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}
	public void setCLTime(Date cLTime) {
		CLTime = cLTime;
	}
	public Date getCLTime() {
		return CLTime;
	}
	/**
	 * Returns the raw Status field with no fallback to other fields, unlike Event.getStatus, so an
	 * unset step reads 0.
	 */
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public String getPerName() {
		return PerName;
	}
	public void setPerName(String perName) {
		PerName = perName;
	}
	public String getPerMobile() {
		return PerMobile;
	}
	public void setPerMobile(String perMobile) {
		PerMobile = perMobile;
	}
	public String getPerMsg() {
		return PerMsg;
	}
	public void setPerMsg(String perMsg) {
		PerMsg = perMsg;
	}
	public List<String> getPerVoice() {
		return PerVoice;
	}
	public void setPerVoice(List<String> perVoice) {
		PerVoice = perVoice;
	}
	public ArrayList<String> getPerPictures() {
		return PerPictures;
	}
	public void setPerPictures(ArrayList<String> perPictures) {
		PerPictures = perPictures;
	}
}
