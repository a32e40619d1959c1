/*
 * Holds one record as a mutable bean in which every field is a String, with a getter that returns
 * the field as stored and a setter that replaces it. Nothing converts, validates or relates
 * fields, so even values that look numeric arrive and leave as text, and any field never set reads
 * as null.
 */
package com.meltavex.owner.bean.space;

public class House {
	
	
	/**
	 * 资源类型(维度)
	 */
	private String roomtype;
	private String glfdj;

	
	/**
	 * 房型
	 */
	private String pk_housetype;
	/**
	 * 厨房个数
	 */
	private String kitchennum;
	/**
	 * 计租面积
	 */
	private String moneyareanum;
	/**
	 * 市场面积
	 */
	private String salearea;
	/**
	 * 卫生间个数
	 */
	private String toiletnum;
	/**
	 * 创建人
	 */
	private String pk_operator;
	private String factareanum;
	/**
	 * 房间号码
	 */
	private String roomno;
	/**
	 * 所属楼宇
	 */
	private String pk_house;
	/**
	 * 系统编码
	 */
	private String resourcescode;
	private String vdef5;
	private String resourcestype;
	private String billtype;
	private String vdef10;
	/**
	 * 可租标记
	 */
	private String canrent;
	private String isleased;
	/**
	 * 房间个数
	 */
	private String roomnum;
	/**
	 * 业主编号
	 */
	private String owneruid;
	/**
	 * 所属单位
	 */
	private String pk_corp;
	/**
	 * 建筑面积
	 */
	private String constarea;
	/**
	 * 所属业主
	 */
	private String pk_owner;
	/**
	 * 业主名称
	 */
	private String vownername;
	/**
	 * 使用状况
	 */
	private String usestata;
	/**
	 * 创建时间
	 */
	private String dmakedate;
	/**
	 * 收费标记
	 */
	private String isrent;
	/**
	 * 内部面积
	 */
	private String inarea;
	/**
	 * 隐私级别
	 */
	private String secleve;
	private String vbillcode;
	private String vdef2;
	/**
	 * 物业面积
	 */
	private String wyarea;
	/**
	 * 楼层
	 */
	private String floor;
	/**
	 * 删除标记
	 */
	private String dr;
	/**
	 * 使用标记
	 */
	private String isuse;
	private String vbillstatus;
	/**
	 * 状态
	 */
	private String state;
	private String hallnum;
	private String madeareanum;
	private String islock;
	private String ts;


	/**
	 * 资源类型(维度)
	 */
	public String getRoomtype() {
		return roomtype;
	}

	/**
	 * Stores the value as given; no check against a set of allowed types exists here, so any
	 * string, including empty or null, is accepted.
	 */
	public void setRoomtype(String roomtype) {
		this.roomtype = roomtype;
	}

	
	public void setGlfdj(String glfdj) {
		this.glfdj = glfdj;
	}
	public String getGlfdj() {
		return glfdj;
	}


	public void setPk_housetype(String pk_housetype) {
		this.pk_housetype = pk_housetype;
	}
	/**
	 * 房型
	 */
	public String getPk_housetype() {
		return pk_housetype;
	}

	/**
	 * Takes the count as text, so a caller doing arithmetic must parse it: Integer.parseInt("2")
	 * gives 2, while a null or non-integer value such as "2.0" throws NumberFormatException.
	 */
	public void setKitchennum(String kitchennum) {
		this.kitchennum = kitchennum;
	}
	/**
	 * 厨房个数
	 */
	public String getKitchennum() {
		return kitchennum;
	}

	/**
	 * Area values are also text: Double.parseDouble("89.50") gives 89.5, but
	 * Double.parseDouble(null) throws NullPointerException, so an unset area must be checked
	 * before parsing.
	 */
	public void setMoneyareanum(String moneyareanum) {
		this.moneyareanum = moneyareanum;
	}
	/**
	 * 计租面积
	 */
	public String getMoneyareanum() {
		return moneyareanum;
	}


	public void setSalearea(String salearea) {
		this.salearea = salearea;
	}
	/**
	 * 市场面积
	 */
	public String getSalearea() {
		return salearea;
	}


	public void setToiletnum(String toiletnum) {
		this.toiletnum = toiletnum;
	}
	/**
	 * 卫生间个数
	 */
	public String getToiletnum() {
		return toiletnum;
	}


	public void setPk_operator(String pk_operator) {
		this.pk_operator = pk_operator;
	}
	/**
	 * 创建人
	 */
	public String getPk_operator() {
		return pk_operator;
	}


	/**
	 * No description accompanies factareanum here, so nothing in this class defines its format.
	 */
	public void setFactareanum(String factareanum) {
		this.factareanum = factareanum;
	}
	public String getFactareanum() {
		return factareanum;
	}


	public void setRoomno(String roomno) {
		this.roomno = roomno;
	}
	/**
	 * 房间号码
	 */
	public String getRoomno() {
		return roomno;
	}


	/**
	 * Stores the reference as text only; no building object is looked up from it here.
	 */
	public void setPk_house(String pk_house) {
		this.pk_house = pk_house;
	}

	/**
	 * 所属楼宇
	 */
	public String getPk_house() {
		return pk_house;
	}


	/**
	 * Any string is accepted; uniqueness across records is not enforced here.
	 */
	public void setResourcescode(String resourcescode) {
		this.resourcescode = resourcescode;
	}
	/**
	 * 系统编码
	 */
	public String getResourcescode() {
		return resourcescode;
	}


