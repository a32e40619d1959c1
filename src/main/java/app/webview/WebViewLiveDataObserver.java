/*
 * LiveData observer for WebViewActivity. Type 0 toasts a message, and type 1 sends a survey result
 * to the page's JavaScript. Other types answer an activity sign-up, either refusing paid events or
 * calling the page's event callback.
 */
package app.webview;

import androidx.lifecycle.Observer;

import bridge.JsCallbackTask;

import com.meltavex.owner.bean.ValleNexCommitResultBean;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.utils.ToastUtil;

/**
 * One observer class serves several LiveData streams, and type fixes the payload: types 0 and 1
 * expect a String, any other type a ValleNexCommitResultBean.
 */
public final class WebViewLiveDataObserver implements Observer {
    public final WebViewActivity activity;
    public final int type;

    public WebViewLiveDataObserver(WebViewActivity webViewActivity, int type) {
        this.type = type;
        this.activity = webViewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ToastUtil.showMessageAsync((String) obj);
                return;
            case 1:
                // obj is inserted as raw text, so a value 5 becomes survey.callback(5) and a
                // string is not quoted.
                String callback = "survey.callback(" + obj + ")";      // 参与问卷,回调参与问卷接口 survey.callback
                // Posting to the web view queues the callback on its UI thread.
                activity.binding.webView.post(new JsCallbackTask(activity, callback, 2));
                return;
            default:
                ValleNexCommitResultBean commitResult = (ValleNexCommitResultBean) obj;
                // need_pay equal to 1 blocks sign-up with a toast, and the page gets no callback.
                if (commitResult.getNeed_pay().intValue() == 1) {
                    ToastUtil.showMessageAsync("暂不支持报名该活动！");
                    return;
                }
                String eventCallback = "event.callback(true)";       // 参与活动，回调参与活动接口 event.callback(true)
                activity.binding.webView.post(new JsCallbackTask(activity, eventCallback, 2));
                return;
        }
    }
}
