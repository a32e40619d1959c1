package com.meltavex.owner.ui.common_page;

import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meltavex.owner.App;
import com.meltavex.owner.R;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * A web page as Settings' "about" row opens it: its title and address. The page's bridge signs the
 * user up for a community event and answers the page; an event that asks for payment is refused
 * with the app's message; a questionnaire's answers are sent and the page told.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void showsThePageAndSignsUpForAnEventThroughIt() {
        logIn("13800000001", "123456");
        Intent intent = new Intent(App.instance, WebViewActivity.class);
        intent.putExtra("title", App.instance.getString(R.string.about_title));
        intent.putExtra("url", "http://h5.example//about.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(page.binding.webView);
        assertEquals(App.instance.getString(R.string.about_title), page.binding.toolbarLayout.titleText.getText().toString());
        assertEquals(backend.url() + "/about.html", web.getLastLoadedUrl());
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) web.getJavascriptInterface("logan");

        bridge.eventSubmit("704", 1, 30.0, "", "{}");
        toastShows("暂不支持报名该活动！");

        bridge.eventSubmit("703", 2, 0.0, "", "{}");
        until(() -> "event.callback(true)".equals(web.getLastEvaluatedJavascript()));
        assertEquals("2", backend.store.find("signups", "source_id", "703").get("num").getAsString());

        bridge.surveySubmit("s1", "{\"q1\":\"a\"}", 5, "");
        until(() -> "survey.callback()".equals(web.getLastEvaluatedJavascript()));
        assertEquals("1", backend.store.find("surveys", "source_id", "s1").get("user_id").getAsString());
    }
}
