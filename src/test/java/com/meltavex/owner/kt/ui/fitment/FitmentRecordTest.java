/*
 * Checks the renovation records screen against registrations put into the backend by
 * Registrations.at. The first test saves a step-2 registration again by tapping the register
 * form's titleText. It then expects the registration's times, 2030-05-01 and 2030-06-30, shown as
 * a date range in a row. The second opens the records from the entry's middleFrame and taps the
 * first row's tv_fr_cert view, then checks the voucher's address, owner phone, split start date
 * and QR bitmap.
 */
package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meltavex.owner.R;
import com.meltavex.owner.kt.KtScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActivityFitmentVoucherBinding;

/**
 * The house's renovation records, opened from the entry, with their dates (also of a registration
 * saved again from its form); a paid one shows its entry voucher with the QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class FitmentRecordTest extends KtScreens {

    @Test
    public void aRegistrationSavedAgainShowsItsDatesInTheRecords() {
        Registrations.at(backend, "2", "1");
        FitmentRegisterActivity form = open(FitmentRegisterActivity.class);
        // titleText submits the form; the follow confirms the save went through, because the form
        // moves on to the contractor step.
        click(form.getBinding().titleText);
        follow(form, ConstructorRegisterActivity.class);
        FitmentRecordActivity records = open(FitmentRecordActivity.class);
        RecyclerView list = records.getBinding().recyclerView;
        list.measure(0, 0);
        // A tall layout creates the rows before withText searches them.
        list.layout(0, 0, 1080, 4000);
        assertNotNull(withText(list, "装修时间: 2030年05月01日-2030年06月30日"));
    }

    @Test
    public void aPaidRegistrationsVoucherShowsItsCodeAndTheHouse() {
        JsonObject paid = Registrations.at(backend, "4", "4");
        // The code is set on the object insert returned, before any screen is opened.
        paid.addProperty("ljqy_code", "LJQY901");
        FitmentActivity entry = open(FitmentActivity.class);
        click(entry.getBinding().middleFrame);
        FitmentRecordActivity records = follow(entry, FitmentRecordActivity.class);
        RecyclerView list = records.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertNotNull(withText(list, "阳光花园"));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fr_cert));

        FitmentVoucherActivity voucher = follow(records, FitmentVoucherActivity.class);
        ActivityFitmentVoucherBinding binding = voucher.getBinding();
        assertEquals("出入凭证", binding.toolbar.titleText.getText().toString());
        assertEquals("阳光花园1幢101", binding.tvAddress.getText().toString());
        assertEquals("业主联系方式: 13800000001", binding.tvPhone.getText().toString());
        // The start time 2030-05-01 00:00:00 is shown split: month and day here, the year 2030 in
        // textThree.
        assertEquals("05月01日", binding.tvStartDate.getText().toString());
        assertEquals("2030", binding.textThree.getText().toString());
        // Only the bitmap's width, 210 pixels, is checked, which shows a QR image was drawn.
        assertEquals(210, ((BitmapDrawable) binding.ivQrCode.getDrawable()).getBitmap().getWidth());
    }
}
