/*
 * Starts payments through the Alipay SDK and the WeChat Open SDK, and reports Alipay outcomes to
 * one listener. pay runs the blocking Alipay call on a new thread and posts its result map as
 * message 0 to resultHandler. The handler turns status "9000" into callback.onSuccess and any
 * other status into onFail. payWeChat builds a PayReq from a bill bean and hands it to the WeChat
 * app; nothing in this class receives that result. The single shared instance holds both the
 * callback and the lazily registered IWXAPI, so a callback set for one payment stays for the next.
 */
package com.meltavex.owner.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.bean.bill.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public final class PayHelper {


    public static PayHelper instance;


    /**
     * Created and registered on the first payWeChat call, then reused.
     */
    public IWXAPI wxApi = null;

    public static PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    /**
     * The caller sets this before pay; while it is null, results are dropped without notice.
     */
    public PayCallback callback;

    /**
     * Built with Handler's no-argument constructor, so it is bound to the looper of the thread
     * that first creates PayHelper; results from the pay thread are handled there.
     */
    public PayResultHandler resultHandler = new PayResultHandler();


    public final class PayResultHandler extends Handler {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // TextUtils.equals accepts a null status, which then counts as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail();
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns at once; the outcome arrives later through resultHandler and callback.
     */
    public void pay(Activity activity, final String orderInfo) {

        final PayTask payTask = new PayTask(activity);

        // Alipay must not be called on the main thread; the result comes back through the handler
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks this worker thread until the payment flow returns its result map.
                Map<String, String> result = payTask.payV2(orderInfo, true);

                Message msg = new Message();

                // 0 is the only message code handleMessage acts on.
                msg.what = 0;

                msg.obj = result;

                resultHandler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);

        payThread.start();

    }

    public void payWeChat(PayBillBean bean) {

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(App.instance, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        PayReq req = new PayReq();

        // Without the WeChat app installed, a toast is shown and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(App.instance, "手机中没有安装微信客户端!", Toast.LENGTH_SHORT).show();
            return;
        }

        // A null bean sends nothing and gives no feedback.
        if (bean != null) {
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = bean.getPartnerId();
            req.prepayId = bean.getPrepayId();
            req.nonceStr = bean.getNonceStr();
            req.timeStamp = bean.getTimeStamp();
            req.sign = bean.getSign();
            req.packageValue = bean.getPackageValue();
            wxApi.sendReq(req);
        }
    }

    public interface PayCallback {
        void onSuccess();

        void onFail();
    }
}
