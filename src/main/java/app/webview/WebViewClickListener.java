/*
 * Click listener for WebViewActivity where type 0 acts as back and any other type shares the
 * current property activity page.
 */
package app.webview;

import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.common_page.WebViewActivity;

public final class WebViewClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public final int type;

    public WebViewClickListener(WebViewActivity webViewActivity, int type) {
        this.type = type;
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                UserInfoBean userInfoBean = activity.userInfo;
                String serviceCenterId = "";
                // serviceCenterId stays empty when userInfo or its user space is null, so the link
                // then ends in /sc_id/ with no id; for id 12 it ends in /sc_id/12.
                if (!(userInfoBean == null || userInfoBean.getUserSpace() == null)) {
                    serviceCenterId = activity.userInfo.getUserSpace().getServicecenter_id();
                }
                // propertyActivities must be set before this branch runs; an empty or null title
                // falls back to 点击查看.
                String headPic = activity.propertyActivities.getHead_pic();
                activity.shareWeb(activity.propertyActivities.getLink() + "/sc_id/" + serviceCenterId, !TextUtils.isEmpty(activity.propertyActivities.getTitle()) ? activity.propertyActivities.getTitle() : "点击查看", activity.propertyActivities.getDescription(), headPic);
                return;
        }
    }
}
