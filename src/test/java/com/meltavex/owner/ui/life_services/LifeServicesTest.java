/*
 * Checks the life-service screens against a backend started for each test and stopped after it;
 * each test logs in and asserts both screen text and rows in backend.store. Goods and their
 * details lead to ConfirmOrderActivity with gsId and gstId extras. The address form validates its
 * fields and saves, and ConfirmOrderActivity places orders. addAddress inserts an address straight
 * into the store so order tests can skip the form, and confirmOrder builds the order screen with a
 * quantity of one.
 */
package com.meltavex.owner.ui.life_services;

import static com.meltavex.owner.ui.LifeSupport.next;
import static com.meltavex.owner.ui.LifeSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.listShows;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.pick;
import static com.meltavex.owner.ui.ScreenSupport.row;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;

import app.databinding.ActivityCommodityBinding;
import app.databinding.ActivityEditAddressBinding;
import app.databinding.FormBaseBinding;
import app.databinding.HousekeepingBaseBinding;
import app.databinding.ListContainerBinding;
import app.dialog.fragments.FeeEstimateDialog;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Life services against the backend stand-in: the community's goods and a good's details, the
 * service addresses (the edit form's checks, the house-type look-ups, delete), and an order
 * confirmed for an address: refused without one, paid through Alipay (whose stand-in answers
 * unpaid, so the order stays unpaid), or placed at once for a good that needs no payment, with the
 * referrer's kind the user chose; a good priced by quantity shows its fee estimate and quantity stepper.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeServicesTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theGoodsOfTheCommunityOpenTheirDetailsAndTheOrderToConfirm() {
        logIn("13800000001", "123456");
        HousekeepingActivity home = Robolectric.buildActivity(HousekeepingActivity.class,
                new Intent(App.instance, HousekeepingActivity.class)).setup().get();
        HousekeepingBaseBinding page = home.binding;
        // Both counts are checked, since the activity's list and what its adapter shows can be
        // filled at different moments.
        until(() -> home.projectList.size() == 3 && page.listView.getAdapter().getItemCount() == 3);
        assertEquals("阳光花园", page.communityNameText.getText().toString());
        click(row(page.listView, 0).findViewById(R.id.services_container));

        CommodityDetailsActivity details = next(home, CommodityDetailsActivity.class);
        ActivityCommodityBinding good = details.binding;
        until(() -> "日常保洁".contentEquals(good.textOne.getText()));
        assertEquals("¥ 80.00", good.textThirteen.getText().toString());
        // contentLayout starts the order confirmation for the spec shown, here 801/811 at 80.00.
        click(good.contentLayout);
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("801", order.getStringExtra("gsId"));
        assertEquals("811", order.getStringExtra("gstId"));
    }

    @Test
    public void aSpecPickedThenClosedIsNotTheOneOrderedWhenTheShownSpecIsConfirmed() {
        logIn("13800000001", "123456");
        CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent(App.instance, CommodityDetailsActivity.class).putExtra("gsId", "801")).setup().get();
        ActivityCommodityBinding good = details.binding;
        until(() -> "日常保洁".contentEquals(good.textOne.getText()));
        // buyButton opens the spec picker dialog.
        click(good.buyButton);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The second spec is tapped and the picker closed with its back control without
        // confirming. After reopening and confirming, the spec shown, 811 at 80.00, must be the
        // one ordered, not the one tapped.
        click(row(picker.findViewById(R.id.spec_list), 1).findViewById(R.id.ll_item_bg));
        click(picker.findViewById(R.id.nav_back));
        click(good.buyButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_spec_confirm));
        assertEquals("¥ 80.00", good.textThirteen.getText().toString());
        click(good.contentLayout);
        assertEquals("811", shadowOf(details).getNextStartedActivity().getStringExtra("gstId"));
    }

    @Test
    public void anAddressIsCheckedPickedFromTheHouseTypesSavedAndDeleted() {
        logIn("13800000001", "123456");
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent(App.instance, EditAddressActivity.class)).setup().get();
        ActivityEditAddressBinding form = edit.binding;
        // buildingLayout acts as the form's save control. Its checks run in a fixed order:
        // building, house number, contact, mobile.
        click(form.buildingLayout);
        toastShows("请选择楼栋");
        // houseLayout opens the house picker, which is refused until a building is chosen.
        click(form.houseLayout);
        toastShows("请先选择楼栋");

        // provinceLayout opens the building list, which offers one building for this community;
        // picking it fills textTwo.
        click(form.provinceLayout);
        listShows(1);
        pick(0);
        assertEquals("1幢", form.textTwo.getText().toString());
        click(form.buildingLayout);
        toastShows("请选择门牌号");
        click(form.houseLayout);
        // Two houses are offered for the chosen building, and the first is picked.
        listShows(2);
        pick(0);
        click(form.buildingLayout);
        toastShows("请填写联系人");
        form.editOne.setText("张伟");
        // A seven-digit mobile fails the format check. The eleven-digit one below passes, and the
        // screen finishes after saving.
        form.editTwo.setText("1380000");
        click(form.buildingLayout);
        toastShows("您输入的手机号码不合法，请重新输入！");
        form.editTwo.setText("13800000001");
        click(form.buildingLayout);
        until(edit::isFinishing);
        JsonObject address = backend.store.find("addresses", "address_phone", "13800000001");
        // The saved address joins the community name, building and house number into one string.
        assertEquals("阳光花园1幢101", address.get("address").getAsString());

        AddressAdministrationActivity list = Robolectric.buildActivity(AddressAdministrationActivity.class,
                new Intent(App.instance, AddressAdministrationActivity.class)).setup().get();
        // The binding is cast to the list layout's type to reach its RecyclerView.
        RecyclerView rows = ((ListContainerBinding) list.binding).recyclerView;
        until(() -> rows.getChildCount() == 1);
        // The delete control inside the row's swipe layout is clicked directly, without any swipe.
        click(rows.getChildAt(0).findViewById(R.id.swipeDeleteHorizontal));
        toastShows("删除成功");
        assertNull(backend.store.find("addresses", "address_phone", "13800000001"));
    }

    @Test
    public void theLastAddressDeletedLeavesNoRow() {
        logIn("13800000001", "123456");
        addAddress();
        AddressAdministrationActivity list = Robolectric.buildActivity(AddressAdministrationActivity.class,
                new Intent(App.instance, AddressAdministrationActivity.class)).setup().get();
        RecyclerView rows = ((ListContainerBinding) list.binding).recyclerView;
        until(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.swipeDeleteHorizontal));
        toastShows("删除成功");
        // Waiting on the adapter's item count rather than on child views checks that the deleted
        // address is gone from the data, not just from the screen.
        until(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anOrderNeedsAnAddressAndStaysUnpaidWhenAlipayAnswersUnpaid() {
        logIn("13800000001", "123456");
        ConfirmOrderActivity confirm = confirmOrder("801", "812");
        FormBaseBinding form = confirm.binding;
        // Spec 812 costs 150.00, and the price shows even before any address exists.
        until(() -> "¥150.00".contentEquals(form.descriptionView.getText()));
        // amountView is the submit control. With no address in the store, the order is refused.
        click(form.amountView);
        toastShows("请选择收货地址！");

        addAddress();
        // The screen is rebuilt so that it loads the address just inserted.
        confirm = confirmOrder("801", "812");
        FormBaseBinding filled = confirm.binding;
        until(() -> "阳光花园1幢101".contentEquals(filled.captionView.getText()));
        // Copied to a local that is never reassigned, so the lambdas below can capture it even
        // though confirm is reassigned above.
        ConfirmOrderActivity screen = confirm;
        // Waiting for payChannels ensures the payment sheet can be built before the tap.
        until(() -> screen.payChannels != null);
        click(filled.amountView);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View alipay = sheet.findViewById(R.id.pay_alipay);
        assertTrue(alipay.isShown());
        click(alipay);
        // Choosing Alipay creates the order first. The unpaid answer then leaves it at unpay, and
        // the result screen is started.
        until(() -> backend.store.find("orders", "gst_id", "812") != null);
        assertEquals("unpay", backend.store.find("orders", "gst_id", "812").get("gs_status").getAsString());
        Intent result = started(screen);
        assertEquals(OrderPaymentResultActivity.class.getName(), result.getComponent().getClassName());
        // The default of true makes this check fail if the extra is missing, not only if it is
        // true.
        assertFalse(result.getBooleanExtra("data_pay_state", true));
    }

    @Test
    public void aGoodThatNeedsNoPaymentIsOrderedAtOnce() {
        logIn("13800000001", "123456");
        addAddress();
        ConfirmOrderActivity confirm = confirmOrder("802", "821");
        FormBaseBinding form = confirm.binding;
        until(() -> "阳光花园1幢101".contentEquals(form.captionView.getText()) && confirm.orderDetails != null);
        // radioTwo picks the referrer kind stored as inviter_type 2, and firstInput holds the
        // referrer's number.
        click(form.radioTwo);
        form.firstInput.setText("13800000002");
        click(form.amountView);
        until(confirm::isFinishing);
        // An order for a payment-free good is stored at success straight away, and the result
        // screen receives data_pay_state true; the default of false catches a missing extra.
        JsonObject order = backend.store.find("orders", "gst_id", "821");
        assertEquals("success", order.get("gs_status").getAsString());
        assertEquals("2", order.get("inviter_type").getAsString());
        assertEquals("13800000002", order.get("inviter_number").getAsString());
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("data_pay_state", false));
    }

    @Test
    public void aGoodOrderedByQuantityShowsItsFeeEstimateAndQuantityStepper() {
        logIn("13800000001", "123456");
        CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent(App.instance, CommodityDetailsActivity.class).putExtra("gsId", "803")).setup().get();
        until(() -> "地板打蜡".contentEquals(details.binding.textOne.getText()));
        click(details.binding.contentLayout);
        // The fee estimate is a dialog fragment, found among the activity's fragments by its type.
        FeeEstimateDialog estimate = (FeeEstimateDialog) details.getSupportFragmentManager().getFragments().stream()
                .filter(FeeEstimateDialog.class::isInstance).findFirst().get();
        View plus = shown(estimate, "+");
        // After two taps on the plus control, the estimate reads 15.00.
        click(plus);
        click(plus);
        assertEquals("费用评估：¥15.00", estimate.binding.minText.getText().toString());
        click(shown(estimate, "确定"));
        // Confirming the estimate opens the order screen, which shows the same 15.00 and a visible
        // quantity input for this good.
        FormBaseBinding form = next(details, ConfirmOrderActivity.class).binding;
        until(() -> "¥15.00".contentEquals(form.descriptionView.getText()));
        assertEquals(View.VISIBLE, form.numInput.getVisibility());
    }

    /** The one view of the dialog that shows this text, as a user finds it. */
    private static View shown(FeeEstimateDialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Demanding exactly one match makes a text that appears twice, or not at all, fail here
        // instead of clicking the wrong view.
        assertEquals(1, views.size());
        return views.get(0);
    }

    private void addAddress() {
        // Bypasses the form by storing the row directly for user 1, community 101 and house 301,
        // with the same address text the form test produces.
        JsonObject address = new JsonObject();
        address.addProperty("user_id", "1");
        address.addProperty("community_id", "101");
        address.addProperty("house_id", "301");
        address.addProperty("address_name", "张伟");
        address.addProperty("address_phone", "13800000001");
        address.addProperty("address", "阳光花园1幢101");
        backend.store.insert("addresses", address);
    }

    private static ConfirmOrderActivity confirmOrder(String gsId, String gstId) {
        Intent intent = new Intent(App.instance, ConfirmOrderActivity.class);
        intent.putExtra("gsId", gsId);
        intent.putExtra("gstId", gstId);
        // num is the quantity ordered. The price loads after setup, so callers wait on its text
        // before reading it.
        intent.putExtra("num", 1);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

}
