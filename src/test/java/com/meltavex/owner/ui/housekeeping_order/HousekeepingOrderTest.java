/*
 * Checks the housekeeping order screens against a backend started for each test and stopped after
 * it. Each test logs in, builds the screen it needs with the order id as an extra, acts on it, and
 * asserts both the screen and the order row in backend.store. The order helper clones the existing
 * served order 851 into new rows, so a test gets a paid or payment-free order of its own. Screens
 * opened by another screen are taken with LifeSupport.next; the rest are built straight from an
 * intent.
 */
package com.meltavex.owner.ui.housekeeping_order;

import static com.meltavex.owner.ui.LifeSupport.next;
import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.row;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;

import app.databinding.AppointmentTimeBinding;
import app.databinding.BaseRadioFormBinding;
import app.databinding.EditTextFormBindingBase;
import app.databinding.RatingEditBinding;
import app.databinding.RecyclerHeaderBinding;
import app.databinding.ScrollableFormBaseBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An order's life against the backend stand-in: the orders listed by state, a paid order's details,
 * a served order's details with its service record, a service time booked (none chosen: the code's
 * message), a refund asked (no reason: the code's message), a complaint (empty: the code's message),
 * a served order rated, and an order that needed no payment cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class HousekeepingOrderTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theOrdersAreListedByStateAndAPaidOneShowsItsDetails() {
        // Adds a paid order, so the all-orders tab holds two: this one and order 851.
        String paid = order("801", "811", "success");
        logIn("13800000001", "123456");
        ActivityController<MyOrderActivity> list = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(App.instance, MyOrderActivity.class)).setup();
        MyOrderActivity orders = list.get();
        RecyclerHeaderBinding tabs = orders.binding;
        // Each tab fills its own list after its click, so each count is waited for separately.
        until(() -> orders.orders.size() == 2);
        click(tabs.rowThird);
        until(() -> orders.completedOrders.size() == 1);
        click(tabs.rowFourth);
        until(() -> orders.commentOrders.size() == 1);

        OrderDetailsActivity details = details(paid);
        ScrollableFormBaseBinding page = details.binding;
        until(() -> "日常保洁".contentEquals(page.textFive.getText()));
        // A paid order offers a refund on cancelButton. The payment-free order in the last test
        // shows a plain cancel on the same button.
        assertEquals("申请退款", page.cancelButton.getText().toString());
        // the list reloads on the orders' events while it lives
        list.destroy();
    }

    @Test
    public void aServedOrdersDetailsShowItsServiceRecord() {
        logIn("13800000001", "123456");
        OrderDetailsActivity details = details("851");
        ScrollableFormBaseBinding page = details.binding;
        // The adapter is set only once the details have arrived, so waiting for it keeps the first
        // record row from being read too early.
        until(() -> page.listFollowing.getAdapter() != null);
        TextView record = row(page.listFollowing, 0).findViewById(R.id.tv_time);
        assertEquals("2024-03-02 11:00:00", record.getText().toString());
    }

    @Test
    public void aTimeIsBookedOnceOneIsChosen() {
        String paid = order("801", "811", "success");
        logIn("13800000001", "123456");
        OrderDetailsActivity details = details(paid);
        // Waiting for orderDetails keeps the booking tap from racing the details load.
        until(() -> details.orderDetails != null);
        // The binding is cast to the form type to reach its contact button, which opens the
        // booking screen.
        click(((ScrollableFormBaseBinding) details.binding).contactButton);
        AppointmentTimeActivity booking = next(details, AppointmentTimeActivity.class);
        AppointmentTimeBinding page = booking.binding;
        click(page.confirmButton);
        toastShows("请选择需要预约的时间！");

        // Picks the first morning slot by calling the adapter's child-click listener directly, the
        // way a tap on that item would.
        booking.morningAdapter.getOnItemChildClickListener().onItemChildClick(booking.morningAdapter, page.morningList, 0);
        click(page.confirmButton);
        until(booking::isFinishing);
        String time = backend.store.find("orders", "id", paid).get("subscribe_time").getAsString();
        // The stored time is the screen's selected date, formatted with its own dateFormat,
        // followed by the slot time. The first morning slot gives 08:00.
        assertEquals(booking.dateFormat.format(booking.selectedDate) + " 08:00", time);
    }

    @Test
    public void aRefundNeedsAReasonAndAComplaintItsText() {
        String paid = order("801", "811", "success");
        logIn("13800000001", "123456");
        Intent refundIntent = new Intent(App.instance, RefundActivity.class);
        refundIntent.putExtra("id", paid);
        refundIntent.putExtra("title", "日常保洁");
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, refundIntent).setup().get();
        BaseRadioFormBinding form = refund.binding;
        // labelFour is the submit control of the refund form. With no reason radio checked, the
        // request is refused with a toast.
        click(form.labelFour);
        toastShows("请选择退款原因");
        click(form.radioTwo);
        click(form.labelFour);
        toastShows("退款申请上报成功，待审核后退款");
        // A successful request moves the order to prerefund in the store, not to a refunded state.
        assertEquals("prerefund", backend.store.find("orders", "id", paid).get("gs_status").getAsString());

        Intent complaintIntent = new Intent(App.instance, HousekeepingComplaintActivity.class);
        complaintIntent.putExtra("id", paid);
        HousekeepingComplaintActivity complaint = Robolectric.buildActivity(HousekeepingComplaintActivity.class,
                complaintIntent).setup().get();
        EditTextFormBindingBase text = complaint.binding;
        // titleView is the complaint form's submit control, and empty text is refused.
        click(text.titleView);
        toastShows("内容不能为空！");
        text.input.setText("保洁迟到了");
        click(text.titleView);
        toastShows("投诉已提交");
        assertEquals("保洁迟到了", backend.store.find("orders", "id", paid).get("complaint").getAsString());
    }

    @Test
    public void aServedOrderIsRatedAndOneWithoutPaymentCancelled() {
        logIn("13800000001", "123456");
        Intent rateIntent = new Intent(App.instance, EvaluateOrdersActivity.class);
        rateIntent.putExtra("id", "851");
        EvaluateOrdersActivity rate = Robolectric.buildActivity(EvaluateOrdersActivity.class, rateIntent).setup().get();
        ((RatingEditBinding) rate.binding).input.setText("很干净");
        click(((RatingEditBinding) rate.binding).label);
        toastShows("评价成功啦");
        JsonObject rated = backend.store.find("orders", "id", "851");
        // Rating moves the served order 851 to finish.
        assertEquals("finish", rated.get("gs_status").getAsString());
        assertEquals("5", rated.get("comment_stars").getAsString());

        // The 802/821 good needs no payment, so its order's details offer cancel instead of
        // refund.
        String free = order("802", "821", "success");
        OrderDetailsActivity details = details(free);
        ScrollableFormBaseBinding page = details.binding;
        // Waiting until the button reads cancel ensures the details have loaded before it is
        // clicked.
        until(() -> "取消".contentEquals(page.cancelButton.getText()));
        click(page.cancelButton);
        // Cancelling asks for confirmation, and clicking ok on the latest dialog sends it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.ok));
        toastShows("取消成功");
        assertEquals("cancel", backend.store.find("orders", "id", free).get("gs_status").getAsString());
    }

    /**
     * Deep-copies order 851 so that row is left unchanged. It drops id so the insert assigns a new
     * one, and drops subscribe_time so no time is booked yet. It then sets goods, spec, status and
     * a title: 801 gets the daily cleaning title, and any other gsId the appliance-cleaning one.
     * Returns the id the store gave the new row.
     */
    private String order(String gsId, String gstId, String status) {
        JsonObject order = backend.store.find("orders", "id", "851").deepCopy();
        order.remove("id");
        order.remove("subscribe_time");
        order.addProperty("gs_id", gsId);
        order.addProperty("gst_id", gstId);
        order.addProperty("title", "801".equals(gsId) ? "日常保洁" : "家电清洗预约");
        order.addProperty("gs_status", status);
        return backend.store.insert("orders", order).get("id").getAsString();
    }

    /**
     * Builds the details screen for an order id through its whole lifecycle. Loading goes on
     * asynchronously, so callers wait with until before reading its fields.
     */
    private static OrderDetailsActivity details(String id) {
        Intent intent = new Intent(App.instance, OrderDetailsActivity.class);
        intent.putExtra("id", id);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }
}
