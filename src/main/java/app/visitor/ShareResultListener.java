/*
 * Share callback for HistoricalDetailsActivity that reacts only to errors; start, result and
 * cancel events are ignored.
 */
package app.visitor;

import com.meltavex.owner.ui.visitors_invited.HistoricalDetailsActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultListener implements UMShareListener {
    public final HistoricalDetailsActivity activity;

    public ShareResultListener(HistoricalDetailsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // For QQ or QZone errors it checks for the QQ package, and for WeChat or WeChat Moments
        // errors it checks for the WeChat package. It shows an install prompt only when that app
        // is missing, so other platforms, and errors with the app installed, pass silently.
        if (SHARE_MEDIA.QQ.equals(share_media) || SHARE_MEDIA.QZONE.equals(share_media)) {
            if (!AppUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                ToastUtil.showMessageAsync("请先安装QQ");
            }
        } else if (SHARE_MEDIA.WEIXIN.equals(share_media) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(share_media)) {
            if (!AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
                ToastUtil.showMessageAsync("请先安装微信");
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
