/*
 * Tests the rubbish clearance step for a step-2 registration of community 101. The first test
 * checks the prices, and shows that buttonOne is refused while the pledge isn't accepted. It then
 * switches to buttonThree, enters 10, and checks the total and the fees saved before the move to
 * the bill. The second test removes the community's hitwall_price and checks that labelThree shows
 * no figure.
 */
package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.databinding.ActivityGarbageBinding;
import com.meltavex.owner.kt.KtScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** The rubbish clearance step: the pledge for owners who clear their own, the fees for those who don't. */
@RunWith(RobolectricTestRunner.class)
public class GarbageTest extends KtScreens {

    @Test
    public void clearingOneselfNeedsThePledgeAndTheClearanceIsPricedByArea() {
        JsonObject registration = Registrations.at(backend, "2", "1");
        GarbageActivity screen = open(GarbageActivity.class, new Intent(App.instance, GarbageActivity.class));
        ActivityGarbageBinding binding = screen.getBinding();
        assertEquals("89.50", binding.titleView.getText().toString());
        assertEquals("装修垃圾面积(5.00元/㎡)", binding.labelTwo.getText().toString());

        click(binding.buttonTwo);
        click(binding.buttonOne);
        // buttonTwo chose clearing oneself; without the pledge accepted, the submit only toasts
        // and garbage_removal stays unset.
        assertEquals("请阅读并同意《垃圾清运自运保证书》", toast());
        assertNull(Store.text(registration, "garbage_removal"));

        click(binding.buttonThree);
        binding.inputView.setText("10");
        // The figures agree: 89.50 at 5.00 per square metre is 447.50, and adding 200.00 for the
        // 10 entered makes 647.50.
        assertEquals("￥647.50", binding.cellView.getContent());
        click(binding.buttonOne);
        // A successful save moves the registration to step 4, the step the entry routes to the
        // bill.
        assertEquals("4", Store.text(registration, "decoration_statu"));
        assertEquals("447.50", Store.text(registration, "garbageremoval_fee"));
        assertEquals("200.00", Store.text(registration, "hitwall_fee"));
        follow(screen, FitmentBillDetailActivity.class);
    }

    @Test
    public void aCommunityWithoutAHitWallPriceShowsNoPriceInItsLabel() {
        // The setting is removed before the screen opens, so the label is built without a price.
        backend.store.find("fitment_settings", "community_id", "101").remove("hitwall_price");
        Registrations.at(backend, "2", "1");
        GarbageActivity screen = open(GarbageActivity.class, new Intent(App.instance, GarbageActivity.class));
        assertEquals("打墙面积(元/㎡)", screen.getBinding().labelThree.getText().toString());
    }
}
