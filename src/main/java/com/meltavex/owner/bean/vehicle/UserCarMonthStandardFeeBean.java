/*
 * Carries one car's monthly card fee data and passes it between Android components as a
 * Parcelable. writeToParcel writes twelve strings in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR calls that constructor when Android rebuilds the
 * object. The nested ParkingSpaceListDTO holds one parking space's amount, code and validity
 * times. Fee, date and count values stay strings, and nothing here parses them.
 */
package com.meltavex.owner.bean.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable car entry with its monthly card fee data. lockStatus, isSelected and
 * parking_space_list are not written to the parcel.
 */
public class UserCarMonthStandardFeeBean implements Parcelable {

	private String car_num;
	private String pksmallarea;
	private String carport;
	private String house_id;
	private String ly;
	private List<ParkingSpaceListDTO> parking_space_list;
	private String max_month_num;
	private String before_date;
	private String identify_type;
	private String is_pay;
	private String month_card_standard_fees;
	private String now_time;
	/**
	 * LOCK_STATUS_UNLOCK (2) and LOCK_STATUS_LOCK (1) are the two values this class names for
	 * lockStatus, but setLockStatus stores any int without checking it against them.
	 */
	public static final int LOCK_STATUS_UNLOCK = 2;
	public static final int LOCK_STATUS_LOCK = 1;
	/**
	 * The field initializer runs before the constructor body, so a bean rebuilt from a Parcel
	 * always starts at 2 (unlocked), whatever the sender held.
	 */
	private int lockStatus = LOCK_STATUS_UNLOCK;
	private boolean isSelected;
	private String smallareacode;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
	 * reordering a read on only one side shifts every later string into the wrong field. Because
	 * this is the only constructor, every bean here is built from a Parcel.
	 */
	public UserCarMonthStandardFeeBean(Parcel in) {
		super();
		this.car_num = in.readString();
		this.pksmallarea = in.readString();
		this.carport = in.readString();
		this.house_id = in.readString();
		this.ly = in.readString();
		this.max_month_num = in.readString();
		this.before_date = in.readString();
		this.identify_type = in.readString();
		this.is_pay = in.readString();
		this.month_card_standard_fees = in.readString();
		this.now_time = in.readString();
		this.smallareacode = in.readString();
	}

	/**
	 * Returns 0 because only strings are written and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * This write order is the parcel format and must match the constructor's reads one for one;
	 * flags is ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(car_num);
		dest.writeString(pksmallarea);
		dest.writeString(carport);
		dest.writeString(house_id);
		dest.writeString(ly);
		dest.writeString(max_month_num);
		dest.writeString(before_date);
		dest.writeString(identify_type);
		dest.writeString(is_pay);
		dest.writeString(month_card_standard_fees);
		dest.writeString(now_time);
		dest.writeString(smallareacode);
	}

	/**
	 * One parking space attached to a car. amount is a nullable Double, and the code and validity
	 * times are strings kept as received.
	 */
	public static class ParkingSpaceListDTO {
		private Double amount;
		private String parking_space_code;
		private String valid_end_time;
		private String valid_start_time;

		public Double getAmount() {
			return amount;
		}

		public String getParking_space_code() {
			return parking_space_code;
		}

		public String getValid_end_time() {
			return valid_end_time;
		}

		public String getValid_start_time() {
			return valid_start_time;
		}

		public void setAmount(Double amount) {
			this.amount = amount;
		}

		public void setParking_space_code(String parking_space_code) {
			this.parking_space_code = parking_space_code;
		}

		public void setValid_end_time(String valid_end_time) {
			this.valid_end_time = valid_end_time;
		}

		public void setValid_start_time(String valid_start_time) {
			this.valid_start_time = valid_start_time;
		}
	}

	public String getBefore_date() {
		return before_date;
	}

	public String getCar_num() {
		return car_num;
	}

	public String getCarport() {
		return carport;
	}

	public String getHouse_id() {
		return house_id;
	}

	public String getIdentify_type() {
		return identify_type;
	}

	public String getIs_pay() {
		return is_pay;
	}

	public int getLockStatus() {
		return lockStatus;
	}

	public String getLy() {
		return ly;
	}

	public String getMax_month_num() {
		return max_month_num;
	}

	public String getMonth_card_standard_fees() {
		return month_card_standard_fees;
	}

	public String getNow_time() {
		return now_time;
	}

	public List<ParkingSpaceListDTO> getParking_space_list() {
		return parking_space_list;
	}

	public String getPksmallarea() {
		return pksmallarea;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setBefore_date(String before_date) {
		this.before_date = before_date;
	}

	public void setCar_num(String car_num) {
		this.car_num = car_num;
	}

	public void setCarport(String carport) {
		this.carport = carport;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public void setIdentify_type(String identify_type) {
		this.identify_type = identify_type;
	}

	public void setIs_pay(String is_pay) {
		this.is_pay = is_pay;
	}

	public void setLockStatus(int lockStatus) {
		this.lockStatus = lockStatus;
	}

	public void setLy(String ly) {
		this.ly = ly;
	}

	public void setMax_month_num(String max_month_num) {
		this.max_month_num = max_month_num;
	}

	public void setMonth_card_standard_fees(String month_card_standard_fees) {
		this.month_card_standard_fees = month_card_standard_fees;
	}

	public void setNow_time(String now_time) {
		this.now_time = now_time;
	}

	public void setParking_space_list(List<ParkingSpaceListDTO> parking_space_list) {
		this.parking_space_list = parking_space_list;
	}

	public void setPksmallarea(String pksmallarea) {
		this.pksmallarea = pksmallarea;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getSmallareacode() {
		return smallareacode;
	}

	public void setSmallareacode(String smallareacode) {
		this.smallareacode = smallareacode;
	}

	/**
	 * Android uses CREATOR to rebuild beans. createFromParcel delegates to the Parcel constructor,
	 * and newArray returns an array of the given size whose slots are all null.
	 */
	public static final Parcelable.Creator<UserCarMonthStandardFeeBean> CREATOR = new Creator<UserCarMonthStandardFeeBean>() {

		@Override
		public UserCarMonthStandardFeeBean[] newArray(int size) {
			return new UserCarMonthStandardFeeBean[size];
		}

		@Override
		public UserCarMonthStandardFeeBean createFromParcel(Parcel in) {
			return new UserCarMonthStandardFeeBean(in);
		}
	};
}
