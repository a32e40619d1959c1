/*
 * Second level of the space picker, opened from MainSpaceSelectActivity with a list and the shared
 * LocationBean. It puts an "all" row ahead of the spaces and records at layer 2 either a specific
 * second-level space or the all choice. Spaces are requested by community code and the main-space
 * code chosen at the first level. onListLoaded opens ThirdSpaceSelectActivity with the same "data"
 * and "locationBean" extras, and back relaunches the first level before finishing.
 */
package com.meltavex.owner.ui.repair;

import android.app.Activity;
import android.content.Intent;

import com.meltavex.owner.bean.CommunitySpaceAllBean;
import com.meltavex.owner.bean.CommunitySpaceBean;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.bean.LocationBean;
import com.meltavex.owner.repository.house.GetOrgCommunitySpaceRequest;

import repair.report.SecondSpaceViewModel;

import java.io.Serializable;
import java.util.List;

public class SecondSpaceSelectActivity extends SelectSpaceActivity<SecondSpaceViewModel> {


    public static void start(Activity activity, List<ComunityListModelBean> result, LocationBean bean) {
        Intent intent = new Intent(activity, SecondSpaceSelectActivity.class);
        // A null list passes this cast, which is what handleBack relies on when it relaunches the
        // first level; a list that is not Serializable throws.
        intent.putExtra("data", (Serializable) result);
        intent.putExtra("locationBean", bean);
        activity.startActivity(intent);
    }

    @Override
    public final void selectAll() {
        location.setLayer(2);
        location.reset();
        // The all flag is set after reset, so it ends up in the location alongside layer 2.
        location.setSecondAll(true);
    }

    @Override
    public final void onItemSelected(ComunityListModelBean spaceBean) {
        location.setLayer(2);
        location.reset();
        location.setSecondSpaceCode(spaceBean.getCommunityCode());
        location.setSecondSpaceName(spaceBean.getCommunityName());
    }

    @Override
    public final void showSpaces(List<ComunityListModelBean> data) {
        spaceList.clear();
        // The all row always comes first, so n loaded spaces give n+1 rows, with the real spaces
        // starting at index 1.
        spaceList.add(new CommunitySpaceAllBean());
        for (ComunityListModelBean items : data) {
            spaceList.add(new CommunitySpaceBean(items));
        }
        adapter.setNewData(spaceList);
    }

    @Override
    public final int getSpaceLayer() {
        return 2;
    }

    @Override
    public final void showTitle() {
        binding.toolbarLayout.titleText.setText(location.getMainSpaceName());
    }

    @Override
    public final void requestSpaces() {
        // Uses the main-space code that MainSpaceSelectActivity.onItemSelected stored in the
        // location.
        viewModel.loadSpaces(new GetOrgCommunitySpaceRequest(location.getCommunityCode(), location.getMainSpaceCode()), false);
    }

    @Override
    public final void onListLoaded(List<ComunityListModelBean> result) {
        Intent intent = new Intent(this, ThirdSpaceSelectActivity.class);
        intent.putExtra("data", (Serializable) result);
        intent.putExtra("locationBean", location);
        startActivity(intent);
    }

    @Override
    public final void handleBack() {
        // Back relaunches the first level with the current location and a null list rather than
        // relying on the back stack, then closes this screen.
        MainSpaceSelectActivity.start(this, null, location);
        this.finish();
    }
}
