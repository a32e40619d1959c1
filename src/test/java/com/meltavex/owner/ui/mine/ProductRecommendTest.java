/*
 * Opens the feedback screen with the user's name, phone and community passed as intent extras,
 * then submits three times: with no description, with a seven-digit phone, and with valid fields.
 * Each refused submit is seen only through its toast. The accepted one is checked in the backend's
 * advices table.
 */
package com.meltavex.owner.ui.mine;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;

import app.databinding.ProductRecommendBinding;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Product feedback as the home menu opens it, the contact filled in from the user: the form's
 * checks (no description, a malformed phone) and a sent feedback, kept at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductRecommendTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void sendsFeedbackOnceTheFormIsComplete() {
        logIn("13800000001", "123456");
        Intent intent = new Intent(App.instance, ProductRecommendActivity.class);
        intent.putExtra("userName", "张伟");
        intent.putExtra("userPhone", "13800000001");
        // The community id travels as a string extra and comes back as the stored advice's
        // community_id.
        intent.putExtra("communityId", "101");
        ProductRecommendActivity screen = Robolectric.buildActivity(ProductRecommendActivity.class, intent).setup().get();
        ProductRecommendBinding form = screen.binding;
        // The contact field is filled in from the userPhone extra.
        assertEquals("13800000001", form.contactPhone.getText().toString());

        click(form.submitButton);
        toastShows("请填写意见描述！");
        form.opinion.setText("希望增加物业费自动扣款");
        // A seven-digit number gets past the description check but fails the phone check, so the
        // second toast is the phone one.
        form.contactPhone.setText("1380000");
        click(form.submitButton);
        toastShows(screen.getString(R.string.correct_phone));

        form.contactPhone.setText("13800000001");
        click(form.submitButton);
        toastShows("提交成功");
        // The screen closes itself after a successful submit, and the advice row is read only
        // after that.
        until(screen::isFinishing);
        // The test reads the first row of advices as the one just sent.
        JsonObject advice = backend.store.table("advices").get(0);
        assertEquals("希望增加物业费自动扣款", advice.get("content").getAsString());
        assertEquals("101", advice.get("community_id").getAsString());
        assertEquals("张伟", advice.get("name").getAsString());
    }
}
