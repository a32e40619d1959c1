/*
 * Holds one work order and keeps several values under two field names, which the getters resolve
 * into one. Status comes from status, MainStatus or Status; the number from no or No; evaluation
 * text from EvaContent or Evaluate; and the score from EvaScore or Score. Content can pack a
 * description, an area and a phone number joined by SPLIT_STR. getContent, getSpaceName and
 * getMobile each split Content again on every call. Because the class is Serializable, every entry
 * in Processes must be serializable too.
 */
package com.meltavex.model.event;

import com.meltavex.communcation.AbstractCom;
import com.meltavex.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Event implements Serializable{
	/**
	 * String.split reads this separator as a regex, and it matches literally because it contains
	 * no metacharacters. For example, "leak" SEP "Hall" SEP "555" gives content "leak", space name
	 * "Hall" and mobile "555".
	 */
	public static final String SPLIT_STR ="~~~!@@@!~~~";
	private int Status;//保修状态
	private String No;//工单编号
	private String Name;//姓名
	private String Mobile;//手机号
    private List<String> Voice;//录音
    private String UserID;
    private ArrayList<String> Pictures;//事件图片
    private ArrayList<String> EvaPictures;//评价图片
    private List<String> EvaVoice;//评价录音
    private String Evaluate;
    private ArrayList<EventRecoder> Processes;// 会话记录
    private String RoomNum;//房间号
	private String EvaContent;// 评价内容
	private float EvaScore;//评价星级
    private String Content;
    private int type;
    
    private Date CreateTime;
    private Date Time;
    private Date CRTime;
    
    private String SpaceName;//区域名称
    private float Score;//评价分数
    private String no;
    
    private int status;
    private int MainStatus;
    
	public ArrayList<EventRecoder> getProcesses() {
		return Processes;
	}

	public void setProcesses(ArrayList<EventRecoder> processes) {
		Processes = processes;
	}

	/**
	 * Returns the first nonzero of status, MainStatus and Status. For example, status 0,
	 * MainStatus 0 and Status 5 give 5.
	 */
	public int getStatus() {
		return status != 0 ? status : (MainStatus != 0 ? MainStatus : Status);
	}

	/**
	 * Only the lowercase field is written here, yet getStatus prefers it as soon as it is nonzero.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public List<String> getEvaVoice() {
		return EvaVoice;
	}

	public void setEvaVoice(List<String> evaVoice) {
		EvaVoice = evaVoice;
	}

	public void setSpaceName(String spaceName) {
		SpaceName = spaceName;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getMobile() {
		String result = Mobile;
		// The last part of a Content that splits into three or more parts, the phone entered with
		// the report, wins over Mobile, empty or not: "x SEP y SEP z" gives "z".
		if(!StringUtil.isNull(Content) && Content.contains(SPLIT_STR)){
			String[] sub = Content.split(SPLIT_STR);
			if(sub.length >= 3)
				result = sub[sub.length -1];
		}
		return result;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public List<String> getVoice() {
		return Voice;
	}

	public void setVoice(List<String> voice) {
		Voice = voice;
	}

	public ArrayList<String> getPictures() {
		return Pictures;
	}

	public void setPictures(ArrayList<String> pictures) {
		Pictures = pictures;
	}

	public ArrayList<String> getEvaPictures() {
		return EvaPictures;
	}

	public void setEvaPictures(ArrayList<String> evaPictures) {
		EvaPictures = evaPictures;
	}

	/**
	 * Falls back to Evaluate whenever StringUtil.isNull accepts EvaContent.
	 */
	public String getEvaContent() {
		return  StringUtil.isNull(EvaContent) ? Evaluate : EvaContent;
	}

	public void setEvaContent(String evaContent) {
		EvaContent = evaContent;
	}

	/**
	 * A score of 0 or below counts as unset, so Score is returned instead.
	 */
	public float getEvaScore() {
		return  EvaScore <= 0 ? Score : EvaScore;
	}

	public void setEvaScore(float evaScore) {
		this.EvaScore = evaScore;
	}

	/**
	 * When Content holds the separator, a leading separator gives "", three or more parts drop the
	 * last two (area and phone) and pass the rest to AbstractCom.join with SPLIT_STR, and fewer
	 * parts give the first part. Without a separator, Content is returned as is, null included.
	 */
	public String getContent() {
		String content = "";
		if(!StringUtil.isNull(Content) && Content.contains(SPLIT_STR)){
			if(Content.startsWith(SPLIT_STR))
				return content;
			String[] sub = Content.split(SPLIT_STR);
			if(sub.length > 2){
				// split drops trailing empty parts, so "a" SEP "b" SEP gives two parts and yields
				// only "a".
				sub = Arrays.copyOf(sub, sub.length-2);
				content = AbstractCom.join(SPLIT_STR, sub);
			}
			else content = sub[0];
		}
		else content = Content;
		return content;
	}

	/**
	 * A SpaceName field that StringUtil.isNull rejects wins. Otherwise the result is the
	 * second-to-last of three or more Content parts, or "" when there are fewer parts.
	 */
	public String getSpaceName() {
		String result = "";
		if(!StringUtil.isNull(SpaceName))
			result = SpaceName;
		else if(!StringUtil.isNull(Content) && Content.contains(SPLIT_STR)){
			String[] sub = Content.split(SPLIT_STR);
			if(sub.length > 2)
				result = sub[sub.length - 2];
		}
		return result;
	}

	public void setContent(String content) {
		Content = content;
	}

	public Date getTime() {
		return Time;
	}

	public void setTime(Date time) {
		Time = time;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Reads no first and falls back to No, and setNo writes both fields so that either read
	 * agrees.
	 */
	public String getNo() {
		return StringUtil.isNull(no) ? No : no;
	}

	public void setNo(String no) {
		No = no;
		this.no = no;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getRoomNum() {
		return RoomNum;
	}

	public void setRoomNum(String roomNum) {
		RoomNum = roomNum;
	}

	public Date getCRTime() {
		return CRTime;
	}

	public void setCRTime(Date cRTime) {
		CRTime = cRTime;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}

	public int getMainStatus() {
		return MainStatus;
	}

	public void setMainStatus(int mainStatus) {
		MainStatus = mainStatus;
	}
}
