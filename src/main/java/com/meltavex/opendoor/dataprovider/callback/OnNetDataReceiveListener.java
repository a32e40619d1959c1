/*
 * Callback through which NetDataHandler passes each finished request's message onward.
 */
package com.meltavex.opendoor.dataprovider.callback;

import android.os.Message;

/**
 * 网络请求回调接口
 */
public interface OnNetDataReceiveListener {
    public void onNetDataReceive(Message msg);
}
