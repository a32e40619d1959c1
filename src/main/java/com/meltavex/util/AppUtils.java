/*
 * Static helpers that read this app's own package data (label, version name and code, manifest
 * meta-data), count CPU cores from sysfs, check a phone-number format, and set up push messaging.
 * startPush enables the push agent and installs three callbacks. Once registration completes, the
 * current user from UserBiz is tied to the device by a tag for the community id and two aliases,
 * and the device is recorded through setDevice. setPushAlias, stopPush and resetTags later redo,
 * remove or rebuild those aliases and tags, running their work on the executor from
 * CsqThreadFactory.
 */
package com.meltavex.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.notice.CustomInfo;
import com.meltavex.model.user.User;
import com.meltavex.owner.MainApplication;
import com.meltavex.some.NoticeActivity;
import com.meltavex.view.DialogActivity;
import com.meltavex.view.LoginActivity;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.UmengRegistrar;
import com.umeng.message.entity.UMessage;
import com.umeng.message.proguard.k;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
	
	/**
	 * Cached App_id meta-data value, filled lazily by getAppId and kept for the process once
	 * StringUtil.isNull no longer reports it.
	 */
	private static String APP_ID ;
	private AppUtils()
	{
		/* cannot be instantiated */
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * Resolves the label through the labelRes resource id in this package's ApplicationInfo;
	 * returns null when the package lookup throws NameNotFoundException.
	 */
	public static String getAppName(Context context)
	{
		try
		{
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			int labelRes = packageInfo.applicationInfo.labelRes;
			return context.getResources().getString(labelRes);	
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads versionName from this app's own PackageInfo; returns null if the lookup throws
	 * NameNotFoundException.
	 */
	public static String getVersionName(Context context)
	{
		try
		{
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo;
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName;
			
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Same lookup with the application instance as context, for callers that have no Context at
	 * hand.
	 */
	public static String getVersionName()
	{
		return getVersionName(MainApplication.getInstance());
	}
	
	public static int getVersionCode(Context context)
	{
		// Starts at 0 so that a failed lookup returns 0 rather than a real version code.
		int versionCode = 0 ;
		try
		{
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo;
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return versionCode ;
	}
	
	public static int getVersionCode(){
		return getVersionCode(MainApplication.getInstance());
	}
	
	/**
	 * gets the number of cores available in this device, across all processors. 
	 * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
	 * @return The number of cores, or 1 if failed to get result
	 */
	public  static int getNumCores() {
		// Each entry under /sys/devices/system/cpu whose name is cpu plus exactly one digit counts
		// as a core: cpu0 to cpu7 give 8, while cpufreq, cpuidle or cpu10 are not matched. If
		// listFiles returns null, files.length throws and the catch returns 1.
		try {
			// Get directory containing CPU info 
			File dir = new File("/sys/devices/system/cpu/"); 
			// Filter to only list the devices we care about 
			File[] files = dir.listFiles(new FileFilter() { 
				@Override
				public boolean accept(File pathname) 
				{ 
					//Check if filename is "cpu", followed by a single digit number 
					if(Pattern.matches("cpu[0-9]", pathname.getName())) {
						return true; }
					return false; 
					} 
				}); 
			//Return the number of cores (virtual CPU devices) 
			return files.length;
		} catch(Exception e) {
			L.printStackTrace(e);
			//Default to return 1 core 
			return 1; 
		} 
	} 
	
	/**
	 * Returns the string stored under metaKey in the manifest meta-data. It returns null when
	 * either argument is null, the package lookup fails, there is no meta-data bundle, or the key
	 * holds no string.
	 */
	public static String getMetaValue(Context context, String metaKey) {
		String metaValue = null;
		if (context == null || metaKey == null) {
			return null;
		}
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (null != ai) {
				Bundle bundle = ai.metaData;
				if (bundle != null) {
					metaValue = bundle.getString(metaKey);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return metaValue;
	}
	
	public static String getAppId(){
		// While the cache is still empty by StringUtil.isNull, each call retries the meta-data
		// lookup.
		if(StringUtil.isNull(APP_ID)){
			APP_ID = getMetaValue(MainApplication.getInstance(), "App_id") ;
		}
		return APP_ID ;
	}
	
   /**
    * Registration is asynchronous, so binding the user to the device happens in onRegistered
    * rather than in this method. The click and message handlers are installed right after enable
    * returns.
    */
   public static void startPush(){
	  final PushAgent mPushAgent = PushAgent.getInstance(MainApplication.getInstance());
	   /** 设置显示通知条个数 */
	   mPushAgent.setDisplayNotificationNumber(0);
	   mPushAgent.enable(new IUmengRegisterCallback(){
		@Override
		public void onRegistered(String s) {
			try {
				CsqThreadFactory.getExecutorService().execute(new Runnable() {
					
					@Override
					public void run() {
						// Runs on the executor. Only a signed-in user with a non-null current id
						// gets the tag and aliases.
						UserBiz biz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
						String userId = biz.getCurrentUserID();
						if (userId != null) {
							try {
								mPushAgent.getTagManager().add(biz.getCurrentCommunityId());
								mPushAgent.addAlias(userId,"user_id");
								// The ud_id alias is MD5.getMD5 of the user id followed by the
								// registration id, so it changes if either one changes.
								String udId = MD5.getMD5(userId + UmengRegistrar.getRegistrationId(MainApplication.getInstance()));
								mPushAgent.setAlias(udId, "ud_id");		
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Kept outside the inner try, so setDevice still runs when a tag or
							// alias call throws.
							biz.setDevice(biz.getCurrentUserID(), UmengRegistrar.getRegistrationId(MainApplication.getInstance()));
						}
					}
				});
				
			 } catch (k.e e) {
				 e.printStackTrace();
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		}
	   }) ;
	  
	   mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
		      @Override
		      public void dealWithCustomAction(Context context, UMessage msg){
		    	  // A screen opens only when the message has custom JSON, a user is signed in and
		    	  // the JSON parses; otherwise the click does nothing here. The type field picks
		    	  // the target: TopNumber goes to LoginActivity, while notice and any other value
		    	  // open NoticeActivity with a different notice extra.
		    	  Intent intent = new Intent(context, NoticeActivity.class);
		    	  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	  String custom = msg.custom;
		    	  if(!StringUtil.isNull(custom)){
		    		  try {
		    			UserBiz biz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		    			User u = biz.getCurrentUser() ;
		    			if(u != null ){
		    				JSONObject object = new JSONObject(custom);
		    				CustomInfo customInfo = new CustomInfo();
		    				customInfo.setId(object.optString("id"));
		    				customInfo.setType(object.optString("notes_type"));
		    				customInfo.setKey(object.optString("type"));
		    				if("TopNumber".equals(customInfo.getKey())){
		    					intent.setClass(context, LoginActivity.class);
		    				}else if("notice".equals(customInfo.getKey())){
		    					intent.putExtra("notice", "通知");
		    				}else{
		    					intent.putExtra("notice", "消息");
							}
		    						
		    				// setFlags replaces the earlier flags with NEW_TASK alone, which
		    				// startActivity needs when context is not an Activity.
		    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			      			context.startActivity(intent) ;	
		    			}
		    		} catch (JSONException e) {
		    			e.printStackTrace();
					}
		    	  }
		      }
		 });
	   mPushAgent.setMessageHandler(new UmengMessageHandler(){
		  
		  @Override
		  public void dealWithCustomMessage(Context context, UMessage msg) {
			   // After the base handler runs, type account with notes_type result reloads user
			   // info on the executor. Type TopNumber calls cleanUser with the message id whenever
			   // that id is non-empty, whether or not it matches the current user. Other types get
			   // no further handling.
			   super.dealWithCustomMessage(context, msg);
			   String custom = msg.custom;
			   if(!StringUtil.isNull(custom)){
				   final UserBiz biz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ) ;
				   try {
					   JSONObject object = new JSONObject(custom);
					   CustomInfo customInfo = new CustomInfo();
					   customInfo.setId(object.optString("id"));
					   customInfo.setType(object.optString("notes_type"));
					   customInfo.setKey(object.optString("type"));
					   if("account".equals(customInfo.getKey()) && "result".equals(customInfo.getType())){
						   CsqThreadFactory.getExecutorService().execute(new Runnable() {
							   @Override
							   public void run() {
								   biz.getUserInfo();	
							   }
						   });
					   }else if("TopNumber".equals(customInfo.getKey())){
						   String userId = customInfo.getId();
						   if(!StringUtil.isNull(userId)){
							   if(userId.equals(biz.getCurrentUserID())){
								   //调用清除方法
								   biz.cleanUser(userId);
							   }else{
								   biz.cleanUser(userId);
							   }
						   }
					   }
				   } catch (JSONException e) {
					   e.printStackTrace();
				   }
			   }
		  }
		  @Override
		  public void dealWithNotificationMessage(Context context,
				  UMessage msg) {
			   // Runs before the base handler. For TopNumber, if the message id or the current id
			   // is empty, or the two differ, a non-empty message id is cleaned and the method
			   // returns without calling super. Example: message id 42 with current id 7 cleans 42
			   // and returns; 42 with 42 shows DialogActivity with the text and then calls super.
			   String custom = msg.custom;
	           String text = msg.text ;
			   if(!StringUtil.isNull(custom)){
				   try {
					   final UserBiz biz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ) ;
					   JSONObject object = new JSONObject(custom);
					   CustomInfo customInfo = new CustomInfo();
					   customInfo.setId(object.optString("id"));
					   customInfo.setType(object.optString("notes_type"));
					   customInfo.setKey(object.optString("type"));
					   if("account".equals(customInfo.getKey()) && "result".equals(customInfo.getType())){
						   CsqThreadFactory.getExecutorService().execute(new Runnable() {
							   @Override
							   public void run() {
								   biz.getUserInfo();	
							   }
						   });
						   
					   }else if("TopNumber".equals(customInfo.getKey())){
						   String userId = customInfo.getId();
						   String cId = biz.getCurrentUserID() ;
						   if(StringUtil.isNull(userId) || StringUtil.isNull(cId) || !cId.equals(userId)){
							   if(!StringUtil.isNull(userId)){
								   //调用清除方法
								   biz.cleanUser(userId);
								   return ;
							   }
						   }else{
							   Intent intent = new Intent(context, DialogActivity.class) ;
							   intent.putExtra("content", text);
							   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
							   context.startActivity(intent);
						   }
						   
					   }
				   } catch (JSONException e) {
					   e.printStackTrace();
				   }
			   }
			   // Reached in every case except the early return above, including when the JSON
			   // fails to parse.
			   super.dealWithNotificationMessage(context, msg);
		  }
	   }) ;
   }
   
   public static void setPushAlias(final String userId){
	   // The argument only gates the call; the runnable reads the current user id from UserBiz
	   // instead. If the agent is not enabled yet, startPush runs, and its onRegistered callback
	   // performs the same binding later.
	   if(!StringUtil.isNull(userId)){
		   final PushAgent mPushAgent = PushAgent.getInstance(MainApplication.getInstance());
		   boolean enabled = mPushAgent.isEnabled() ;
		   if(enabled){
			   CsqThreadFactory.getExecutorService().execute(new Runnable() {
				   @Override
				   public void run() {
					   UserBiz biz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ) ;
					   final String userId = biz.getCurrentUserID() ;
					   // Computed before the null check and used only when userId is non-null.
					   String udId = MD5.getMD5(userId+UmengRegistrar.getRegistrationId(MainApplication.getInstance()));
					   if (userId != null) {
						   try{
							   mPushAgent.setAlias(udId, "ud_id");
							   mPushAgent.getTagManager().add(biz.getCurrentCommunityId());
							   mPushAgent.setAlias(userId, "user_id");
							   biz.setDevice(biz.getCurrentUserID(), UmengRegistrar.getRegistrationId(MainApplication.getInstance()));
						   }catch(Exception e){
							   L.printStackTrace(e);
						   }
					   }
				   }
			   }) ;
		   }else{
			   startPush();
		   }
	   }
   }
   /**
    * Removes both aliases for the given user and then clears all tags, on the executor; a null u
    * does nothing. Alias failures are swallowed so the tag reset still runs. Only an exception
    * outside that inner try, such as one from getUser_id, returns early and skips the reset.
    */
   public static void stopPush(final User u) {
	   if(u != null){
		   final PushAgent mPushAgent = PushAgent.getInstance(MainApplication.getInstance());	
		   CsqThreadFactory.getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				 try {
					 if(!StringUtil.isNull(u.getUser_id())){
						 try{
							 String udId = MD5.getMD5(u.getUser_id()+UmengRegistrar.getRegistrationId(MainApplication.getInstance()));
							 mPushAgent.deleteAlias(u.getUser_id(), "user_id");
							 mPushAgent.deleteAlias(udId, "ud_id");
						 }catch(Exception ee){}
					 }
				 } catch (Exception e) {
					 L.printStackTrace(e);
					 return ;
				 }
				 try{
					 mPushAgent.getTagManager().reset();
				 }catch(Exception eee){}
			}
		});
	   } 
   }
   
   /**
    * Clears every tag, then adds the current community id as the only tag. If UserBiz cannot be
    * fetched, the task stops before touching tags. Each tag step swallows its own failure, so a
    * failed reset still lets the add run.
    */
   public static void resetTags(){
	   final PushAgent mPushAgent = PushAgent.getInstance(MainApplication.getInstance());	
	   CsqThreadFactory.getExecutorService().execute(new Runnable() {
		@Override
		public void run() {
				UserBiz biz = null;
				try {
					biz =(UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ) ;
				} catch (Exception e) {
					L.printStackTrace(e);
					return ;
				}
				try{
					mPushAgent.getTagManager().reset();
				}catch(Exception eee){}
				try{
					mPushAgent.getTagManager().add(biz.getCurrentCommunityId());
				}catch(Exception ee){}
			}
		});
	   
   }
   
   /**
	 * 验证手机
	 * 
	 * @param mobiles
	 *            手机号
	 */
	public static boolean isMobileNO(String mobiles) {
		if (TextUtils.isEmpty(mobiles))
			return false;
		// A null or empty string is rejected above. Because matches tests the whole string, this
		// accepts exactly 11 digits that start with 1 and have 3, 4, 5, 7 or 8 second: 13812345678
		// passes, while 12812345678 and 1381234567 fail.
		return mobiles.matches("[1][34578]\\d{9}");
	}
}
