/*
 * Performs one POST on a worker thread and reports the outcome as a Message to the given Handler.
 * Transport failures become 2001 or 2002 with the exception text. Otherwise the server's code
 * becomes what, carrying its data on code 0 and its message on any other code.
 */
package com.meltavex.opendoor.dataprovider.request;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.meltavex.opendoor.dataprovider.utils.HttpUtil;
import com.meltavex.opendoor.dataprovider.utils.NetworkUtil;
import com.meltavex.util.StringUtil;

import java.util.Map;

/**
 * 数据请求线程
 */
public class NetDataRunnable implements Runnable {
    private Handler mHandler;
    private String mUrl;
    private Map<String, Object> mParams;

    public NetDataRunnable(String mUrl, Map<String, Object> parmas, Handler mHandler) {
        this.mUrl = mUrl;
        this.mParams = parmas;
        this.mHandler = mHandler;
    }

    private void sendMessage(Message msg) {
        if (mHandler != null)
            mHandler.sendMessage(msg);
    }

    @Override
    public void run() {
        ResultBean result;
        // Obtaining the message from the handler sets the handler as its target, and on every path
        // the same message is sent exactly once.
        Message message = mHandler.obtainMessage();
        try {
            result = HttpUtil.httpPostRequest(mUrl, mParams);
        } catch (Resources.NotFoundException e) {
            message.what = 2001;
            message.obj = e.toString();
            sendMessage(message);
            return;
        } catch (NetworkUtil.AccessUrlException e) {
            message.what = 2001;
            message.obj = e.toString();
            sendMessage(message);
            return;
        } catch (NetworkUtil.AccessTimeOutException e) {
            message.what = 2002;
            message.obj = e.toString();
            sendMessage(message);
            return;
        }
        // A code that StringUtil treats as null means the body could not be read as a result, so
        // it is reported as 2001 with the server message or a fixed format-error text.
        if (StringUtil.isNull(result.getCode())) {
            message.what = 2001;
            if (!StringUtil.isNull(result.getMsg())) {
                message.obj = result.getMsg();
            } else {
                message.obj = "服务器返回数据格式异常";
            }
        } else {
            // The code must be numeric; for example, "0" gives what 0 and carries the data string,
            // which DataProxy then parses.
            message.what = Integer.parseInt(result.getCode());
            if (result.getCode().equals("0")) {
                message.obj = result.getData();
            } else {
                message.obj = result.getMsg();
            }
        }
        sendMessage(message);
    }
}
