/*
 * Gathers constants shared by the data layer: the server base address, a cache directory under
 * external storage, and integer codes for cache models, file upload and request outcomes.
 */
package com.meltavex.opendoor.dataprovider.utils;

import android.os.Environment;

/**
 * 常量类
 */
public class Constants {
    public static final String URL = "http://203.0.113.19:9080/SmartArea";
	public  static final String ROOT_PATH = Environment
			.getExternalStorageDirectory().getPath();
	/**
	 * Ends in a slash, so a file name can be appended directly.
	 */
	public static final String ENVIROMENT_DIR_CACHE = ROOT_PATH + "/BaseFrame/cache/data/";

	public static final int CACHE_MODEL_MAX = 1002;
	public static final int CACHE_MODEL_LONG = 1003;
	public static final int CACHE_MODEL_MEDIUM = 1004;
	public static final int CACHE_MODEL_SHORT = 1005;
	public static final int CACHE_MODEL_MIN = 1006;
	public static final int CACHE_MODEL_IMMEDIATE = 1007;

	/**
	 * 文件上传类型
	 */
	public static final int FILE_UPLOAD = 1001;

	/**
	 * Zero means success; failure codes use the 2000s, apart from the 1000s used for cache models
	 * and upload.
	 */
	public static final int REQUEST_SUCCESS = 0;
	
	//网络错误相关
	public static final int  REQUEST_ABNORMAL = 2001;//访问异常
	public static final int  REQUEST_TIMEOUT = 2002;//超时
	public static final int  REQUEST_DISCONNECTED = 2003;//未连接
	public static final int  REQUEST_CACHE = 2004;//缓存数据
	
	
}
