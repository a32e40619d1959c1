/*
 * Resolves one API call to either cached or fresh JSON and hands the parsed result to an
 * OnProxyDataReceiveListener. requestData asks DataProxyHelper for the field's cache type and
 * checks connectivity. It then either answers from CacheUtil or starts a NetDataHandler request,
 * whose reply comes back through onNetDataReceive. Each path closes the shared LoadingDialog and
 * then calls result once. That call carries a return code (0 for network success, 2004 for a cache
 * hit while online, 2003 offline, or a network error code), the parsed object or list, the raw
 * string and a cache flag.
 */
package com.meltavex.opendoor.dataprovider;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.meltavex.opendoor.NetUtil.NetUtil;
import com.meltavex.opendoor.dataprovider.callback.OnNetDataReceiveListener;
import com.meltavex.opendoor.dataprovider.callback.OnProxyDataReceiveListener;
import com.meltavex.opendoor.dataprovider.request.NetDataHandler;
import com.meltavex.opendoor.dataprovider.utils.CacheUtil;
import com.meltavex.opendoor.dataprovider.utils.JsonParseUtil;
import com.meltavex.opendoor.dialog.LoadingDialog;

import java.util.List;
import java.util.Map;

/**
 * 数据请求代理
 */
public class DataProxy implements OnNetDataReceiveListener {
    private static final String TAG = "DataProxy";
    /**
     * 接口链接
     */
	private String mUrl;
	/**
	 * 接口名称
	 */
	private String mField;
	/**
	 * 请求参数
	 */
	private Map<String, Object> mParams;
	/**
	 * 返回数据类型
	 */
	private Class<?> mBean;
	/**
	 * 请求返回数据类型条件
	 */
	private int mRequestType;
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * 缓存类型
	 */
	private int mType;
	/**
	 * 回调
	 */
	private OnProxyDataReceiveListener mListener;
	
	private NetDataHandler mHandler;
	/**
	 * 无论是否有缓存，都要直接与网络交互方法
	 */
	private boolean isDirect;
	
	public DataProxy(Context mContext, OnProxyDataReceiveListener mListener, String mField, Map<String, Object> params, Class<?> mBean, int mRequestType) {
        this(mContext, mListener, mField, params, mBean, mRequestType, false);
    }
	
	public DataProxy(Context mContext, OnProxyDataReceiveListener mListener, String mField, Map<String, Object> params, Class<?> mBean, int mRequestType, boolean isDirect) {
		this.mContext = mContext;
		this.mListener = mListener;
		// The full address is a fixed base followed by the field, so fields are expected to start
		// with a slash, as the entries in DataProxyHelper's lists do.
		mUrl = "https://203.0.113.10:9080/SmartArea" + mField;
		this.mField = mField;
		this.mParams = params;
		this.mBean = mBean;
		this.mRequestType = mRequestType;
		this.isDirect = isDirect;
	}
	
