package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (not served): one fix, as LocationClient reports it.
 */
public class BDLocation {

	/** The type of a satellite fix. */
	public static final int TypeGpsLocation = 61;

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final String addrStr;

	BDLocation(int locType, double latitude, double longitude, String addrStr) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.addrStr = addrStr;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
