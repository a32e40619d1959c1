package com.meltavex.owner.kt.ui.fitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.databinding.ActivityFitmentCompanyFormBinding;
import com.meltavex.owner.kt.KtScreens;
import com.meltavex.owner.kt.bean.CompanyFormBean;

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
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        idle();
    }

    @Test
    public void theLicenceAndIdPicturesAreUploadedAndSaved() throws IOException {
        Registrations.at(backend, "1", "1");
        JsonObject company = backend.store.insert("fitment_companies", Registrations.company("安居装饰"));
        CompanyFormBean bean = new CompanyFormBean();
        bean.setId(Store.text(company, "id"));
        bean.setCompany_name("安居装饰");
        bean.setOrganization_code("91330100MA2XXXXX1A");
        bean.setDecoration_types("水电改造");
        bean.setHeadname("王师傅");
        bean.setCellphone("13900000011");
        bean.setCardnumber("330102199001011234");
        FitmentCompanyFormActivity form = open(FitmentCompanyFormActivity.class,
                new Intent(App.instance, FitmentCompanyFormActivity.class).putExtra("companyData", bean));
        ActivityFitmentCompanyFormBinding binding = form.getBinding();

        pickFromAlbum(form, binding.photoTwo);
        binding.uploadPanelTwo.measure(0, 0);
        binding.uploadPanelTwo.layout(0, 0, 1080, 600);
        pickFromAlbum(form, binding.uploadPanelTwo.findViewById(R.id.image));
        assertEquals(1, binding.uploadPanelTwo.getPicList().size());
        click(binding.toolbarBinding.rightText);

        assertTrue(Store.text(company, "card_rt_img").startsWith("/uploads/"));
        assertEquals(binding.uploadPanelTwo.getPicList().get(0), Store.text(company, "organization_img"));
        assertTrue(form.isFinishing());
    }
}
