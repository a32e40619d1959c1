/*
 * Tests the report screens using the shared setup of CommunityScreens, whose backend and helpers
 * the three tests rely on. The list test switches tabs and watches the fragment at index 0 for its
 * tabType and data. The rating test calls Community.handle on report 901 with 9, rates the report
 * through EvaluateActivity, checks the details, and then checks that a second rating is refused.
 * The picture test stores two picture addresses and opens the browser on the second one. Tests
 * change the report row in the backend store directly, and the screens read it afterwards.
 */
package com.meltavex.owner.ui.mine_report;

import static com.meltavex.owner.ui.CommunityScreens.clickInRow;
import static com.meltavex.owner.ui.CommunityScreens.idleUntil;
import static com.meltavex.owner.ui.CommunityScreens.next;
import static com.meltavex.owner.ui.CommunityScreens.row;
import static com.meltavex.owner.ui.CommunityScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meltavex.owner.R;
import com.meltavex.owner.bean.EvaluateEventBean;
import com.meltavex.owner.ui.CommunityScreens;

import app.report.evaluate.ReportListFragment;
import backend.Community;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My reports: the list by state, a report's details (progress, handler, a reminder, its pictures),
 * and the rating of a handled report, which is taken once.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportEventTest extends CommunityScreens {

    /**
     * Called afresh in each poll instead of being kept, so it always reads the fragment currently
     * at index 0.
     */
    private static RecyclerView list(ReportEventListActivity reports) {
        ReportListFragment tab = (ReportListFragment) reports.getSupportFragmentManager().getFragments().get(0);
        return tab.binding.recyclerViewLayout.recyclerView;
    }

    @Test
    public void listsMyReportsByStateAndRemindsTheHandler() {
        ReportEventListActivity reports = Robolectric.buildActivity(ReportEventListActivity.class, new Intent()).setup().get();
        // The first tab counts as loaded once it holds more than one item.
        idleUntil(() -> list(reports).getAdapter() != null && list(reports).getAdapter().getItemCount() > 1);
        reports.binding.tabLayout.getTabAt(2).select();
        // Waiting for tabType 3 and then for eventList means the third tab, index 2, has its data
        // before its items are counted.
        idleUntil(() -> ((ReportListFragment) reports.getSupportFragmentManager().getFragments().get(0)).tabType == 3);
        idleUntil(() -> ((ReportListFragment) reports.getSupportFragmentManager().getFragments().get(0)).eventList != null);
        // The third tab's adapter holds exactly two items.
        assertEquals(0, list(reports).getAdapter().getItemCount() - 2);
        reports.binding.tabLayout.getTabAt(1).select();
        // The second tab, index 1, has tabType 2 and shows three adapter items.
        idleUntil(() -> ((ReportListFragment) reports.getSupportFragmentManager().getFragments().get(0)).tabType == 2
                && list(reports).getAdapter().getItemCount() == 3);

        clickInRow(list(reports), 1, View.NO_ID);
        ReportEventDetailsActivity details = next(ReportEventDetailsActivity.class);
        idleUntil(() -> details.eventDetails != null);
        // For this report the details' bottom text offers a reminder, and tapping it counts one at
        // the server.
        assertEquals("催一催", details.binding.emptyText.getText().toString());
        assertEquals(View.VISIBLE, details.binding.emptyText.getVisibility());
        details.binding.emptyText.performClick();
        idleUntil(() -> details.getString(R.string.success_of_undelivered).equals(toast()));
        // One tap leaves the stored reminds count at 1.
        assertEquals(1, backend.store.find("report_events", "id", "901").get("reminds").getAsInt());
    }

    @Test
    public void ratesAHandledReportOnce() {
        Community.handle(backend, 901, 9);
        JsonObject report = backend.store.find("report_events", "id", "901");
        // One picture address is put on the report so that its details have a picture row.
        report.addProperty("pictures", backend.url() + "/uploads/leak.png");
        ReportEventDetailsActivity details = Robolectric.buildActivity(ReportEventDetailsActivity.class,
                new Intent().putExtra("event_id", 901).putExtra("event_status", 9)).setup().get();
        // With event_status 9 the bottom text reads the rating label instead of the reminder.
        idleUntil(() -> details.eventDetails != null && "评价".contentEquals(details.binding.emptyText.getText()));
        // The progress shows its latest step first, marked as the current one.
        RecyclerView progress = row(details.binding.itemList, 1).findViewById(R.id.progress_list);
        assertEquals("已处理", ((TextView) row(progress, 0).findViewById(R.id.text_view)).getText().toString());

        details.binding.emptyText.performClick();
        EvaluateActivity rating = next(EvaluateActivity.class);
        idleUntil(() -> rating.evaluateInfo != null);
        // The rating screen starts with selectedCount 5, the overall score that ends up stored.
        assertEquals(5, rating.selectedCount);
        // The handler's row shows the score on its own bar, where the user rates the handler.
        RatingBar handler = row(rating.binding.evaluateRecyclerView, 0).findViewById(R.id.m_rating_bar);
        assertEquals(5, handler.getRating(), 0);
        // Lowering the handler's score to 3 leaves submit disabled; it is enabled only once the
        // second tag is picked.
        handler.setRating(3);
        assertFalse(rating.binding.submitButton.isEnabled());
        rating.binding.tagFlowLayout.getChildAt(1).performClick();
        assertTrue(rating.binding.submitButton.isEnabled());
        rating.binding.contentInput.setText("维修及时");
        rating.binding.submitButton.performClick();
        idleUntil(() -> "提交评价成功".equals(toast()) && rating.isFinishing());
        // Submitting sets the stored status to 13 and records the overall 5 in
        // wxEvaluateEventResp, while the handler's 3 shows on the handler's row in the details.
        assertEquals(13, report.get("status").getAsInt());
        assertEquals(5, report.getAsJsonObject("wxEvaluateEventResp").get("evaluateScore").getAsInt());

        // The details show the rating, its tag and the handler's score.
        idleUntil(() -> details.detailItems.get(2) instanceof EvaluateEventBean);
        View shown = row(details.binding.itemList, 2);
        assertEquals(5, ((RatingBar) shown.findViewById(R.id.ratingBar)).getRating(), 0);
        // The picked tag, the second chip, shows as the first child of the details' tag group.
        assertEquals("态度友好", ((TextView) ((ViewGroup) shown.findViewById(R.id.item_details_evaluate_event_5)).getChildAt(0)).getText().toString());
        assertEquals(3, ((RatingBar) row(shown.findViewById(R.id.evaluate_recycler_view), 0).findViewById(R.id.ratingBar)).getRating(), 0);

        // A new EvaluateActivity for the same event loads the saved rating, with the handler's
        // score at 3.
        EvaluateActivity again = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("event_id", 901)).setup().get();
        idleUntil(() -> again.evaluateInfo != null);
        assertEquals(3, again.evaluateInfo.getWxDisposeEmpList().get(0).getEvaluateScore());
        // selectedCount is set directly instead of through the stars; the submit is refused with
        // the already-rated toast.
        again.selectedCount = 4;
        again.binding.contentInput.setText("再评一次");
        again.binding.submitButton.performClick();
        idleUntil(() -> "已评价，请勿重复提交评价".equals(toast()));
    }

    @Test
    public void browsesAReportsPictures() {
        // Two addresses joined with ';' give the report two pictures.
        backend.store.find("report_events", "id", "901").addProperty("pictures", backend.url() + "/uploads/a.png;" + backend.url() + "/uploads/b.png");
        ReportEventDetailsActivity details = Robolectric.buildActivity(ReportEventDetailsActivity.class,
                new Intent().putExtra("event_id", 901).putExtra("event_status", 7)).setup().get();
        // Three detail rows, with the pictures in the third.
        idleUntil(() -> details.detailAdapter.getItemCount() == 3);
        RecyclerView pictures = row(details.binding.itemList, 2).findViewById(R.id.item_details_event_des_3);
        // Tapping the second picture opens the browser on it.
        clickInRow(pictures, 1, R.id.delit_lay);
        PictureBrowsingActivity browsing = next(PictureBrowsingActivity.class);
        assertEquals(2, browsing.pageViews.size());
        // The browser has two pages and starts at the tapped picture, index 1.
        assertEquals(1, browsing.binding.viewPager.getCurrentItem());
    }
}
