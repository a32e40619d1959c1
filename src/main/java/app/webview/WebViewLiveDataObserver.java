package app.webview;

import androidx.lifecycle.Observer;

import bridge.JsCallbackTask;

import com.meltavex.owner.bean.ValleNexCommitResultBean;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.utils.ToastUtil;

import app.databinding.WebFrameBinding;

import java.util.Objects;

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
                WebViewActivity webViewActivity = this.activity;
                String str = (String) obj;
                int i = WebViewActivity.defaultValue;
                Objects.requireNonNull(webViewActivity);
                ToastUtil.showMessageAsync(str);
                return;
            case 1:
                WebViewActivity webViewActivity2 = this.activity;
                String str2 = (String) obj;
                int i2 = WebViewActivity.defaultValue;
                Objects.requireNonNull(webViewActivity2);
                // The payload is spliced in without quoting, so it must already be a valid
                // JavaScript expression, such as a JSON literal.
                String str3 = "survey.callback(" + str2 + ")";      // 参与问卷,回调参与问卷接口 survey.callback
                ((WebFrameBinding) webViewActivity2.binding).webView.post(new JsCallbackTask(webViewActivity2, str3, 2));
                return;
            default:
                WebViewActivity webViewActivity3 = this.activity;
                ValleNexCommitResultBean valleNexCommitResultBean = (ValleNexCommitResultBean) obj;
                int i3 = WebViewActivity.defaultValue;
                Objects.requireNonNull(webViewActivity3);
                // When need_pay is 1 the user only gets a toast, and the page receives no
                // callback.
                if (valleNexCommitResultBean.getNeed_pay().intValue() == 1) {
                    ToastUtil.showMessageAsync("暂不支持报名该活动！");
                    return;
                }
                String str4 = "event.callback(true)";       // 参与活动，回调参与活动接口 event.callback(true)
                ((WebFrameBinding) webViewActivity3.binding).webView.post(new JsCallbackTask(webViewActivity3, str4, 2));
                return;
        }
    }
}
