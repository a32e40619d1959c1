/*
 * Asks a server for update information on a background thread and acts on the reply. Both
 * checkVersion overloads post the app's version JSON from getVersion and read the Data array only
 * when Status is SUCCESS. A Type 1 entry's Url is handed to VersionUpdateService, while a Type 2
 * entry's Url and HCode are passed to downloadHtml. downloadHtml fetches that bundle as web.zip
 * into the app data root, unzips it there with overwriting on, and deletes the archive. Network,
 * parsing and extraction failures are logged rather than reported to the caller.
 */
package com.meltavex.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.meltavex.communcation.WebClient;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.VersionUpdateService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 版本工具类
 */
public class VersionUtil {
	
	/**
	 * Starts at -1, and while it holds -1 each web download is passed isInsertVersion as true.
	 */
	private static int C_H_CODE = -1;
	public static void checkVersion(final Context context) {
		CsqThreadFactory.execute(new Runnable() {
			
			@Override
			public void run() {
				WebClient client = WebClient.getInstance();
				ArrayList<NameValuePair> parameterMap= new ArrayList<NameValuePair>();
				parameterMap.add(new BasicNameValuePair("A", "Get_Version"));
				parameterMap.add(new BasicNameValuePair("P", getVersion(context)));
				try {
					String ret = client.doPost("http://community.example/app/index/", parameterMap);
					JSONObject json = new JSONObject(ret);
					String url = "";
					String hUrl = "";
					int hCode = -1;
					String status = json.optString("Status");
					// Any other status leaves url and hUrl empty, so neither the service nor the
					// download is started.
					if("SUCCESS".equalsIgnoreCase(status)) {
						JSONArray arr = json.optJSONArray("Data");
						if(arr!=null&&arr.length()>0) {
							int length = arr.length();
							// When several entries share a type, the last one wins; other Type
							// values, or a missing Type (optInt yields 0), are ignored.
							for (int i = 0; i < length; i++) {
								JSONObject jsonObject = arr.getJSONObject(i);
								int type = jsonObject.optInt("Type");
								if(1==type) {
									url = jsonObject.optString("Url");
								}else if(2==type) {
									hUrl = jsonObject.optString("Url");
									hCode = jsonObject.optInt("HCode");
								}
							}
						}
					}
					
					if(!StringUtil.isNull(url)) {
						Intent intent = new Intent(context, VersionUpdateService.class);
						intent.putExtra("URL", url);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startService(intent);
					}
					
					if(!StringUtil.isNull(hUrl)) {
						boolean isInsertVersion = false;
						if(C_H_CODE==-1) {
							isInsertVersion = true;
						}
						downloadHtml(context, hUrl, hCode, isInsertVersion);
					}
				} catch (Exception e) {
					L.printStackTrace(e);
				}
			}
			
		});
	}
	
	/**
	 * Sends the same request and handles the reply exactly like the one-argument overload.
	 */
	public static void checkVersion(final Context context, final boolean isShowDialog) {
		CsqThreadFactory.execute(new Runnable() {
			
			@Override
			public void run() {
				WebClient client = WebClient.getInstance();
				ArrayList<NameValuePair> parameterMap= new ArrayList<NameValuePair>();
				parameterMap.add(new BasicNameValuePair("A", "Get_Version"));
				parameterMap.add(new BasicNameValuePair("P", getVersion(context)));
				try {
					String ret = client.doPost("http://community.example/app/index/", parameterMap);
					JSONObject json = new JSONObject(ret);
					String url = "";
					String hUrl = "";
					int hCode = -1;
					String status = json.optString("Status");
					if("SUCCESS".equalsIgnoreCase(status)) {
						JSONArray arr = json.optJSONArray("Data");
						if(arr!=null&&arr.length()>0) {
							int length = arr.length();
							for (int i = 0; i < length; i++) {
								JSONObject jsonObject = arr.getJSONObject(i);
								int type = jsonObject.optInt("Type");
								if(1==type) {
									url = jsonObject.optString("Url");
								}else if(2==type) {
									hUrl = jsonObject.optString("Url");
									hCode = jsonObject.optInt("HCode");
								}
							}
						}
					}
					
					if(!StringUtil.isNull(url)) {
						Intent intent = new Intent(context, VersionUpdateService.class);
						intent.putExtra("URL", url);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startService(intent);
					}
					
					if(!StringUtil.isNull(hUrl)) {
						boolean isInsertVersion = false;
						if(C_H_CODE==-1) {
							isInsertVersion = true;
						}
						downloadHtml(context, hUrl, hCode, isInsertVersion);
					}
				} catch (Exception e) {
					L.printStackTrace(e);
				}
			}
			
		});
	}
	
	public static void downloadHtml(Context context,String hUrl,int hCode,boolean isInsertVersion) {
		try {
			// If this throws, network state is refreshed and the download is retried once, but
			// only when the app reports itself online; a failure of that retry is not caught here.
			HttpHelper.getFileData(context, hUrl, DataFolder.getAppDataRoot(), "web.zip");
		} catch (Exception e) {
			MainApplication.judgeNetWork();
			if(MainApplication.IS_ON_LINE) {
				HttpHelper.getFileData(context, hUrl, DataFolder.getAppDataRoot(), "web.zip");
			}
		}

		// Extraction depends only on web.zip being present after the attempts, not on which
		// attempt succeeded.
		File file = new File(DataFolder.getAppDataRoot(), "web.zip");
		if(file!=null&&file.exists()) {
			try {
				UnZipUtil.unZip(file, DataFolder.getAppDataRoot(),true);
			} catch (IOException e) {
				L.printStackTrace(e);
			}finally {
				// Runs whether extraction succeeded or threw, so a broken archive is not reused on
				// the next call.
				file.delete();
			}
		}
	}
	
	/**
	 * Builds JSON such as {"Version_code":12,"Soft_version":"1.2","App_id":...,"Soft_type":1}.
	 */
	public static String getVersion(Context context) {
		JSONObject json = new JSONObject();
		try {
			PackageInfo ai = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			json.put("Version_code", ai.versionCode);
			json.put("Soft_version", ai.versionName);
			json.put("App_id", AppUtils.getMetaValue(context, "App_id"));
			json.put("Soft_type", 1);
			return json.toString();
		} catch (Exception e) {
			L.printStackTrace(e);
		}
		
		
		return json.toString();
	}
}
