/*
 * First level of the space picker. It lists a community's top-level spaces and records the chosen
 * one in the shared LocationBean at layer 1. It fills in SelectSpaceActivity's hooks:
 * requestSpaces loads spaces for the community code, showSpaces wraps each result as a row, and
 * onListLoaded opens SecondSpaceSelectActivity with the received list and the same location. Back
 * just finishes.
 */
package com.meltavex.owner.ui.repair;

import android.app.Activity;
import android.content.Intent;

import com.meltavex.owner.bean.CommunitySpaceBean;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.bean.LocationBean;
import com.meltavex.owner.repository.house.GetOrgCommunitySpaceRequest;

import repair.report.MainSpaceViewModel;

import java.io.Serializable;
import java.util.List;

public class MainSpaceSelectActivity extends SelectSpaceActivity<MainSpaceViewModel> {

    public static void start(Activity activity, List<ComunityListModelBean> data, LocationBean bean) {
        Intent intent = new Intent(activity, MainSpaceSelectActivity.class);
        // The cast throws ClassCastException if the list implementation is not Serializable; a
        // null list passes through the cast.
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("locationBean", bean);
        activity.startActivity(intent);
    }

    @Override
    public final void onItemSelected(ComunityListModelBean spaceBean) {
        location.setLayer(1);
        location.reset();
        location.setMainSpaceCode(spaceBean.getCommunityCode());
        location.setMainSpaceName(spaceBean.getCommunityName());
    }

    @Override
    public final void showSpaces(List<ComunityListModelBean> all) {
        // Cleared before refilling so that repeated calls replace the rows instead of appending
        // duplicates.
        spaceList.clear();
        for (ComunityListModelBean items : all) {
            spaceList.add(new CommunitySpaceBean(items));
        }
        adapter.setNewData(spaceList);
    }

    @Override
    public final int getSpaceLayer() {
        return 1;
    }

    @Override
    public final void selectAll() {

    }

    @Override
    public final void showTitle() {
        binding.toolbarLayout.titleText.setText(location.getCommunityName());
    }

    @Override
    public final void requestSpaces() {
        // The parent code is null here, whereas the second level passes the main-space code chosen
        // at this level.
        viewModel.loadSpaces(new GetOrgCommunitySpaceRequest(location.getCommunityCode(), null), false);
    }

    @Override
    public final void onListLoaded(List<ComunityListModelBean> result) {
        SecondSpaceSelectActivity.start(this, result, location);
    }

    @Override
    public final void handleBack() {
        this.finish();
    }
}
