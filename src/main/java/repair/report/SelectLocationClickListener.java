/*
 * Turns a tapped row of the report location screen into a location. Both paths follow the same
 * order: set the other-location flag, set layer 0, call reset(), then fill in the codes and names.
 * The house path builds a new LocationBean, publishes it and closes the screen. The community path
 * edits the activity's shared location and keeps the screen open while that community's spaces are
 * requested.
 */
package repair.report;

import com.meltavex.owner.adapter.CommunityAdapter;
import com.meltavex.owner.adapter.HouseListAdapter;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.bean.HouseListModelBean;
import com.meltavex.owner.bean.LocationBean;
import com.meltavex.owner.ui.repair.SelectLocationActivity;
import com.meltavex.owner.utils.RxBus;


/**
 * The rows of the report location screen: mode 0 a house (the report is about it: the form gets
 * it and the screen closes), mode 1 a community (another location there: its spaces are asked
 * for, see SelectLocationObserver).
 */
public final class SelectLocationClickListener implements HouseListAdapter.OnHouseClickListener, CommunityAdapter.CommunityClickListener {
    public final SelectLocationActivity activity;
    public final int mode;

    public SelectLocationClickListener(SelectLocationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onHouseClick(int position) {
        // position indexes activity.houses directly, so the adapter's rows must follow that list's
        // order.
        HouseListModelBean house = activity.houses.get(position);
        LocationBean location = new LocationBean();
        location.setOtherLocation(false);
        location.setLayer(0);
        location.reset();
        location.setBuildingCode(house.getBuildingCode());
        location.setBuildingName(house.getBuildingName());
        location.setHouseCode(house.getHouseCode());
        location.setFloor(house.getFloor());
        location.setRoomNo(house.getRoomNo());
        location.setCommunityName(house.getCommunityName());
        location.setCommunityCode(house.getCommunityCode());
        // Bus event 9 carries the finished location. The screen finishes only after the location
        // is published.
        RxBus.publish(9, location);
        activity.finish();
    }

    @Override
    public void onItemClick(int position) {
        // Likewise, position must match activity.communities.
        ComunityListModelBean community = activity.communities.get(position);
        activity.location.setOtherLocation(true);
        activity.location.setLayer(0);
        // The same location object later receives the picked spaces, so it is reset here before
        // the new community is set.
        activity.location.reset();
        activity.location.setCommunityCode(community.getCommunityCode());
        activity.location.setCommunityName(community.getCommunityName());
        // The answer arrives through SelectLocationConsumer with tag 2, which posts
        // locationLiveData or userSpacesLiveData depending on whether the community has spaces.
        activity.viewModel.loadCommunitySpace(community.getCommunityCode());
    }
}
