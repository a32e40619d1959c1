package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.databinding.ActivityFitmentCompanyFormBinding;
import com.meltavex.owner.kt.KtScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Store;

/** A contractor's licence and ID pictures, picked from the album, are uploaded and saved with it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyUploadTest extends KtScreens {

    /**
     * Writes a blank 40 by 30 ARGB bitmap as a PNG, reusing one file name on every call, and
     * returns its file URI; both picks therefore upload identical bytes.
     */
    private static Uri picture() throws IOException {
        File file = new File(App.instance.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps view, picks the album in the photo sheet and hands back a picture as the album would. */
    private static void pickFromAlbum(Activity screen, View view) throws IOException {
        click(view);
        click(dialog().findViewById(R.id.tv_album));
        // getNextStartedActivityForResult returns the request that the album tap queued, and its
        // intent ties the faked RESULT_OK reply to that request; idle then lets the upload run.
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        idle();
    }

    @Test
    public void theLicenceAndIdPicturesAreUploadedAndSaved() throws IOException {
        Registrations.at(backend, "1", "1");
        JsonObject company = Registrations.company("安居装饰");
        company.addProperty("organization_code", "91330100MA2XXXXX1A");
        company.addProperty("decoration_types", "水电改造");
        company.addProperty("headname", "王师傅");
        company.addProperty("cellphone", "13900000011");
        company.addProperty("cardnumber", "330102199001011234");
        backend.store.insert("fitment_companies", company);
        ConstructorRegisterActivity list = open(ConstructorRegisterActivity.class);
        RecyclerView rows = list.getBinding().listView;
        // The list needs a layout pass before a view holder exists for position 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_info_alt));
        FitmentCompanyFormActivity form = follow(list, FitmentCompanyFormActivity.class);
        ActivityFitmentCompanyFormBinding binding = form.getBinding();

        // photoTwo is tapped directly, while uploadPanelTwo is laid out at 1080 by 600 before its
        // image child is looked up and tapped.
        pickFromAlbum(form, binding.photoTwo);
        binding.uploadPanelTwo.measure(0, 0);
        binding.uploadPanelTwo.layout(0, 0, 1080, 600);
        pickFromAlbum(form, binding.uploadPanelTwo.findViewById(R.id.image));
        // One pick gives a list of one entry, and that entry must equal organization_img exactly,
        // whereas card_rt_img is only checked to start with the uploads prefix.
        assertEquals(1, binding.uploadPanelTwo.getPicList().size());
        click(binding.toolbarBinding.rightText);

        assertTrue(Store.text(company, "card_rt_img").startsWith("/uploads/"));
        assertEquals(binding.uploadPanelTwo.getPicList().get(0), Store.text(company, "organization_img"));
        assertTrue(form.isFinishing());
    }
}
