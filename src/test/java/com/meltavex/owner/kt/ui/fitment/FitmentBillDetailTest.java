package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.kt.KtScreens;
import com.meltavex.owner.ui.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import backend.Fitment;
import backend.Store;

/** The bill of a registration: paid only once approved and only when the payment service says so. */
@RunWith(RobolectricTestRunner.class)
public class FitmentBillDetailTest extends KtScreens {

    private JsonObject registration;

    /**
     * The fees add up as 447.50 + 200.00 + 1000 = 1647.50, the total the screen must show; the
     * registration is kept in a field so its status can be read after payment.
     */
    private void registrationWithFees() {
        registration = Registrations.at(backend, "3", "1");
        registration.addProperty("garbage_removal", "1");
        registration.addProperty("garbageremoval_area", "89.50");
        registration.addProperty("garbageremoval_fee", "447.50");
        registration.addProperty("hitwall_area", "10.00");
        registration.addProperty("hitwall_fee", "200.00");
        registration.addProperty("security_deposit", "1000");
    }

    /** The pay sheet's Alipay row (the dialog_buy row the screen binds as rightLayout). */
    private static View alipay() {
        return dialog().findViewById(com.meltavex.owner.R.id.left_layout);
    }

    @Test
    public void anApprovedBillIsPaidOnlyWhenThePaymentServiceSaysSo() {
        registrationWithFees();
        FitmentBillDetailActivity bill = open(FitmentBillDetailActivity.class, new Intent(App.instance, FitmentBillDetailActivity.class));
        assertEquals("费用合计: ￥1647.50", bill.getBinding().tvTotal.getText().toString());
        click(bill.getBinding().btnNext);
        assertEquals("请等待审核完成后再进行支付", toast());

        // approved while the bill is shown: the owner pulls it afresh
        Fitment.review(backend, "901", true, null);
        SwipeRefreshLayout refresh = bill.getBinding().refreshLayout;
        // The listener is read by reflection and called the way a swipe would call it, after
        // setRefreshing(true), and the screen must turn refreshing off once its reload ends.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Idles until the view model reports status 3, for at most 100 rounds, since a single idle
        // may return before the reload has answered.
        for (int i = 0; i < 100 && !"3".equals(bill.getViewModel().getData().getStatus()); i++) {
            idle();
        }
        assertFalse(refresh.isRefreshing());
        click(bill.getBinding().btnNext);
        click(alipay());
        ScreenSupport.toastShows("支付失败");
        assertEquals("支付失败", toast());
        // The failed payment leaves the registration's status at 3.
        assertEquals("3", Store.text(registration, "status"));

        PayTask.setResultStatus("9000");
        click(bill.getBinding().btnNext);
        // Counts the orders first, so the loop below waits until the Alipay tap has added one;
        // payLatest then settles that newest order, which moves the status to 4.
        int orders = backend.store.table("fitment_orders").size();
        // performClick is used instead of click, so the fixed idle inside click is skipped and the
        // loop below decides how long to wait.
        alipay().performClick();
        for (int i = 0; i < 100 && backend.store.table("fitment_orders").size() == orders; i++) {
            idle();
        }
        Fitment.payLatest(backend);
        for (int i = 0; i < 100 && !bill.isFinishing(); i++) {
            idle();
        }
        assertEquals("4", Store.text(registration, "status"));
        assertTrue(bill.isFinishing());
        FitmentPayResultActivity result = follow(bill, FitmentPayResultActivity.class);
        assertEquals("支付成功", result.getBinding().labelFour.getText().toString());
        click(result.getBinding().labelThree);
        // The voucher intent must carry the registration id 901 in its DATA extra.
        Intent voucher = shadowOf(result).getNextStartedActivity();
        assertEquals(FitmentVoucherActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals("901", voucher.getStringExtra("DATA"));
    }
}
