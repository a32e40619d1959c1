/*
 * Third layer of the space picker. It lists the spaces under the second-layer space held in
 * location, with a "select all" row first, and writes either the whole-layer choice or one chosen
 * space back into that same LocationBean. Going back reopens the second-layer screen with the
 * current location and closes this one.
 */
package com.meltavex.owner.ui.repair;

import com.meltavex.owner.bean.CommunitySpaceAllBean;
import com.meltavex.owner.bean.CommunitySpaceBean;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.repository.house.GetOrgCommunitySpaceRequest;

import report.ThirdSpaceViewModel;

import java.util.List;

/**
 * 3级空间
 */
public class ThirdSpaceSelectActivity extends SelectSpaceActivity<ThirdSpaceViewModel> {

    @Override
    public final int getSpaceLayer () {
        return 3;
    }

    @Override
    public final void handleBack () {
        SecondSpaceSelectActivity.start(this, null, location);
        finish();
    }

    @Override
    public final void showTitle () {
        binding.toolbarLayout.titleText.setText(location.getSecondSpaceName());
    }

    @Override
    public final void selectAll () {
        location.setLayer(3);
        // reset runs after setLayer(3) and before setThirdAll, so the all flag is set on the
        // freshly reset bean.
        location.reset();
        location.setThirdAll(true);
    }

    @Override
    public final void onListLoaded (List<ComunityListModelBean> data) {

    }

    @Override
    public final void showSpaces(List<ComunityListModelBean> data) {
        spaceList.clear();
        // The all row always sits at position 0, so the loaded spaces start at position 1; for
        // example, three loaded spaces give four rows.
        spaceList.add(new CommunitySpaceAllBean());
        for (ComunityListModelBean bean : data)
            spaceList.add(new CommunitySpaceBean(bean));
        adapter.setNewData(spaceList);
    }

    @Override
    public final void onItemSelected (ComunityListModelBean bean) {
        location.setLayer(3);
        location.reset();
        location.setSpaceCode(bean.getCommunityCode());
        location.setSpaceName(bean.getCommunityName());
    }

    @Override
    public final void requestSpaces () {
        // The request is keyed by the community code and the second-layer space code taken from
        // location; the second argument is passed as false.
        viewModel.loadSpaces(new GetOrgCommunitySpaceRequest(location.getCommunityCode(), location.getSecondSpaceCode()), false);
    }


}
