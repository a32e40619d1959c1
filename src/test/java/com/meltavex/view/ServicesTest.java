/*
 * Robolectric tests for the butler, repair, car-lock, payment and door screens, driven through the
 * shared helpers. carLocks signs in, lets the home screen load, and then follows its car-lock
 * tile. Several tests change backend rows before or during a test to steer the server's answers.
 * Tests that change shared state in a static class undo the change in a finally block, because
 * that state outlives the test: PayTask's result status, and the lock MDLockLink places.
 */
package com.meltavex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.DoorSupport;
import com.meltavex.view.butler.ButlerActivity;
import com.meltavex.view.butler.ButlerDetailActivity;
import com.meltavex.view.butler.EventSubmitActivity;
import com.alipay.sdk.app.PayTask;
import com.dalretec.miaodou.sdk.core.bluetooth.MDLockLink;
import com.meltavex.opendoor.activity.OpenDoorAct;
import com.meltavex.opendoor.activity.OpenDoorActivity;
import com.meltavex.opendoor.activity.OpenedDoorAct;
import com.meltavex.view.lockcar.LockCarActivity;
import com.meltavex.view.lockcar.OnlinePayment;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.view.lockcar.RecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older version's service jobs: the butler team and repairs, car locks, payments, the door. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends OlderScreens {

    @Test
    public void aRepairIsReportedToTheButlerTeamAndListedAsMine() throws Exception {
        signIn("13800000001", "123456");
        ButlerActivity butlers = open(ButlerActivity.class);
        settle();
        // The butler list sits inside the flContent container, so it is found by type there rather
        // than by id.
        ListView team = find(butlers.findViewById(R.id.flContent), ListView.class);
        team.performItemClick(null, 0, 0);
        ButlerDetailActivity butler = follow(butlers, ButlerDetailActivity.class);
        assertEquals("陈管家", ((android.widget.TextView) butler.findViewById(R.id.tvName)).getText().toString());
        // The repair button is on the butler list screen, so that screen, not the detail, is the
        // one that starts the report form.
        click(butlers, R.id.tvToRepair);
        EventSubmitActivity report = follow(butlers, EventSubmitActivity.class);
        click(report, R.id.rightView);
        // An empty report is refused through the toast built from a layout.
        assertEquals("请填写报事内容", customToast());
        type(report, R.id.count_edittext, "门口的路灯坏了");
        click(report, R.id.rightView);
        assertEquals("提交成功", toast());
        PersonalCenterItem mine = open(PersonalCenterItem.class, new Intent().putExtra("what", "1"));
        settle();
        // The extra what equal to 1 lists the user's reports, and the report text must appear
        // after its label as one text.
        assertNotNull(withText(mine.getWindow().getDecorView(), "报事描述：门口的路灯坏了"));
    }

    @Test
    public void aThirdPhotoFromTheCameraFillsTheRepairsPictures() throws Exception {
        signIn("13800000001", "123456");
        EventSubmitActivity report = open(EventSubmitActivity.class);
        android.widget.GridView pictures = report.findViewById(R.id.gvEventPic);
        for (int i = 1; i <= 3; i++) {
            // Each round taps the grid's last cell, position count minus one. After three rounds
            // the grid must hold exactly three cells.
            int add = pictures.getAdapter().getCount() - 1;
            pictures.performItemClick(null, add, add);
            // The camera result carries no data, so the photo path is set in the static field
            // before the result arrives.
            com.meltavex.owner.ui.image_select.SelectPicActivity.mPhotoPath = "/sdcard/photo" + i + ".jpg";
            // The result is tied to the intent the tap started, which next waits for and returns.
            shadowOf(report).receiveResult(next(report), android.app.Activity.RESULT_OK, new Intent());
        }
        assertEquals(3, pictures.getAdapter().getCount());
    }

    private LockCarActivity carLocks() throws Exception {
        signIn("13800000001", "123456");
        com.meltavex.owner.MainActivity home = open(com.meltavex.owner.MainActivity.class);
        // later lets delayed tasks up to 500 ms run and replies arrive, so the home grid is ready
        // before its item at position 7 is tapped.
        later(500);
        ((android.widget.GridView) home.findViewById(R.id.gridMain)).performItemClick(null, 7, 7);
        return follow(home, LockCarActivity.class);
    }

    @Test
    public void theCarIsLockedAndItsMonthCardRenewed() throws Exception {
        LockCarActivity locks = carLocks();
        settle();
        click(locks, R.id.iv_car);
        // Locking goes through a confirm dialog, and the row's lock_status must turn to 1 only
        // after it is pressed.
        press("确定");
        assertEquals("1", backend.store.find("vehicles", "car_num", "浙A12345").get("lock_status").getAsString());
        click(locks, R.id.tobill_noCarPlace);
        OnlinePayment payment = follow(locks, OnlinePayment.class);
        settle();
        assertEquals("浙A12345", ((android.widget.TextView) payment.findViewById(R.id.carnum)).getText().toString());
    }

    @Test
    public void theNextCarsLockShowsAfterTheScreenWasLeftAndResumed() throws Exception {
        // The copy of the first car's row gets a new plate and lock_status 1, so the second page
        // of the pager shows a car that is already locked.
        com.google.gson.JsonObject second = backend.store.find("vehicles", "car_num", "浙A12345").deepCopy();
        second.addProperty("car_num", "浙A54321");
        second.addProperty("lock_status", "1");
        backend.store.insert("vehicles", second);
        LockCarActivity locks = carLocks();
        settle();
        // Pause and resume are called on the activity directly, outside the controller that
        // started it, to match the screen being left and shown again.
        android.app.Instrumentation system = new android.app.Instrumentation();
        system.callActivityOnPause(locks);
        system.callActivityOnResume(locks);
        ((android.support.v4.view.ViewPager) locks.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        // The second fragment is taken as the one behind page 1 of the pager.
        android.view.View page = locks.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("您的车辆已被锁定，无法随意出入小区", ((TextView) page.findViewById(R.id.action1)).getText().toString());
    }

    @Test
    public void aFailedLockOrUnlockSaysWhichFailed() throws Exception {
        com.google.gson.JsonObject car = backend.store.find("vehicles", "car_num", "浙A12345");
        LockCarActivity locks = carLocks();
        settle();
        click(locks, R.id.iv_car);
        car.addProperty("car_num", "浙A00000"); // the server no longer knows the car: the change fails
        press("确定");
        assertNotNull(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的车辆没有成功锁定"));
        // The failure dialog is closed before the row is restored and set to locked, so the next
        // tap on the car is an unlock.
        press("取消");
        car.addProperty("car_num", "浙A12345");
        car.addProperty("lock_status", "1");
        click(locks, R.id.iv_car);
        car.addProperty("car_num", "浙A00000");
        press("确定");
        assertNotNull(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的车辆没有成功解锁"));
    }

    @Test
    public void theCarHistoryOpenedWithNoCarNamedShowsTheFirstCar() throws Exception {
        carLocks(); // the home has loaded the user's cars
        PersonalCenterItem history = open(PersonalCenterItem.class, new Intent().putExtra("what", "0")
                .putExtra("whice_view", "OnlinePayment").putExtra("PropertyOrParking", "Parking"));
        settle();
        assertEquals("浙A12345", ((TextView) history.findViewById(R.id.whice_house)).getText().toString());
    }

    @Test
    public void aQuickSecondTapOnPayStartsNoSecondRenewalOrder() throws Exception {
        // a month card still valid, which may be renewed
        com.google.gson.JsonObject car = backend.store.find("vehicles", "car_num", "浙A12345");
        // Both times are in seconds: now, and now plus 86400 × 30 = 2592000 s, so the month card
        // still has 30 days to run.
        car.addProperty("now_time", String.valueOf(System.currentTimeMillis() / 1000));
        car.addProperty("end_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400 * 30));
        LockCarActivity locks = carLocks();
        settle();
        click(locks, R.id.tobill_noCarPlace);
        OnlinePayment payment = follow(locks, OnlinePayment.class);
        settle();
        android.view.View pay = payment.findViewById(R.id.pay);
        int orders = backend.store.where("pay_orders", "car_num", "浙A12345").size();
        // Each tap is a raw DOWN and UP. Only the main looper is idled in between, not settle, so
        // the second tap arrives while the first order is still on its way.
        for (int tap = 0; tap < 2; tap++) {
            pay.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            pay.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("支付失败", toast());
        // Only one order may be added for the car, and the button must be enabled again after the
        // failed payment.
        assertEquals(orders + 1, backend.store.where("pay_orders", "car_num", "浙A12345").size());
        assertTrue(pay.isEnabled());
    }

    @Test
    public void aPropertyBillStaysUnpaidUntilThePaymentGoesThrough() throws Exception {
        signIn("13800000001", "123456");
        OnlinePayment payment = open(OnlinePayment.class, new Intent().putExtra("what_ac", "main"));
        settle();
        // With PayTask's status not set to 9000, the first payment fails and the fee must keep
        // status 2.
        click(payment, R.id.pay);
        assertEquals("支付失败", toast());
        assertEquals("2", backend.store.find("property_fees", "fee_id", "F301").get("status").getAsString());
        // The status is static PayTask state, so the finally block sets it back to 6001 even when
        // an assertion fails, keeping later tests on the failure path.
        PayTask.setResultStatus("9000");
        try {
            click(payment, R.id.pay);
            assertEquals("支付成功", toast());
        } finally {
            PayTask.setResultStatus("6001");
        }
        settle();
        assertEquals("1", backend.store.find("property_fees", "fee_id", "F301").get("status").getAsString());
        // the bill just paid is listed after the seeded ones with its time as a date, and its detail shows that time
        click(payment, R.id.rightView);
        PersonalCenterItem history = follow(payment, PersonalCenterItem.class);
        settle();
        ListView bills = history.findViewById(R.id.lv_bill);
        // Position 2 is the bill just paid, listed after the two seeded ones.
        android.view.View paid = bills.getAdapter().getView(2, null, bills);
        String paidAt = ((TextView) paid.findViewById(R.id.tv_item)).getText().toString();
        // The paid time is shown with seconds, and the detail screen opened from that row must
        // show the same text.
        assertTrue(paidAt, paidAt.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        paid.performClick();
        PersonalCenterItem detail = follow(history, PersonalCenterItem.class);
        settle();
        assertEquals(paidAt, ((TextView) detail.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void theCarsRecordsShowItsEntries() throws Exception {
        LockCarActivity locks = carLocks();
        click(locks, R.id.rightView);
        RecordsActivity records = follow(locks, RecordsActivity.class);
        settle();
        // The list is found by type inside lv_records and must show the car's single entry.
        assertEquals(1, find(records.findViewById(R.id.lv_records), ListView.class).getAdapter().getCount());
    }

    @Test
    public void aKeyOpensItsDoorAndTheOpeningIsSaved() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Both Bluetooth permissions are granted and the adapter enabled before any screen opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The lock is placed for this test only and cleared in finally, so a failing assertion
        // does not leave it for later tests.
        MDLockLink.place("AA:BB:CC:DD:EE:01", "L1");
        try {
            signIn("13800000001", "123456");
            OpenDoorActivity door = open(OpenDoorActivity.class);
            settle();
            click(door, R.id.opening_image);
            OpenDoorAct manual = follow(door, OpenDoorAct.class);
            settle();
            ListView keys = manual.findViewById(R.id.key_list);
            keys.performItemClick(null, 0, 0);
            // Opening the first key's door must start the opened-door screen. The saved opening is
            // checked by lock name and by user id d1.
            follow(manual, OpenedDoorAct.class);
            settle();
            assertEquals(1, backend.store.where("door_openings", "lock_name", "1幢单元门").size());
            assertEquals(1, backend.store.where("door_openings", "userid", "d1").size());
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
            // The same key list is tapped again with Bluetooth off, and it must answer with the
            // Bluetooth-off toast instead of opening.
            keys.performItemClick(null, 0, 0);
            assertEquals("蓝牙未开启", toast());
        } finally {
            MDLockLink.clear();
        }
    }

    @Test
    public void aShakeOpensTheDoorInReachAndTheOpeningIsSaved() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        // DoorSupport.phoneReady is called in place of the permission and adapter steps of the
        // previous test, before the lock is placed.
        DoorSupport.phoneReady();
        MDLockLink.place("AA:BB:CC:DD:EE:01", "L1");
        try {
            signIn("13800000001", "123456");
            OpenDoorActivity door = open(OpenDoorActivity.class);
            settle();
            // The shake comes first and the placed lock's address is advertised after it, and the
            // door in reach must open without any list tap.
            DoorSupport.shake();
            DoorSupport.advertise("AA:BB:CC:DD:EE:01");
            follow(door, OpenedDoorAct.class);
            settle();
            assertEquals(1, backend.store.where("door_openings", "lock_name", "1幢单元门").size());
            assertEquals(1, backend.store.where("door_openings", "userid", "d1").size());
        } finally {
            MDLockLink.clear();
        }
    }
}
