/*
 * Registers house 301 from scratch. With no registration in the backend, the entry's footerFrame
 * opens the register form, which shows its fee estimate. The test picks two tags and two dates,
 * then checks that a submit without the agreement box only toasts and stores nothing. It submits
 * again with the box ticked and reads back the stored range, position, types and status "1", after
 * which the entry routes to the contractor step.
 */
package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meltavex.owner.kt.KtScreens;
import com.meltavex.owner.kt.widget.CellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/**
 * The renovation entry routes a house with no registration to the form, which registers it; the
 * entry then opens the contractors, the step the registration has reached.
 */
@RunWith(RobolectricTestRunner.class)
public class FitmentRegisterTest extends KtScreens {

    /**
     * Layout comes first because an unlaid list has no view holder at the position, so the click
     * would get null.
     */
    private static void tapTag(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Accepts the date the picker opens on; idle lets the cell take that date before the next step
     * runs.
     */
    private static void pickToday(CellView cell) {
        click(cell);
        ((DatePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aHouseWithoutRegistrationIsRegisteredThroughTheForm() {
        FitmentActivity entry = open(FitmentActivity.class);
        click(entry.getBinding().footerFrame);
        FitmentRegisterActivity form = follow(entry, FitmentRegisterActivity.class);
        assertEquals("费用评估: ￥1000.00", form.getBinding().textOne.getText().toString());

        tapTag(form.getBinding().listOne, 1);
        tapTag(form.getBinding().listThree, 0);
        pickToday(form.getBinding().cellFour);
        pickToday(form.getBinding().cellOne);
        click(form.getBinding().titleText);
        assertEquals("请阅读并同意《装修登记协议书》", toast());
        // The refused submit wrote no registration for the house.
        assertNull(backend.store.find("fitments", "house_id", "301"));

        form.getBinding().agreeCheckBox.setChecked(true);
        click(form.getBinding().titleText);
        JsonObject registration = backend.store.find("fitments", "house_id", "301");
        assertEquals("局部装修", Store.text(registration, "decoration_range"));
        assertEquals("卫生间", Store.text(registration, "decoration_position"));
        assertEquals("水电改造", Store.text(registration, "decoration_types"));
        assertEquals("1", Store.text(registration, "status"));
        follow(form, ConstructorRegisterActivity.class);
        // A second tap on the same entry now finds the registration and opens the contractor step
        // instead of the form.
        click(entry.getBinding().footerFrame);
        follow(entry, ConstructorRegisterActivity.class);
    }
}