	/**
	 * vdef5, vdef10 and vdef2 carry no description here and are passed through as given, like the
	 * other fields.
	 */
	public void setVdef5(String vdef5) {
		this.vdef5 = vdef5;
	}
	public String getVdef5() {
		return vdef5;
	}


	public void setResourcestype(String resourcestype) {
		this.resourcestype = resourcestype;
	}
	public String getResourcestype() {
		return resourcestype;
	}


	public void setBilltype(String billtype) {
		this.billtype = billtype;
	}
	public String getBilltype() {
		return billtype;
	}


	public void setVdef10(String vdef10) {
		this.vdef10 = vdef10;
	}

	public String getVdef10() {
		return vdef10;
	}


	public void setCanrent(String canrent) {
		this.canrent = canrent;
	}
	/**
	 * 可租标记
	 */
	public String getCanrent() {
		return canrent;
	}


	public void setIsleased(String isleased) {
		this.isleased = isleased;
	}
	public String getIsleased() {
		return isleased;
	}


	public void setRoomnum(String roomnum) {
		this.roomnum = roomnum;
	}
	/**
	 * 房间个数
	 */
	public String getRoomnum() {
		return roomnum;
	}


	public void setOwneruid(String owneruid) {
		this.owneruid = owneruid;
	}
	/**
	 * 业主编号
	 */
	public String getOwneruid() {
		return owneruid;
	}


	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}
	/**
	 * 所属单位
	 */
	public String getPk_corp() {
		return pk_corp;
	}


	public void setConstarea(String constarea) {
		this.constarea = constarea;
	}
	/**
	 * 建筑面积
	 */
	public String getConstarea() {
		return constarea;
	}


	/**
	 * pk_owner, owneruid and vownername are set independently, and nothing checks that they agree.
	 */
	public void setPk_owner(String pk_owner) {
		this.pk_owner = pk_owner;
	}
	/**
	 * 所属业主
	 */
	public String getPk_owner() {
		return pk_owner;
	}


	public void setVownername(String vownername) {
		this.vownername = vownername;
	}
	/**
	 * 业主名称
	 */
	public String getVownername() {
		return vownername;
	}


	public void setUsestata(String usestata) {
		this.usestata = usestata;
	}
	/**
	 * 使用状况
	 */
	public String getUsestata() {
		return usestata;
	}


	/**
	 * Dates stay as text; sorting records by this value with String.compareTo orders by
	 * characters, which matches time order only if every value uses the same fixed-width format.
	 */
	public void setDmakedate(String dmakedate) {
		this.dmakedate = dmakedate;
	}
	/**
	 * 创建时间
	 */
	public String getDmakedate() {
		return dmakedate;
	}


	public void setIsrent(String isrent) {
		this.isrent = isrent;
	}

	/**
	 * 收费标记
	 */
	public String getIsrent() {
		return isrent;
	}


	public void setInarea(String inarea) {
		this.inarea = inarea;
	}
	/**
	 * 内部面积
	 */
	public String getInarea() {
		return inarea;
	}

	/**
	 * 隐私级别
	 */
	public String getSecleve() {
		return secleve;
	}

	public void setSecleve(String secleve) {
		this.secleve = secleve;
	}


	public void setVbillcode(String vbillcode) {
		this.vbillcode = vbillcode;
	}
	public String getVbillcode() {
		return vbillcode;
	}


	public void setVdef2(String vdef2) {
		this.vdef2 = vdef2;
	}
	public String getVdef2() {
		return vdef2;
	}


	public void setWyarea(String wyarea) {
		this.wyarea = wyarea;
	}
	/**
	 * 物业面积
	 */
	public String getWyarea() {
		return wyarea;
	}


	public void setFloor(String floor) {
		this.floor = floor;
	}
	/**
	 * 楼层
	 */
	public String getFloor() {
		return floor;
	}


	/**
	 * Flag fields such as dr, isuse, canrent and isrent are Strings, so test them with
	 * expected.equals(getDr()), which is false for null, rather than getDr().equals(expected),
	 * which throws NullPointerException when unset.
	 */
	public void setDr(String dr) {
		this.dr = dr;
	}
	/**
	 * 删除标记
	 */
	public String getDr() {
		return dr;
	}


	public void setIsuse(String isuse) {
		this.isuse = isuse;
	}
	/**
	 * 使用标记
	 */
	public String getIsuse() {
		return isuse;
	}


	public void setVbillstatus(String vbillstatus) {
		this.vbillstatus = vbillstatus;
	}
	public String getVbillstatus() {
		return vbillstatus;
	}


	public void setState(String state) {
		this.state = state;
	}
	/**
	 * 状态
	 */
	public String getState() {
		return state;
	}


	public void setHallnum(String hallnum) {
		this.hallnum = hallnum;
	}
	public String getHallnum() {
		return hallnum;
	}


	public void setMadeareanum(String madeareanum) {
		this.madeareanum = madeareanum;
	}
	public String getMadeareanum() {
		return madeareanum;
	}


	/**
	 * Stores any string; nothing here restricts islock or isleased to particular values.
	 */
	public void setIslock(String islock) {
		this.islock = islock;
	}
	public String getIslock() {
		return islock;
	}


	/**
	 * ts is kept as the raw string it was given; nothing here parses it or compares it with
	 * dmakedate.
	 */
	public void setTs(String ts) {
		this.ts = ts;
	}
	public String getTs() {
		return ts;
	}


}
