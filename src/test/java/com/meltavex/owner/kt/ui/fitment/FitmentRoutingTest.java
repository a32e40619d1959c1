/*
 * Walks one registration through each step value and checks which screen the entry's footerFrame
 * starts for it. It also checks that the DecorationService passed under "DATA" carries dsid 901.
 */
package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.meltavex.owner.kt.KtScreens;
import com.meltavex.owner.kt.bean.resp.DecorationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The renovation entry opens the step the house's registration has reached, with the registration. */
@RunWith(RobolectricTestRunner.class)
public class FitmentRoutingTest extends KtScreens {

    @Test
    public void theEntryOpensTheStepTheRegistrationHasReached() {
        JsonObject registration = Registrations.at(backend, "2", "1");
        FitmentActivity entry = open(FitmentActivity.class);
        String[][] steps = {{"2", ConstructorRegisterActivity.class.getName()}, {"3", GarbageActivity.class.getName()},
                {"4", FitmentBillDetailActivity.class.getName()}, {"1", FitmentRegisterActivity.class.getName()}};
        for (String[] step : steps) {
            // The stored registration is changed in place before each tap, so the entry has to
            // read it again on every click; "1" comes last, and a registration back at the first
            // step goes to the form.
            registration.addProperty("decoration_statu", step[0]);
            click(entry.getBinding().footerFrame);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent its own tap started.
            Intent next = shadowOf(entry).getNextStartedActivity();
            assertEquals(step[1], next.getComponent().getClassName());
            assertEquals("901", ((DecorationService) next.getSerializableExtra("DATA")).getDsid());
        }
    }
}
