package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.kt.KtScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/**
 * The registration's contractors: refused until complete, invited, deleted, then the next step; a
 * refused registration mended there is under review again.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstructorRegisterTest extends KtScreens {

    /**
     * Lays out the list so a holder exists at that position, then clicks the child with the given
     * id inside that row.
     */
    private static void clickInRow(ConstructorRegisterActivity screen, int position, int id) {
        RecyclerView list = screen.getBinding().listView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    @Test
    public void anIncompleteContractorIsRefusedInvitedOrDeletedAndCompleteOnesLeadOn() {
        Registrations.at(backend, "1", "1");
        backend.store.insert("fitment_companies", Registrations.company("安居装饰"));
        ConstructorRegisterActivity screen = open(ConstructorRegisterActivity.class,
                new Intent(App.instance, ConstructorRegisterActivity.class));
        assertEquals(1, screen.getCompanyData().size());

        // With only the incomplete contractor listed, the action button answers with the
        // complete-your-information toast.
        click(screen.getBinding().actionButton);
        assertEquals("请完善信息后提交", toast());

        // The invite tap needs WeChat; the Robolectric device has none, so it toasts instead.
        clickInRow(screen, 0, R.id.tv_info_check);
        assertEquals("请先安装微信", toast());

        // Deleting goes through a confirm dialog, and only after ok is the dsid 901 row gone, both
        // from the store and from the screen's data.
        clickInRow(screen, 0, R.id.tv_info_cancel);
        click(dialog().findViewById(R.id.ok));
        assertTrue(backend.store.where("fitment_companies", "dsid", "901").isEmpty());
        assertEquals(0, screen.getCompanyData().size());

        // onStart is called directly because the activity is already started and only onStart
        // reloads the list from the store; idle lets that request answer.
        backend.store.insert("fitment_companies", Registrations.completeCompany("安居装饰"));
        screen.onStart();
        idle();
        click(screen.getBinding().actionButton);
        // A complete contractor lets the submit go through: the fitment's decoration_statu becomes
        // 3 and GarbageActivity is started.
        assertEquals("3", Store.text(backend.store.find("fitments", "dsid", "901"), "decoration_statu"));
        follow(screen, GarbageActivity.class);
    }

    @Test
    public void aRefusedRegistrationMendedAtItsContractorsIsUnderReviewAgain() {
        // The returned registration object is the one in the store, so the audit_msg added here is
        // what hintView shows, and the assertions below read that same object.
        JsonObject registration = Registrations.at(backend, "4", "2");
        registration.addProperty("audit_msg", "施工单位资料不全");
        backend.store.insert("fitment_companies", Registrations.completeCompany("安居装饰"));
        ConstructorRegisterActivity screen = open(ConstructorRegisterActivity.class,
                new Intent(App.instance, ConstructorRegisterActivity.class));
        assertEquals("施工单位资料不全", screen.getBinding().hintView.getText().toString());
        click(screen.getBinding().actionButton);
        // Resubmitting sets status to 1 and leaves audit_msg empty.
        assertEquals("1", Store.text(registration, "status"));
        assertEquals("", Store.text(registration, "audit_msg"));
    }
}
