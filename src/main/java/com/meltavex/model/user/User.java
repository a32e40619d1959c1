/*
 * Bean carrying a user's account, profile, vehicle, house and score data as set by its callers.
 * The only logic is the choice of a current space from house_data: setHouse_data fills userSpace
 * eagerly when none is set yet, and getUserSpace fills it lazily on first read. Both use the same
 * rule, which is to prefer an "owner" entry with an id and otherwise take the first entry. Because
 * the choice is cached in userSpace, the order of calls to setUserSpace and setHouse_data decides
 * which space a later getUserSpace returns.
 */
package com.meltavex.model.user;

import com.meltavex.model.space.UserSpace;
import com.meltavex.model.vehicle.Vehicle;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;

public class User {


	private int is_validation;
	private String key;
	private String door_user_id;
	private  String user_id;
	private String phone;
	private String pass_word;
	private String source_user_id; 
	private String nick_name;
	
	private String user_name;
	private  String contact_phone;
	private  String personality;
	private String birth_date;
    private String card;
    private String head_pic;
    /**
     * Cached current space; once non-null it is kept even if house_data is replaced, unless
     * setUserSpace overwrites it.
     */
    private UserSpace userSpace;
    private int gender;
    private String default_address;
    private ArrayList<Vehicle> car_data;
    private ArrayList<UserSpace> house_data;
    private ArrayList<Integral> integral;
    
    /**
     * Status codes 1 and 2; nothing in this class compares is_validation against them.
     */
    public final static int STATUS_NEED_VALID = 1;
    
    public final static int STATUS_NOT_NEED_VALID = 2;
    
	public int getIs_validation() {
		return is_validation;
	}
	public void setIs_validation(int is_validation) {
		this.is_validation = is_validation;
	}
	public String getDoor_user_id() {
		return door_user_id;
	}
	public void setDoor_user_id(String door_user_id) {
		this.door_user_id = door_user_id;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getPass_word() {
		return pass_word;
	}
	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}
	public String getSource_user_id() {
		return source_user_id;
	}
	public void setSource_user_id(String source_user_id) {
		this.source_user_id = source_user_id;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getContact_phone() {
		return contact_phone;
	}
	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}
	public String getPersonality() {
		return personality;
	}
	public void setPersonality(String personality) {
		this.personality = personality;
	}
	public String getBirth_date() {
		return birth_date;
	}
	public void setBirth_date(String birth_date) {
		this.birth_date = birth_date;
	}
	public String getCard() {
		return card;
	}
	public void setCard(String card) {
		this.card = card;
	}
	public String getHead_pic() {
		return head_pic;
	}
	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}
	/**
	 * When no space is cached, scans house_data for the first non-null entry with identity "owner"
	 * and an id that StringUtil.isNull does not flag, and caches it. For example, [tenant A, owner
	 * B with id "7"] yields B, while [tenant A, tenant C] yields A through the fallback to index
	 * 0. That fallback can return null if the first element is null. A null or empty list returns
	 * null without caching, so a later call can still pick from a list set afterwards.
	 */
	public UserSpace getUserSpace() {
		if(userSpace == null){
			if(house_data == null || house_data.isEmpty()){
				return null;
			}
			for(UserSpace p : house_data){
				if(p != null){
					if(!StringUtil.isNull(p.getId()) && "owner".equals(p.getIdentity())){
						userSpace = p;
						break;
					}
				}
			}
			if(userSpace == null){
				userSpace = house_data.get(0);
			}
		}
		return userSpace;
	}
	public void setUserSpace(UserSpace userSpace) {
		this.userSpace = userSpace;
	}
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public String getDefault_address() {
		return default_address;
	}
	public void setDefault_address(String default_address) {
		this.default_address = default_address;
	}
	public ArrayList<Vehicle> getCar_data() {
		return car_data;
	}
	public void setCar_data(ArrayList<Vehicle> car_data) {
		this.car_data = car_data;
	}
	public ArrayList<UserSpace> getHouse_data() {
		return house_data;
	}
	/**
	 * Applies the same owner-first selection as getUserSpace, but only while userSpace is still
	 * null, before storing the list. Calling setUserSpace first keeps that space. Calling it
	 * afterwards replaces the space chosen here. A null or empty list stores the list and leaves
	 * userSpace null.
	 */
	public void setHouse_data(ArrayList<UserSpace> house_data) {
		if(userSpace == null){
			if(house_data != null && !house_data.isEmpty()){
				for(UserSpace p : house_data){
					if(p != null){
						if(!StringUtil.isNull(p.getId()) && "owner".equals(p.getIdentity())){
							userSpace = p;
							break;
						}
					}
				}
				if(userSpace == null){
					userSpace = house_data.get(0);
				}
			}
		}
		this.house_data = house_data;
	}
	public ArrayList<Integral> getIntegral() {
		return integral;
	}
	public void setIntegral(ArrayList<Integral> integral) {
		this.integral = integral;
	}
	

}
