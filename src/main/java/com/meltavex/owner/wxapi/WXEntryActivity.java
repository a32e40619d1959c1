/*
 * Checks responses arriving at the WeChat callback activity and turns mini-program payment results
 * into EventBus events, then passes every response on to the base class.
 */
package com.meltavex.owner.wxapi;

import com.meltavex.owner.App;
import com.meltavex.owner.utils.EventBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            // Only type 19 responses are cast to WXLaunchMiniProgram.Resp. A null extMsg is
            // skipped because switching on a null String throws a NullPointerException.
            if (resp.getType() == 19 && ((WXLaunchMiniProgram.Resp) resp).extMsg != null) {
                switch (((WXLaunchMiniProgram.Resp) resp).extMsg) {
                    case "paySuccess":
                        EventBus.INSTANCE.publish(App.lastStatus, true);
                        break;
                    case "payFail":
                        EventBus.INSTANCE.publish(App.lastStatus, false);
                        break;
                    default:
                        break;
                }
            }
        }
        super.onResp(resp);
    }
}
