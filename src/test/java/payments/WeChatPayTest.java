/*
 * Pays house 301's first month with WeChat, then feeds the app WeChat's answer. The answer is
 * written into a bundle, sent through the WeChat SDK's message channel to one of the app's entry
 * screens, and the started intent is opened as that screen. The bill screen then starts the result
 * page, and its fee list shrinks.
 */
package payments;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity;
import com.meltavex.owner.wxapi.WXEntryActivity;
import com.meltavex.owner.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Paying through WeChat: the app hands the order over and learns the outcome from its wxapi entry screens. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {

    /**
     * JUnit makes a new instance for each test, so every test logs in afresh, and the logout after
     * it takes this backend.
     */
    private final Backend backend = Owner.login();

    @After
    public void stop() {
        Owner.logout(backend);
    }

    /** WeChat's answer, sent the way WeChat sends it (its SDK's message channel and token) to the entry screen. */
    private static Intent weChatAnswers(BaseResp resp, Class<?> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = App.instance.getPackageName();
        args.targetClassName = entry.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // Under Robolectric, send only records the started activity on the app; the next line
        // takes it back and adds the token extra.
        MMessageActV2.send(App.instance, args);
        return shadowOf(App.instance).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** Ticks the first month of house 301 and pays it with WeChat. */
    private MineHouseOrderActivity payFirstMonthWithWeChat() {
        MineHouseOrderActivity bills = Owner.open(MineHouseOrderActivity.class,
                new Intent(App.instance, MineHouseOrderActivity.class).putExtra("house_id", "301"));
        RecyclerView list = bills.binding.listView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Ticks month 0 by the same raw id the bill tests use for a month's check box, then
        // presses pay and picks WeChat.
        Owner.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(2131296431));
        Owner.click(bills.binding.noteText);
        Owner.click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_wechat));
        return bills;
    }

    @Test
    public void aBillPaidInWeChatShowsPaid() {
        MineHouseOrderActivity bills = payFirstMonthWithWeChat();
        // With no WeChat client installed, the app toasts that it is missing, and all three months
        // stay unpaid.
        assertEquals("手机中没有安装微信客户端!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, bills.feeList.size());

        // The order is settled on the backend before WeChat's answer arrives. errCode 0 is the
        // SDK's success code.
        Payments.payLatest(backend);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The pay entry screen finishes itself once it has handled the answer.
        assertEquals(true, Owner.open(WXPayEntryActivity.class, weChatAnswers(paid, WXPayEntryActivity.class)).isFinishing());
        // The default is false, so only a pay state set to true passes.
        assertEquals(true, shadowOf(bills).getNextStartedActivity().getBooleanExtra("data_pay_state", false));
        assertEquals(2, bills.feeList.size());
    }

    @Test
    public void aBillPaidInTheMiniProgramShowsPaid() {
        // The community settles through WeChat's mini program (settlement_method "2").
        backend.store.find("communities", "id", "101").getAsJsonObject("home").addProperty("settlement_method", "2");
        // With the mini program setting, the answer goes to WXEntryActivity and carries extMsg
        // "paySuccess" rather than an error code.
        MineHouseOrderActivity bills = payFirstMonthWithWeChat();
        assertEquals(3, bills.feeList.size());

        Payments.payLatest(backend);
        WXLaunchMiniProgram.Resp paid = new WXLaunchMiniProgram.Resp();
        paid.extMsg = "paySuccess";
        Owner.open(WXEntryActivity.class, weChatAnswers(paid, WXEntryActivity.class));
        assertEquals(true, shadowOf(bills).getNextStartedActivity().getBooleanExtra("data_pay_state", false));
        assertEquals(2, bills.feeList.size());
    }
}
