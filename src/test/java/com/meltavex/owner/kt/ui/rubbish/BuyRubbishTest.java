/*
 * Follows a rubbish clearance order opened from the renovation entry's bottomFrame. The pay button
 * checks the start time first, then the end time. A first payment through the Alipay choice fails
 * and leaves an is_whitegarbage registration at status 3 with no ljqy_code. With PayTask set to
 * report "9000", a second payment goes through. The test waits for the order row, marks it paid
 * with Fitment.payLatest, then waits for the screen to finish and open the result page, whose
 * timeText closes it.
 */
package com.meltavex.owner.kt.ui.rubbish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.meltavex.owner.R;
import com.meltavex.owner.kt.KtScreens;
import com.meltavex.owner.kt.ui.fitment.FitmentActivity;
import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.ui.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActivityBuyRubbishBinding;
import backend.Fitment;
import backend.Store;

/** Rubbish clearance, opened from the renovation entry: its price, its dates, then an order paid only when the service says so. */
@RunWith(RobolectricTestRunner.class)
public class BuyRubbishTest extends KtScreens {

    private static void pickToday(CellView cell) {
        click(cell);
        ((DatePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The Alipay choice in the payment dialog that the pay button opens.
     */
    private static View alipay() {
        return dialog().findViewById(R.id.left_layout);
    }

    @Test
    public void aClearanceNeedsItsDatesAndIsPaidOnlyWhenThePaymentServiceSaysSo() {
        FitmentActivity entry = open(FitmentActivity.class);
        click(entry.getBinding().bottomFrame);
        BuyRubbishActivity screen = follow(entry, BuyRubbishActivity.class);
        ActivityBuyRubbishBinding binding = screen.getBinding();
        assertEquals("200.00元/户", binding.tvUnitPrice.getText().toString());
        assertEquals("阳光花园1幢101", binding.tvAddress.getText().toString());

        click(binding.btnPay);
        // The start time is checked before the end time, so the end-time prompt shows only once a
        // start is picked.
        assertEquals("请选择开始时间", toast());
        pickToday(binding.cellStartTime);
        click(binding.btnPay);
        assertEquals("请选择结束时间", toast());
        pickToday(binding.cellEndTime);

        click(binding.btnPay);
        click(alipay());
        ScreenSupport.toastShows("支付失败");
        assertEquals("支付失败", toast());
        JsonObject unpaid = backend.store.find("fitments", "is_whitegarbage", "1");
        assertEquals("3", Store.text(unpaid, "status"));
        assertNull(Store.text(unpaid, "ljqy_code"));

        PayTask.setResultStatus("9000");
        click(binding.btnPay);
        // The order count taken before the tap tells the loop below when the new order has reached
        // the backend.
        int orders = backend.store.table("fitment_orders").size();
        alipay().performClick();
        // The wait is capped at 100 idles; if the order never arrives, the count stays the same
        // and the later assertions fail.
        for (int i = 0; i < 100 && backend.store.table("fitment_orders").size() == orders; i++) {
            idle();
        }
        // The order is marked paid at the backend first; the wait for the screen to finish comes
        // only after that.
        JsonObject paid = Fitment.payLatest(backend);
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            idle();
        }
        // The registration with the paid order's dsid is now at status 4, one past the 3 left by
        // the failed payment.
        assertEquals("4", Store.text(backend.store.find("fitments", "dsid", Store.text(paid, "dsid")), "status"));
        assertTrue(screen.isFinishing());
        RubbishPayResult result = follow(screen, RubbishPayResult.class);
        assertEquals("已提交", result.getBinding().statusText.getText().toString());
        click(result.getBinding().timeText);
        assertTrue(result.isFinishing());
    }
}
