package report;

import com.meltavex.owner.model.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * A list answer of the report location screen: tag 0 the user's houses, 1 his communities, 2 the
 * spaces of a community (locationLiveData when there are any, else userSpacesLiveData).
 */
public final class SelectLocationConsumer implements Consumer {
    public final SelectLocationViewModel presenter;
    public final int tag;

    public SelectLocationConsumer(SelectLocationViewModel presenter, int tag) {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public void accept(Object t) {
        List data = (List) ((BaseResponse) t).getData();
        switch (tag) {
            case 0:
                presenter.houses = data;
                presenter.housesLiveData.postValue(true);
                return;
            case 1:
                presenter.communities = data;
                presenter.communitiesLiveData.postValue(true);
                return;
            default:
                presenter.spaceList = data;
                if (data == null || data.isEmpty()) {
                    presenter.userSpacesLiveData.postValue(true);
                } else {
                    presenter.locationLiveData.postValue(true);
                }
        }
    }
}
