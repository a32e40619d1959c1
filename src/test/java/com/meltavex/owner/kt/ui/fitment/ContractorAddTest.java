/*
 * Opens the contractors screen and adds contractors through its input dialog. An empty name only
 * raises a toast, while a name is stored under dsid 901 and listed.
 */
package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.meltavex.owner.App;
import com.meltavex.owner.kt.KtScreens;
import com.meltavex.owner.widget.dialog.InputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** A contractor is added to the registration by its name, which may not be empty. */
@RunWith(RobolectricTestRunner.class)
public class ContractorAddTest extends KtScreens {

    /**
     * The container tap opens InputDialog, found by its fragment tag; the name goes into its input
     * field, and the button labelled 确定 is found by text and clicked.
     */
    private static void addCompany(ConstructorRegisterActivity screen, String name) {
        click(screen.getBinding().container);
        InputDialog input = (InputDialog) screen.getSupportFragmentManager().findFragmentByTag("InputDialog");
        input.input.setText(name);
        click(withText(input.getView(), "确定"));
    }

    @Test
    public void aContractorIsAddedByItsName() {
        Registrations.at(backend, "1", "1");
        ConstructorRegisterActivity screen = open(ConstructorRegisterActivity.class,
                new Intent(App.instance, ConstructorRegisterActivity.class));
        addCompany(screen, "");
        assertEquals("装修单位名称不能为空", toast());
        addCompany(screen, "安居装饰");
        // The screen holds one entry, so the empty name added no row.
        assertEquals("安居装饰", Store.text(backend.store.find("fitment_companies", "dsid", "901"), "company_name"));
        assertEquals(1, screen.getCompanyData().size());
    }
}
