/*
 * Drives the property rating screen the way a user reaches it, and checks the live character
 * counter, the stored evaluation and the refusal of a comment that is too long. open() builds the
 * service rating list, clicks its first cell and takes the activity that click started, so each
 * test begins on the rating screen. Evaluations are read back from the backend store by user id 1,
 * the signed-in user these tests rely on.
 */
package com.meltavex.owner.ui.property_evaluation;

import static com.meltavex.owner.ui.CommunityScreens.next;
import static com.meltavex.owner.ui.CommunityScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.meltavex.owner.ui.CommunityScreens;
import com.meltavex.owner.ui.main.ServiceEvaluateActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The property service rated from the service rating screen: stars and a comment of at most 200 characters. */
@RunWith(RobolectricTestRunner.class)
public class PropertyEvaluationTest extends CommunityScreens {

    /**
     * Depends on the first cell of the service list leading to the property rating; `next` returns
     * whatever activity that click started, typed as the rating screen.
     */
    private static PropertyEvaluationActivity open() {
        ServiceEvaluateActivity services = Robolectric.buildActivity(ServiceEvaluateActivity.class, new Intent()).setup().get();
        services.getBinding().cellFirst.performClick();
        return next(PropertyEvaluationActivity.class);
    }

    @Test
    public void ratesThePropertyService() {
        PropertyEvaluationActivity rating = open();
        // Child index 3 is the fourth star, which is why the stored star reads "4".
        rating.ratingBar.getChildAt(3).performClick();
        rating.binding.commentInput.setText("保洁很及时");
        // The counter shows the typed length against the limit, so the five-character comment
        // gives "5/200".
        assertEquals("5/200", rating.binding.submitText.getText().toString());

        // Submit is wired to the score label; a successful submit opens the tips screen and
        // finishes the rating screen.
        rating.binding.scoreLabel.performClick();
        PropertyEvaluationTipsActivity tips = next(PropertyEvaluationTipsActivity.class);
        assertEquals("物业评价", tips.binding.toolbarBinding.titleText.getText().toString());
        assertTrue(rating.isFinishing());
        List<JsonObject> stored = backend.store.where("property_evaluations", "user_id", "1");
        assertEquals(1, stored.size());
        assertEquals("4", stored.get(0).get("star").getAsString());
        assertEquals("保洁很及时", stored.get(0).get("content").getAsString());
    }

    @Test
    public void aCommentOverTwoHundredCharactersIsRefused() {
        PropertyEvaluationActivity rating = open();
        // 201 characters, one past the limit.
        rating.binding.commentInput.setText("好".repeat(201));
        rating.binding.scoreLabel.performClick();
        assertEquals("评价内容不能超过200字", toast());
        // A refused comment must leave no evaluation row for the user.
        assertTrue(backend.store.where("property_evaluations", "user_id", "1").isEmpty());
    }
}
