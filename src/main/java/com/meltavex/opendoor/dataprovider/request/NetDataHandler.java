/*
 * Starts a request on the thread pool and relays its reply to a single listener. The runnable
 * posts a Message to a Handler built on this callback, so handleMessage forwards it unchanged on
 * the thread the Handler is bound to.
 */
package com.meltavex.opendoor.dataprovider.request;

import android.os.Handler;
import android.os.Message;

import com.meltavex.opendoor.dataprovider.callback.OnNetDataReceiveListener;
import com.meltavex.opendoor.dataprovider.utils.ThreadPoolUtil;

import java.util.Map;

/**
 * 网络请求管理器
 */
public class NetDataHandler implements Handler.Callback {
    private OnNetDataReceiveListener mListener;

    public NetDataHandler(OnNetDataReceiveListener mListener) {
        this.mListener = mListener;
    }

    public void request(int requestType, String url, Map<String, Object> params) {
        Runnable mRunnable;
        // Only 1001 (upload) and 1007 (plain post) start work; any other type does nothing, and no
        // reply ever arrives.
        switch (requestType) {
            case 1001:
                mRunnable = new UploadRunnable(url, params, new Handler(this));
                ThreadPoolUtil.execute(mRunnable);
                break;
            case 1007:
                mRunnable = new NetDataRunnable(url, params, new Handler(this));
                ThreadPoolUtil.execute(mRunnable);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        mListener.onNetDataReceive(msg);
        return false;
    }
}
