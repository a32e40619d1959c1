/*
 * Holds an immutable latitude and longitude pair in degrees; PositionUtil returns its results in
 * this form.
 */
package com.meltavex.util;

/**
 * A latitude and longitude pair.
 */
public class Gps {

	private double wgLat;
	private double wgLon;

	public Gps(double wgLat, double wgLon) {
		this.wgLat = wgLat;
		this.wgLon = wgLon;
	}

	public double getWgLat() {
		return wgLat;
	}

	public double getWgLon() {
		return wgLon;
	}
}
