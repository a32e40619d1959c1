package com.meltavex.model.apply;

import java.util.ArrayList;
import java.util.Date;

/**
 * A move-out pass: the house, the owner, what leaves, the mover and the time.
 */
public class GoOutInfo {

	private String house_name;
	private String owner_name;
	private String owner_phone;
	private String items;
	private ArrayList<String> items_pic;
	private ArrayList<String> certificate_pic;
	private String move_house_people_name;
	private String move_house_people_phone;
	private String car_description;
	private String move_house_time;
	private String status;

	public String getHouse_name() {
		return house_name;
	}

	public String getOwner_name() {
		return owner_name;
	}

	public String getOwner_phone() {
		return owner_phone;
	}

	public String getItems() {
		return items;
	}

	public ArrayList<String> getItems_pic() {
		return items_pic;
	}

	public ArrayList<String> getCertificate_pic() {
		return certificate_pic;
	}

	public String getMove_house_people_name() {
		return move_house_people_name;
	}

	public String getMove_house_people_phone() {
		return move_house_people_phone;
	}

	public String getCar_description() {
		return car_description;
	}

	/** The moving time, which the server keeps in seconds as the pass was sent with. */
	public Date getMove_house_time() {
		try {
			return move_house_time == null ? null : new Date(Long.parseLong(move_house_time) * 1000L);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public String getStatus() {
		return status;
	}
}
