/*
 * Keeps ButlerTeamActivity in step with the banner pager, which loops by repeating the list. Each
 * selected position is reduced modulo the banner count to a staff entry, stored as selectedStaff,
 * and that staff's parent id becomes selectedType. When the type differs from the menu adapter's
 * selected key, the title is rebuilt from the parent's profession texts and the menu is redrawn to
 * highlight the new type.
 */
package com.meltavex.owner.ui.butler_team;

import android.text.SpannableStringBuilder;

import androidx.viewpager2.widget.ViewPager2;

import com.meltavex.owner.adapter.CarAndMenuAdapter;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.SpanBuilder;

public final class ButlerTeamPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ButlerTeamActivity activity;

    public ButlerTeamPageChangeCallback(ButlerTeamActivity butlerTeamActivity) {
        this.activity = butlerTeamActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // The size check keeps the modulo from dividing by zero on an empty list.
        if (this.activity.bannerList != null && this.activity.bannerList.size() != 0 && position % this.activity.bannerList.size() < this.activity.bannerList.size()) {
            // Position 42 with 4 banners selects index 2.
            this.activity.selectedStaff = (ButlerTeamResp.TypeList.StaffUserList) this.activity.bannerList.get(position % this.activity.bannerList.size());
            // A staff entry without a parent still becomes selectedStaff, but the type, title and
            // menu keep their old values.
            if (this.activity.selectedStaff.getParent() != null) {
                this.activity.selectedType = this.activity.selectedStaff.getParent().getId();
                // The title is rebuilt only when the category changes, so swiping between staff of
                // one category keeps the text.
                if (!this.activity.menuAdapter.selectedKey.equals(this.activity.selectedType)) {
                    ButlerTeamActivity butlerTeamActivity = this.activity;
                    if (!(butlerTeamActivity.selectedStaff == null || butlerTeamActivity.selectedStaff.getParent() == null)) {
                        SpanBuilder spanTextBuilder = new SpanBuilder();
                        spanTextBuilder.appendBold("社区安全包括: ");
                        spanTextBuilder.append(butlerTeamActivity.selectedStaff.getParent().getProfession() + "\n");
                        spanTextBuilder.appendBold("社区安全职责: ");
                        spanTextBuilder.append(butlerTeamActivity.selectedStaff.getParent().getProfession_desc());
                        // The title text is taken from the SpanBuilder's builder before it is
                        // released.
                        SpannableStringBuilder builder = spanTextBuilder.builder;
                        butlerTeamActivity.binding.titleText.setText(builder);
                        spanTextBuilder.release();
                    }
                }
                // This must follow the title check, because setting selectedKey to selectedType
                // would make that check always skip.
                CarAndMenuAdapter menuAdapter = this.activity.menuAdapter;
                String selectedType = this.activity.selectedType;
                if (!menuAdapter.selectedKey.equals(selectedType)) {
                    menuAdapter.selectedKey = selectedType;
                    menuAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
