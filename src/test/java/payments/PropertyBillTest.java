/*
 * Drives house 301's bill screen. Before each test a login gives a backend and the screen opens;
 * after each test that same backend is logged out. Helpers lay out the month list, tick a month's
 * check box, or press pay and return the dialog's text. Tests read totals from the value text and
 * unpaid months from the fee list.
 */
package payments;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.common_page.PropertyPayTipInfoActivity;
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity;
import com.meltavex.owner.ui.property_payment.PropertyPaymentRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A house's bills (MineHouseOrder): choosing months, their total, paying them, the result page. */
@RunWith(RobolectricTestRunner.class)
public class PropertyBillTest {

    private Backend backend;
    private MineHouseOrderActivity bills;

    @Before
    public void openBills() {
        backend = Owner.login();
        bills = Owner.open(MineHouseOrderActivity.class, new Intent(App.instance, MineHouseOrderActivity.class).putExtra("house_id", "301"));
    }

    @After
    public void stop() {
        Owner.logout(backend);
    }

    private View row(int position) {
        RecyclerView list = bills.binding.listView;
        // View holders exist only after measure and layout. The 1080 by 4000 area leaves room for
        // all three rows; a row outside it would have no holder, and the line below would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private CheckBox month(int position) {
        return row(position).findViewById(2131296431);
    }

    private void tickMonth(int position) {
        Owner.click(month(position));
    }

    private String pay() {
        Owner.click(bills.binding.noteText);
        return Owner.dialogText();
    }

    @Test
    public void aMonthIsPaidOnlyWhenThePaymentServiceSaysSo() {
        assertEquals(3, bills.feeList.size());
        tickMonth(0);
        assertEquals("¥156.00", bills.binding.valueText.getText().toString());

        // Before PayTask is given a result status, paying ends on the result page with a false pay
        // state, and all three months stay unpaid.
        pay();
        Owner.click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_alipay));
        Intent result = shadowOf(bills).getNextStartedActivity();
        assertEquals(PropertyPayTipInfoActivity.class.getName(), result.getComponent().getClassName());
        // The default passed here is true, so only an extra set to false passes this check.
        assertEquals(false, result.getBooleanExtra("data_pay_state", true));
        assertEquals(3, bills.feeList.size());

        // The payment service pays the next order, and the stand-in reports it paid.
        PayTask.setResultStatus("9000");
        pay();
        Owner.payWhenOrdered(backend, ShadowDialog.getLatestDialog().findViewById(R.id.pay_alipay));
        Intent paid = shadowOf(bills).getNextStartedActivity();
        // One month fewer, with February now first, shows that January, the ticked month, was the
        // one paid.
        assertEquals(2, bills.feeList.size());
        assertEquals("2024-02", bills.feeList.get(0).getMonth());

        // The result page says so and leads to the payment records, where January now shows.
        PropertyPayTipInfoActivity tip = Owner.open(PropertyPayTipInfoActivity.class, paid);
        assertEquals("支付成功", tip.binding.stateText.getText().toString());
        Owner.click(tip.binding.primaryButton);
        // Records group by year and then by month, so January 2024 shows as year "2024", month 1,
        // with the ¥156.00 that was ticked.
        PropertyPaymentRecordActivity records = Owner.open(PropertyPaymentRecordActivity.class, shadowOf(tip).getNextStartedActivity());
        assertEquals("2024", records.records.get(0).getYear());
        assertEquals(1, records.records.get(0).getChild().get(0).getMonth());
        assertEquals("¥156.00", records.records.get(0).getChild().get(0).getMoney());
    }

    @Test
    public void theTotalCountsLateFeesOnlyWhenTheyAreTicked() {
        tickMonth(1);
        assertEquals("¥150.00", bills.binding.valueText.getText().toString());
        tickMonth(0);
        // ¥306.00 is 156 + 150. Unticking the second box in row 0 brings the total to ¥300.00, so
        // that box added ¥6.00 to row 0.
        assertEquals("¥306.00", bills.binding.valueText.getText().toString());
        Owner.click(row(0).findViewById(2131296432));
        assertEquals("¥300.00", bills.binding.valueText.getText().toString());
    }

    @Test
    public void monthsArePaidInOrderAndAtLeastOne() {
        assertTrue(pay().contains(bills.getString(R.string.dialog_choose_pay_tip)));
        tickMonth(1);
        // Ticking February without January is refused with the skip tip, so months must be paid in
        // order.
        assertTrue(pay().contains(bills.getString(R.string.dialog_skip_pay_tip)));
    }

    @Test
    public void aHousesMonthsReadAsItsPropertyFee() {
        assertEquals("2024年01月份物业管理费", month(0).getText().toString());
    }

    @Test
    public void aHouseWithAStopFeeGetsTheFrozenAccountNotice() {
        // The balance record gets a stop fee, and the screen reopens with its own intent so it
        // loads again. After that, even an in-order choice of two months is refused with the
        // frozen-account notice.
        backend.store.find("balances", "house_id", "301").addProperty("stop_fee", "60.00");
        bills = Owner.open(MineHouseOrderActivity.class, bills.getIntent());
        tickMonth(0);
        tickMonth(1);
        assertTrue(pay().contains(bills.getString(R.string.dialog_have_account_frozen)));
    }
}
