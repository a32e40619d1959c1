/*
 * Drives a contractor's edit form end to end. It puts a registration and one contractor into the
 * backend, opens the contractor list and taps the first row's tv_info_alt view, then fills in the
 * form that follows. The toolbar's right text submits the form. The test checks that the
 * blank-name prompt comes before the type prompt, that the saved row carries the new values, and
 * that the form finishes with RESULT_OK.
 */
package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.databinding.ActivityFitmentCompanyFormBinding;
import com.meltavex.owner.kt.KtScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** A contractor's form, opened from the list: its checks, then the details saved with the contractor. */
@RunWith(RobolectricTestRunner.class)
public class FitmentCompanyFormTest extends KtScreens {

    @Test
    public void theFormChecksItsFieldsAndSavesTheContractor() {
        Registrations.at(backend, "1", "1");
        JsonObject company = backend.store.insert("fitment_companies", Registrations.company("安居装饰"));
        ConstructorRegisterActivity list = open(ConstructorRegisterActivity.class,
                new Intent(App.instance, ConstructorRegisterActivity.class));
        RecyclerView rows = list.getBinding().listView;
        // Rows get view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition(0) returns null and the click throws.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_info_alt));
        FitmentCompanyFormActivity form = follow(list, FitmentCompanyFormActivity.class);
        ActivityFitmentCompanyFormBinding binding = form.getBinding();
        // phoneInput is the field the company name is loaded into, and the later company_name
        // assertion shows it is saved from there too.
        assertEquals("安居装饰", binding.phoneInput.getContent());

        binding.phoneInput.setContent("");
        click(binding.toolbarBinding.rightText);
        assertEquals("请输入装修公司名称", toast());
        binding.phoneInput.setContent("安居装饰工程有限公司");
        binding.nameInput.setContent("91330100MA2XXXXX1A");
        click(binding.toolbarBinding.rightText);
        // The name now passes, so the next check the submit meets is the missing type selection.
        assertEquals("请选择施工涉及类型", toast());

        binding.fileList.measure(0, 0);
        binding.fileList.layout(0, 0, 1080, 2000);
        // Row 1 of fileList is the choice that comes back as decoration_types "拆改墙体".
        click(binding.fileList.findViewHolderForAdapterPosition(1).itemView);
        binding.emailInput.setContent("王师傅");
        binding.idInput.setContent("13900000011");
        binding.addressInput.setContent("330102199001011234");
        click(binding.toolbarBinding.rightText);

        assertEquals("安居装饰工程有限公司", Store.text(company, "company_name"));
        assertEquals("拆改墙体", Store.text(company, "decoration_types"));
        assertEquals("王师傅", Store.text(company, "headname"));
        // No card type was picked in this test, so "身份证" is the value the form saves when none is
        // chosen.
        assertEquals("身份证", Store.text(company, "cardtype"));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
