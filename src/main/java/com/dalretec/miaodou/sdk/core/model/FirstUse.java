/*
 * Builds a record describing the host app and device for the caller's app key. The package name
 * and versionName come from the PackageManager, and the device id comes from TelephonyManager. The
 * device model and OS release come from Build, and the OS type is the fixed value "1". Fields are
 * public and also exposed through getters and setters, with app_version reached through the
 * getApp_veriosn/setApp_veriosn pair.
 */
package com.dalretec.miaodou.sdk.core.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dalretec.miaodou.sdk.common.util.MiaodLog;

public class FirstUse {
	public String app_code;
	public String app_key;
	public String app_version;
	public String device_code;
	public String device_model;
	public String os_type;
	public String os_version;

	public static FirstUse createFirstRecord(Context context, String appKey) {
		FirstUse use;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// These values stay in the record if package info cannot be read.
			String appCode = "com.dalretec.miaodou.sdk";
			String appVersion = "1.1.5.6.2017070201";

			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				// The defaults are replaced by the host package name and its versionName only when
				// package info was returned.
				if (packageInfo != null) {
					appCode = context.getPackageName();
					MiaodLog.info("FirstUse", packageInfo.toString());
					appVersion = packageInfo.versionName;
				}
			} catch (Exception e) {
				MiaodLog.error("FirstUse",
						"Read Permisson denied");
			}

			use = new FirstUse();
			use.setApp_code(appCode);
			// Any exception from this call, as from any step in the outer try, is caught below.
			use.setDevice_code(telephonyManager.getDeviceId());
			use.setDevice_model(Build.MODEL);
			use.setOs_type("1");
			use.setOs_version(Build.VERSION.RELEASE);
			use.setApp_veriosn(appVersion);
			use.setApp_key(appKey);
			return use;
		} catch (Exception e) {
            e.printStackTrace();
		}
		return null;
	}

	public String getApp_code() {
		return app_code;
	}

	public String getApp_key() {
		return app_key;
	}

	public String getApp_veriosn() {
		return app_version;
	}

	public String getDevice_code() {
		return device_code;
	}

	public String getDevice_model() {
		return device_model;
	}

	public String getOs_type() {
		return os_type;
	}

	public String getOs_version() {
		return os_version;
	}

	public void setApp_code(String app_code) {
		this.app_code = app_code;
	}

	public void setApp_key(String app_key) {
		this.app_key = app_key;
	}

	public void setApp_veriosn(String app_version) {
		this.app_version = app_version;
	}

	public void setDevice_code(String device_code) {
		this.device_code = device_code;
	}

	public void setDevice_model(String device_model) {
		this.device_model = device_model;
	}

	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}

	public void setOs_version(String os_version) {
		this.os_version = os_version;
	}
}
