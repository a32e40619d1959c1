/*
 * Drives the prepayment screen for house 301 as the logged-in owner. open builds a fresh screen on
 * each call, so a reopened screen shows what the backend holds after a payment or a settings
 * change. Payment success comes from setting PayTask's status and having Owner.payWhenOrdered pay
 * the order in the backend.
 */
package payments;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.common_page.PropertyPayTipInfoActivity;
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Prepaying a house's fees (PrePayRecharge): months and their amount, the agreement, paying. */
@RunWith(RobolectricTestRunner.class)
public class PrePayTest {

    private Backend backend;

    @Before
    public void login() {
        backend = Owner.login();
    }

    @After
    public void stop() {
        Owner.logout(backend);
    }

    private PrePayRechargeActivity open() {
        // house_id is the only extra the screen is opened with here.
        PrePayRechargeActivity prepay = Owner.open(PrePayRechargeActivity.class, new Intent(App.instance, PrePayRechargeActivity.class).putExtra("house_id", "301"));
        return prepay;
    }

    @Test
    public void aPrepaymentIsCreditedOnlyWhenThePaymentServiceSaysSo() {
        PrePayRechargeActivity prepay = open();
        assertEquals("¥50.00", prepay.binding.valueTwo.getText().toString());
        // The two amounts as first loaded are 50.00 in valueTwo and 360.0 in valueOne.
        assertEquals("¥360.0", prepay.binding.valueOne.getText().toString());

        Owner.click(prepay.binding.detailFive);
        assertEquals("请先勾选《费用预缴协议》", Owner.toast());
        // The agreement box is set directly rather than clicked; without it, the pay button only
        // shows a toast.
        prepay.binding.agreeCheck.setChecked(true);
        Owner.click(prepay.binding.detailFive);
        // With PayTask not yet at 9000, paying leads to an unpaid result.
        Owner.click(ShadowDialog.getLatestDialog().findViewById(R.id.alipay_btn));
        Intent unpaid = shadowOf(prepay).getNextStartedActivity();
        assertEquals(false, unpaid.getBooleanExtra("data_pay_state", true));

        PayTask.setResultStatus("9000");
        Owner.click(prepay.binding.detailFive);
        Owner.payWhenOrdered(backend, ShadowDialog.getLatestDialog().findViewById(R.id.alipay_btn));
        PropertyPayTipInfoActivity tip = Owner.open(PropertyPayTipInfoActivity.class, shadowOf(prepay).getNextStartedActivity());
        assertEquals("充值成功", tip.binding.stateText.getText().toString());
        // A new screen shows 410.00, which is the 50.00 from before plus the 360.0 paid.
        assertEquals("¥410.00", open().binding.valueTwo.getText().toString());
    }

    @Test
    public void theCommunitysLotteryShows() {
        // The URL is added to the community's fee settings before the screen opens, so the close
        // icon shows.
        backend.store.find("fee_settings", "community_id", "101").addProperty("choujiang_url", "/choujiang.html");
        assertEquals(View.VISIBLE, open().binding.closeIcon.getVisibility());
    }

    @Test
    public void choosingMonthsSetsTheAmount() {
        PrePayRechargeActivity prepay = open();
        RecyclerView months = prepay.binding.listView;
        months.measure(0, 0);
        months.layout(0, 0, 1080, 2000);
        // Row 2 is the third choice, and it sets 1440.0, four times the 360.0 shown at open.
        Owner.click(months.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("¥1440.0", prepay.binding.valueOne.getText().toString());
    }
}
