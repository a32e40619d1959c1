/*
 * Uploads files with form parameters on a worker thread and reports the result to the given
 * Handler in the same form as NetDataRunnable. An I/O failure becomes 2001 with the exception
 * text; otherwise the server's code is used as the message code.
 */
package com.meltavex.opendoor.dataprovider.request;

import android.os.Handler;
import android.os.Message;

import com.meltavex.opendoor.dataprovider.utils.UploadFileUtil;

import java.io.IOException;
import java.util.Map;

/**
 * 上传文件请求线程
 */
public class UploadRunnable implements Runnable {
    private Handler mHandler;
    private String mUrl;
    private Map<String, Object> mParams;

    public UploadRunnable(String mUrl, Map<String, Object> parmas, Handler mHandler) {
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
        Message message = mHandler.obtainMessage();
        try {
            result = UploadFileUtil.post(mUrl, mParams);
        } catch (IOException e) {
            e.printStackTrace();
            message.what = 2001;
            message.obj = e.toString();
            sendMessage(message);
            return;
        }
        // The server code is parsed directly; code 0 carries the data, and any other code carries
        // the message.
        message.what = Integer.parseInt(result.getCode());
        if (result.getCode().equals("0")) {
            message.obj = result.getData();
        } else {
            message.obj = result.getMsg();
        }
        sendMessage(message);
    }
}
