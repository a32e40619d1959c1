/*
 * Umeng share listener that reacts only to failures. When a QQ or Qzone share fails and QQ is not
 * installed, or a WeChat or Moments share fails and WeChat is not installed, it shows a toast
 * asking for the install. Start, result and cancel events are ignored.
 */
package app.webview;

import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public final class ShareResultListener implements UMShareListener {
    public final WebViewActivity activity;

    public ShareResultListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onError(SHARE_MEDIA share_media, Throwable th) {
        // Errors on any other platform, or with the app present, produce no message.
        if (SHARE_MEDIA.QQ.equals(share_media) || SHARE_MEDIA.QZONE.equals(share_media)) {
            if (!AppUtils.isAppInstalled(this.activity, "com.tencent.mobileqq")) {
                ToastUtil.showMessageAsync("请先安装QQ");
            }
        } else if ((SHARE_MEDIA.WEIXIN.equals(share_media) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(share_media)) && !AppUtils.isAppInstalled(this.activity, "com.tencent.mm")) {
            ToastUtil.showMessageAsync("请先安装微信");
        }
    }

    @Override
    public final void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public final void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public final void onCancel(SHARE_MEDIA share_media) {
    }
}
