/*
 * Renders a list of community rows plus an "all" row, and highlights whichever entry matches the
 * current location at the level chosen by selectType. Type 1 items are CommunitySpaceBean rows and
 * type 2 items are the "all" row, each with its own layout. Taps on either row are reported
 * through the base adapter's child click mechanism, so the host handles selection.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.text.TextUtils;

import app.adapter.ExpandableAdapter;
import app.adapter.BaseViewHolder;
import app.ui.expandable.MultiItem;
import com.meltavex.owner.bean.CommunitySpaceBean;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.bean.LocationBean;

import java.util.List;

public final class CommunitySelectAdapter extends ExpandableAdapter {
    public LocationBean location;
    /**
     * Picks which location code a row is matched against: 1 the main space code, 2 the second
     * space code, 3 the space code; any other value leaves every row unselected.
     */
    public int selectType;

    public CommunitySelectAdapter(List<MultiItem> list, LocationBean location, int selectType) {
        super(list);
        this.location = location;
        this.selectType = selectType;
        this.setLayoutId(1, R.layout.item_select_org_space);
        this.setLayoutId(2, R.layout.item_select_org_space_all);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        MultiItem multiItem = (MultiItem) item;
        // The item type decides both the cast and the layout registered in the constructor, so a
        // type 1 item must be a CommunitySpaceBean.
        switch (multiItem.getItemType()) {
            case 1:
                // 单个社区条目
                ComunityListModelBean comunityListModelBean = ((CommunitySpaceBean) multiItem).getComunityListModel();
                helper.setText(R.id.name_text, comunityListModelBean.getCommunityName());
                boolean selected = false;
                switch(this.selectType) {
                    case 1:
                        if (this.location != null && comunityListModelBean.getCommunityCode().equals(this.location.getMainSpaceCode())) {
                            selected = true;
                        }
                        break;
                    case 2:
                        // Levels 2 and 3 also require a non-empty code, so a location without a
                        // code at that level highlights no community row.
                        if (this.location != null && !TextUtils.isEmpty(this.location.getSecondSpaceCode()) && comunityListModelBean.getCommunityCode().equals(this.location.getSecondSpaceCode())) {
                            selected = true;
                        }
                        break;
                    case 3:
                        if (this.location != null && !TextUtils.isEmpty(this.location.getSpaceCode()) && comunityListModelBean.getCommunityCode().equals(this.location.getSpaceCode())) {
                            selected = true;
                        }
                }

                helper.findView(R.id.item_select_org_space_2).setBackgroundResource(selected ? R.mipmap.bg_community_selected : R.mipmap.bg_community_normal);
                helper.addOnClickListener(R.id.org_space_row);
                break;
            case 2:
                // "全部"条目
                boolean allSelected = false;
                // Level 1 has no "all" option, so with selectType 1 allSelected stays false.
                switch(this.selectType) {
                    case 2:
                        if (this.location != null && this.location.isSecondAll()) {
                            allSelected = true;
                        }
                        break;
                    case 3:
                        if (this.location != null && this.location.isThirdAll()) {
                            allSelected = true;
                        }
                }

                helper.setInvisible(R.id.item_select_org_space_2, allSelected);
                helper.addOnClickListener(R.id.org_space_all_row);
        }

    }
}
