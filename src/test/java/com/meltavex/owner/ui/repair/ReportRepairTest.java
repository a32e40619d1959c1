/*
 * Exercises the repair report form and the space picker against the shared CommunityScreens
 * backend. The form first resolves the user's house and the event types for it. The submit checks
 * then run in a fixed order (type, description, photo), each reported by a toast, so the test
 * satisfies them one at a time to reach the next one. A full submit stores a report_events row and
 * opens the tips. Picking another place walks SelectLocationActivity and three levels of space
 * screens, each click starting the next. The chosen space comes back to the form, which reloads
 * the event types for it.
 */
package com.meltavex.owner.ui.repair;

import static com.meltavex.owner.ui.CommunityScreens.clickInRow;
import static com.meltavex.owner.ui.CommunityScreens.idleUntil;
import static com.meltavex.owner.ui.CommunityScreens.next;
import static com.meltavex.owner.ui.CommunityScreens.pickPhoto;
import static com.meltavex.owner.ui.CommunityScreens.row;
import static com.meltavex.owner.ui.CommunityScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.CommunityScreens;
import com.meltavex.owner.ui.mine_report.ReportEventListActivity;

import java.util.List;

import app.report.evaluate.ReportListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Reporting a repair: the form picks the user's house, the event types of a house arrive; the
 * checks (a type, a description) stop an incomplete report; the report is stored and the tips follow.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportRepairTest extends CommunityScreens {

    @Test
    public void reportsARepairOfTheHouse() throws Exception {
        MyReportRepairActivity form = Robolectric.buildActivity(MyReportRepairActivity.class, new Intent()).setup().get();
        // Waits for both the location and the type adapter, because the type row clicked later
        // exists only once the types have arrived.
        idleUntil(() -> form.location != null && form.itemAdapter != null);
        assertEquals("阳光花园1幢101", form.binding.spaceText.getText().toString());

        // An empty submit has to stop at the first check, the missing type.
        form.binding.submitButton.performClick();
        // The toast appears after the click is handled, so it is polled rather than read at once.
        idleUntil(() -> "请选择报事类型".equals(toast()));
        // Clicking row 0 selects the first event type, which is stored below as "水电维修".
        clickInRow(form.binding.itemRecyclerView, 0, R.id.cl_itemLayout);
        form.binding.submitButton.performClick();
        idleUntil(() -> "请输入报事内容".equals(toast()));

        form.binding.descriptionEdit.setText("卫生间水管漏水");
        form.binding.submitButton.performClick();
        idleUntil(() -> "请上传报事现场图片".equals(toast()));

        // pickPhoto adds a picture through the image list; the photo check is the last one, so the
        // next submit succeeds.
        pickPhoto(form, form.binding.imageRecyclerView);
        form.binding.submitButton.performClick();
        next(RepairTipsActivity.class);
        List<JsonObject> reports = backend.store.where("report_events", "description", "卫生间水管漏水");
        assertEquals(1, reports.size());
        // The stored report carries the building code of the resolved house.
        assertEquals("B1", reports.get(0).get("buildingCode").getAsString());
        assertEquals("水电维修", reports.get(0).get("childEventTypeName").getAsString());
        // The picture is uploaded to the backend first, and the report stores the resulting URL
        // under /uploads/.
        assertTrue(reports.get(0).get("pictures").getAsString().startsWith(backend.url() + "/uploads/"));

        // In my reports the new report reads as submitted.
        ReportEventListActivity mine = Robolectric.buildActivity(ReportEventListActivity.class, new Intent()).setup().get();
        // The list lives in the activity's first fragment, so its RecyclerView is reached through
        // the fragment manager.
        RecyclerView list = ((ReportListFragment) mine.getSupportFragmentManager().getFragments().get(0)).binding.recyclerViewLayout.recyclerView;
        // Four rows, including the new report, which is expected at row 1.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("已提交", ((TextView) row(list, 1).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void picksAnotherPlaceThroughTheSpaces() {
        MyReportRepairActivity form = Robolectric.buildActivity(MyReportRepairActivity.class, new Intent()).setup().get();
        // Only the location is needed here; the types are checked after the new place is picked.
        idleUntil(() -> form.location != null);
        form.binding.spaceLayout.performClick();
        SelectLocationActivity where = next(SelectLocationActivity.class);
        idleUntil(() -> where.binding.firstList.getAdapter() != null && where.binding.secondList.getAdapter() != null);
        // The first community row starts the first level of space selection.
        clickInRow(where.binding.firstList, 0, R.id.m_community_llt);

        MainSpaceSelectActivity first = next(MainSpaceSelectActivity.class);
        // The first level offers two spaces for this community.
        assertEquals(2, first.adapter.getData().size());
        clickInRow(first.binding.recyclerView, 0, R.id.org_space_row);
        SecondSpaceSelectActivity second = next(SecondSpaceSelectActivity.class);
        // The second level under the first space has three entries; row 1 is chosen.
        assertEquals(3, second.adapter.getData().size());
        clickInRow(second.binding.recyclerView, 1, R.id.org_space_row);
        ThirdSpaceSelectActivity third = next(ThirdSpaceSelectActivity.class);
        clickInRow(third.binding.recyclerView, 1, R.id.org_space_row);

        // Choosing at the third level returns to the form, which `next` takes up.
        next(MyReportRepairActivity.class);
        // The form's location switches to the chosen space, and its event types reload to the two
        // types of that space.
        idleUntil(() -> "东侧门厅".equals(form.location.getSpaceName()) && form.itemAdapter.getData().size() == 2);
        // The place text joins the community, building and each chosen level, in the order they
        // were picked.
        assertEquals("阳光花园1幢公共区域一层大堂东侧门厅", form.binding.spaceText.getText().toString());
        assertEquals("公共照明", ((com.meltavex.owner.model.EventTypeModel) form.itemAdapter.getData().get(0)).getName());
    }

    @Test
    public void aCommunityWithoutSpacesOffersNoOtherPlace() throws Exception {
        // A second sign-in switches to a user whose community has no spaces; clicking it then
        // shows a toast instead of opening the space picker.
        signIn(backend, "13800000003", "123456");
        SelectLocationActivity where = Robolectric.buildActivity(SelectLocationActivity.class, new Intent()).setup().get();
        idleUntil(() -> where.binding.firstList.getAdapter() != null);
        clickInRow(where.binding.firstList, 0, R.id.m_community_llt);
        idleUntil(() -> "该地址下没有其他位置！".equals(toast()));
    }
}
