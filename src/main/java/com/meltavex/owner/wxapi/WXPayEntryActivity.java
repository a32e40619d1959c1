/*
 * Receives WeChat SDK callbacks: each incoming intent goes to the IWXAPI, which calls onResp.
 * There, payment results are published as true or false on the EventBus key held in
 * App.lastStatus, or shown as a cancellation toast.
 */
package com.meltavex.owner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltavex.owner.App;
import com.meltavex.owner.utils.EventBus;
import com.meltavex.owner.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API must exist before onNewIntent runs, because that method uses it without a null
        // check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent being handled when
        // the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                EventBus.INSTANCE.publish(App.lastStatus, true);
            }
            if (resp.errCode == -1) {
                EventBus.INSTANCE.publish(App.lastStatus, false);
            }
            if (resp.errCode == -2) {
                ToastUtil.showMessageAsync("用户取消支付！");
            }
            // The activity closes after every payment response, including error codes other than
            // 0, -1 and -2, which publish nothing.
            finish();
        } else if (resp.getType() == 19) {
                WXLaunchMiniProgram.Resp miniProgramResp = (WXLaunchMiniProgram.Resp) resp;
        }

    }
}