	public void requestData() {
		boolean isNetworkConnected = NetUtil.isConnected(mContext);
		// The type is computed at request time rather than in the constructor, and
		// onNetDataReceive reads it later to decide whether to cache the reply.
		mType = DataProxyHelper.getType(mField);
		switch (mType) {
            // Uploads never use the cache; without a network the caller gets 2003 with no data.
            case 1001:
                if (isNetworkConnected)// 有网络连接
                    networkRequest(mType);
                else {// 没有网络无法直接上传
                    removeDialog();
                    mListener.result(mRequestType, 2003, null, null, false);
                }
                break;
            default:
                if (isNetworkConnected) {// 有网连接
                    if (isDirect) {// 直接从网络请求数据
                        // Every non-upload request is sent as 1007, because NetDataHandler only
                        // starts work for 1001 and 1007; the field's real cache type stays in
                        // mType.
                        networkRequest(1007);
                    } else {
                        // 根据缓存类型，获取缓存
                        String urlCache = CacheUtil.getUrlCache(mUrl, mType, false);
                        // A null cache entry falls through to a network request; otherwise the
                        // cached string is answered with code 2004 and the cache flag set.
                        if (urlCache == null)// 连接网络
                            networkRequest(1007);
                        else {// 使用缓存数据
                            removeDialog();
                            // The first character selects the parse: an object for '{', a list for
                            // '[', and for anything else only the raw string is passed on.
                            if (urlCache.startsWith("{")) {// 解析成对象
                                Object object = JsonParseUtil.getSingleJson(urlCache, mBean);
                                mListener.result(mRequestType, 2004, object, urlCache, true);
                            } else if (urlCache.startsWith("[")) {// 解析成列表
                                List<Object> object = JsonParseUtil.getArrayJson(urlCache, mBean);
                                mListener.result(mRequestType, 2004, object, urlCache, true);
                            } else {
                                mListener.result(mRequestType, 2004, null, urlCache, true);
                            }
                        }
                    }
                } else {// 无网连接
                    removeDialog();
                    // Offline, the lookup is made with true, and any hit is still reported under
                    // code 2003 so the caller knows the network was absent; a non-JSON entry is
                    // passed raw with the cache flag false.
                    String urlCache = CacheUtil.getUrlCache(mUrl, mType, true);
                    if (urlCache == null)
                        mListener.result(mRequestType, 2003, null, null, false);
                    else if (urlCache.startsWith("{")) {
                        Object object = JsonParseUtil.getSingleJson(urlCache, mBean);
                        mListener.result(mRequestType, 2003, object, urlCache, true);
                    } else if (urlCache.startsWith("[")) {
                        List<Object> object = JsonParseUtil.getArrayJson(urlCache, mBean);
                        mListener.result(mRequestType, 2003, object, urlCache, true);
                    } else
                        mListener.result(mRequestType, 2003, null, urlCache, false);
                }
                break;
        }
	}
	
	public void networkRequest(int type) {
	    // A new handler is made for each call, and the Handler built inside it binds to the
	    // calling thread's Looper, so replies arrive on that thread.
	    mHandler = new NetDataHandler(this);
        mHandler.request(type, mUrl, mParams);
	}

    @Override
    public void onNetDataReceive(Message msg) {
        removeDialog();
        if (msg.what == 0){// 请求数据成功
            String result = (String) msg.obj;
            // Replies are stored under mUrl unless the field's type is 1007, so only fields that
            // have a cache type get cached; a null body is never stored.
            if (msg.obj != null) {
                if (mType != 1007)
                    CacheUtil.setUrlCache(result, mUrl);
            }
            if (result != null && result.startsWith("{")) {// 解析成对象
                Object object = JsonParseUtil.getSingleJson(result, mBean);
                mListener.result(mRequestType, 0, object, result, false);
            } else if (result != null && result.startsWith("[")) {// 解析成列表
                List<Object> object = JsonParseUtil.getArrayJson(result, mBean);
                mListener.result(mRequestType, 0, object, result, false);
            } else {
                mListener.result(mRequestType, 0, null, result, false);
            }
        } else if (2001 == msg.what || 2002 == msg.what) {// 服务器异常、请求超时
            Log.d(TAG, (String) msg.obj);
            // 从缓存取数据
            String urlCache = CacheUtil.getUrlCache(mUrl, 1007, true);
            if (urlCache == null)
                mListener.result(mRequestType, msg.what, null, null, false);
            else if (urlCache.startsWith("{")) {
                Object object = JsonParseUtil.getSingleJson(urlCache, mBean);
                mListener.result(mRequestType, msg.what, object, urlCache, true);
            } else if (urlCache.startsWith("[")) {
                List<Object> object = JsonParseUtil.getArrayJson(urlCache, mBean);
                mListener.result(mRequestType, msg.what, object, urlCache, true);
            } else
                mListener.result(mRequestType, msg.what, null, urlCache, false);
        } else {
            // Any other code, such as a nonzero code from the server, is passed through with no
            // data, and the server message is only logged.
            Log.d(TAG, (String) msg.obj);
            mListener.result(mRequestType, msg.what, null, null, false);
        }
    }

    /**
     * The dialog is fetched from its shared instance, then both removed and dismissed before each
     * listener call.
     */
    private void removeDialog() {
    	LoadingDialog dialog = LoadingDialog.getInstance(mContext);
    	if(dialog != null){
    		dialog.remove();
    		dialog.dismiss();
    	}
	}
}
