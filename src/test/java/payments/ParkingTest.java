/*
 * Drives the my-cars screen and the parking payment flow reached from it, as the logged-in owner.
 * Each test starts from the screen opened in openCars against the backend from Owner.login and
 * reads the lists that screen loaded. When a test needs other data, it changes backend rows or
 * community settings before opening a screen, since screens read them when they open. The payment
 * outcome is set through PayTask's result status, and on the success path Owner.payWhenOrdered
 * also has the backend pay the order once it exists. List rows are reached only after a manual
 * measure and layout.
 */
package payments;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.LifeSupport;
import com.meltavex.owner.ui.parking_payment.EditCarActivity;
import com.meltavex.owner.ui.parking_payment.MineCarActivity;
import com.meltavex.owner.ui.parking_payment.OnlinePaymentActivity;
import com.meltavex.owner.ui.parking_payment.ParkingPaymentResultActivity;
import com.meltavex.owner.ui.parking_payment.PaymentRecordsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.fragments.VehicleInputDialog;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My cars: their plates, a month card's parking fee, its result and records. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    private Backend backend;
    /**
     * Opened before each test; aLockedCarIsUnlockedOnItsNextTap replaces it with a screen opened
     * after new settings are applied.
     */
    private MineCarActivity cars;

    @Before
    public void openCars() {
        backend = Owner.login();
        cars = Owner.open(MineCarActivity.class, new Intent(App.instance, MineCarActivity.class));
    }

    @After
    public void stop() {
        Owner.logout(backend);
    }

    @Test
    public void aMonthCardIsPaidOnlyWhenThePaymentServiceSaysSo() {
        // The first car's plate and its month card fee come from the backend's vehicle data.
        assertEquals("浙A12345", cars.carFeeList.get(0).getCar_num());
        assertTrue(cars.binding.payButton.isEnabled());
        Owner.click(cars.binding.payButton);
        OnlinePaymentActivity pay = Owner.open(OnlinePaymentActivity.class, shadowOf(cars).getNextStartedActivity());
        // One step up on the amount view gives the amount shown.
        Owner.click(pay.amountView.increaseButton);
        assertEquals("￥ 400.00", pay.binding.payAmountText.getText().toString());
        assertEquals("2024-03-01", pay.spaceList.get(0).getValid_end_time());

        Owner.click(pay.binding.carSelectView);
        // Choosing Alipay while PayTask is not set to 9000 leads to the result screen with
        // data_pay_state false; the default of true makes a missing extra fail the check.
        Owner.click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_alipay));
        Intent unpaid = shadowOf(pay).getNextStartedActivity();
        assertEquals(ParkingPaymentResultActivity.class.getName(), unpaid.getComponent().getClassName());
        assertEquals(false, unpaid.getBooleanExtra("data_pay_state", true));

        PayTask.setResultStatus("9000");
        // A fresh payment screen, opened from the first one's intent, repeats the purchase with
        // 9000 now set.
        OnlinePaymentActivity again = Owner.open(OnlinePaymentActivity.class, pay.getIntent());
        Owner.click(again.binding.carSelectView);
        // payWhenOrdered clicks Alipay and has the backend pay the new order before the app hears
        // the PayTask result.
        Owner.payWhenOrdered(backend, ShadowDialog.getLatestDialog().findViewById(R.id.pay_alipay));
        ParkingPaymentResultActivity result = Owner.open(ParkingPaymentResultActivity.class, shadowOf(again).getNextStartedActivity());
        assertEquals("支付成功", result.binding.statusText.getText().toString());
        // The time row opens the payment records, which now hold the one payment.
        Owner.click(result.binding.timeText);
        PaymentRecordsActivity records = Owner.open(PaymentRecordsActivity.class, shadowOf(result).getNextStartedActivity());
        assertEquals(1, records.recordList.size());

        // My cars shows the space paid a month further.
        MineCarActivity after = Owner.open(MineCarActivity.class, new Intent(App.instance, MineCarActivity.class));
        // The screen is opened again so the list reloads after the payment, and the row's deadline
        // is then checked.
        after.binding.spaceRecyclerView.measure(0, 0);
        after.binding.spaceRecyclerView.layout(0, 0, 1080, 2000);
        TextView deadline = after.binding.spaceRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.overdue_time_tv);
        assertEquals("截止 2024-02-01", deadline.getText().toString());
    }

    @Test
    public void aSpaceWithoutAStartDateIsListedWithItsCode() {
        // The start date is blanked in the backend store before the screen opens, because the list
        // is loaded at open.
        backend.store.find("vehicles", "car_num", "浙A12345").getAsJsonArray("parking_space_list").get(0)
                .getAsJsonObject().addProperty("valid_start_time", "");
        MineCarActivity mine = Owner.open(MineCarActivity.class, new Intent(App.instance, MineCarActivity.class));
        mine.binding.spaceRecyclerView.measure(0, 0);
        mine.binding.spaceRecyclerView.layout(0, 0, 1080, 2000);
        TextView code = mine.binding.spaceRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_parkno_number);
        // Without a start date, the row still shows the space code.
        assertEquals("A-018", code.getText().toString());
    }

    @Test
    public void aLockedCarIsUnlockedOnItsNextTap() {
        // The community is given a parking lot URL before the screen is reopened, so the screen
        // opened next reads it.
        LifeSupport.communitySettings("{\"parking_lot_url\": \"http://parking.example/restMobileService/\"}");
        cars = Owner.open(MineCarActivity.class, new Intent(App.instance, MineCarActivity.class));
        // The same lock icon is tapped twice: the first tap must report locking and the second
        // unlocking. The list is laid out afresh on each pass so the holder is found after the
        // first tap's update.
        for (String said : new String[] {"锁车成功", "解锁成功"}) {
            cars.binding.carRecyclerView.measure(0, 0);
            cars.binding.carRecyclerView.layout(0, 0, 1080, 2000);
            Owner.click(cars.binding.carRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_lock));
            assertEquals(said, Owner.toast());
        }
    }

    @Test
    public void aPlateIsCheckedThenAddedAndRemoved() {
        Owner.click(cars.binding.toolbarLayout.rightText);
        EditCarActivity edit = Owner.open(EditCarActivity.class, shadowOf(cars).getNextStartedActivity());
        assertEquals(2, edit.carList.size());

        Owner.click(edit.binding.titleText);
        VehicleInputDialog input = null;
        // The plate dialog is found among the shown fragments; if none is there, input stays null
        // and the next line fails.
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VehicleInputDialog) {
                input = (VehicleInputDialog) fragment;
            }
        }
        // A shortened plate is refused with a toast, and the full one is then added as a third
        // car.
        input.binding.vehicleEdit.setText("浙C123");
        Owner.click(input.binding.subtitleView);
        assertEquals("请输入完整的车牌号码", Owner.toast());
        input.binding.vehicleEdit.setText("浙C12345");
        Owner.click(input.binding.subtitleView);
        assertEquals("添加成功", Owner.toast());
        assertEquals(3, edit.carList.size());

        edit.binding.recyclerView.measure(0, 0);
        edit.binding.recyclerView.layout(0, 0, 1080, 2000);
        // Position 2 is the third row, the plate just added; the deletion waits on the dialog's ok
        // button.
        Owner.click(edit.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete_imv));
        Owner.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("删除成功", Owner.toast());
        assertEquals(2, edit.carList.size());
    }
}
