/*
 * Click handler for SelectPropertyActivity views, with the behaviour chosen by the action number.
 * 0 and 1 go back. 2 and 3 open SelectCityActivity for a result. 4 starts locating, or first asks
 * for location permission. 5 hides the keyboard from the search input. Every other value confirms
 * the first relocated community as the user's space, saves it and closes the screen.
 */
package app.property;

import android.content.Intent;
import android.view.View;

import app.location2.LocationUtils;
import app.parking.ResultCallback;
import io.reactivex.internal.functions.Functions;

import com.meltavex.owner.bean.RepositionBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.ui.select_property.SelectCityActivity;
import com.meltavex.owner.ui.select_property.SelectPropertyActivity;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.internal.observers.LambdaObserver;

public final class SelectPropertyClickListener implements View.OnClickListener {

    private final int action;

    private final SelectPropertyActivity activity;

    public SelectPropertyClickListener(SelectPropertyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SelectPropertyActivity activity = this.activity;
                activity.onBackPressed();
                return;
            }
            case 1: {
                SelectPropertyActivity activity = this.activity;
                activity.onBackPressed();
                return;
            }
            case 2:
            case 3: {
                SelectPropertyActivity activity = this.activity;
                Intent intent = new Intent(activity, SelectCityActivity.class);
                // The chosen city comes back through onActivityResult with request code 100.
                activity.startActivityForResult(intent, 100);
                return;
            }
            case 4:
                // gpsEnabled is set true by SelectPropertyCallback.run after a granted request, so
                // later taps locate at once.
                if (this.activity.gpsEnabled) {
                    this.activity.startLocating();
                    return;
                } else {
                    // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that
                    // order. Action 1 records the grant, LOCATION_PERMISSION_ERROR handles errors,
                    // action 2 checks the grant and starts locating on completion, and the empty
                    // consumer ignores onSubscribe.
                    this.activity.locationHelper.request(this.activity.locationPermissions).subscribe(new LambdaObserver<>(new SelectPropertyCallback(activity, 1), ResultCallback.LOCATION_PERMISSION_ERROR, new SelectPropertyCallback(activity, 2), Functions.emptyConsumer()));
                    return;
                }
            case 5: {
                SelectPropertyActivity activity = this.activity;
                // Flag 0 hides the keyboard with no extra conditions.
                activity.inputMethodManager.hideSoftInputFromWindow(activity.binding.searchInput.getWindowToken(), 0);
                return;
            }
            // Any other action, including 6 set on communityNameView, confirms the first relocated
            // community. repositionList must not be empty, or get(0) throws.
            default: {
                SelectPropertyActivity activity = this.activity;
                // A community with no child houses is saved at community level. City name and code
                // come from the activity, which SelectPropertyObserver set from this same first
                // entry, and house and building fields are left blank.
                if (activity.repositionList.get(0).getChilds() == null || activity.repositionList.get(0).getChilds().size() <= 0) {
                    UserSpaceBean info = new UserSpaceBean();
                    info.setCity_code(activity.cityCode);
                    info.setCity_name(activity.cityName);
                    info.setCommunity_name(activity.repositionList.get(0).getCommunity_name());
                    info.setPksmallarea(activity.repositionList.get(0).getCommunity_id());
                    info.setServicecenter_id(activity.repositionList.get(0).getServicecenter_id());
                    info.setSmallareacode(activity.repositionList.get(0).getSmallareacode());
                    info.setPkcorp(activity.repositionList.get(0).getPkcorp());
                    info.setHouse_code("");
                    info.setHouse_id("");
                    info.setHouse_num("");
                    info.setHousetype("");
                    info.setBudding_name("");
                    activity.userInfo.setUserSpace(info);
                    // userInfo is changed in place, then persisted, then event 8 is published, and
                    // only after that does the screen finish.
                    LocationUtils.saveUserInfo(activity.userInfo);
                    RxBus bus = RxBus.INSTANCE;
                    RxBus.publish(8, Boolean.TRUE);
                    activity.finish();
                    return;
                }
                // Because the size is above 0 and below 2, there is exactly one house. It and its
                // building are saved directly, with city fields taken from the list entry.
                if (activity.repositionList.get(0).getChilds().size() < 2) {
                    UserSpaceBean info = new UserSpaceBean();
                    info.setCity_code(activity.repositionList.get(0).getCity_code());
                    info.setCity_name(activity.repositionList.get(0).getCity_name());
                    info.setCommunity_name(activity.repositionList.get(0).getCommunity_name());
                    info.setPksmallarea(activity.repositionList.get(0).getCommunity_id());
                    info.setServicecenter_id(activity.repositionList.get(0).getServicecenter_id());
                    info.setSmallareacode(activity.repositionList.get(0).getSmallareacode());
                    info.setPkcorp(activity.repositionList.get(0).getPkcorp());
                    info.setHouse_code("");
                    // Each child is cast to RepositionBean.HouseInCommunity; a child of another
                    // type throws ClassCastException.
                    info.setHouse_id(((RepositionBean.HouseInCommunity) activity.repositionList.get(0).getChilds().get(0)).getHouse_id());
                    info.setHouse_num(((RepositionBean.HouseInCommunity) activity.repositionList.get(0).getChilds().get(0)).getHouse_num());
                    info.setHousetype("");
                    info.setBudding_name(((RepositionBean.HouseInCommunity) activity.repositionList.get(0).getChilds().get(0)).getBudding_name());
                    info.setBudding_id(((RepositionBean.HouseInCommunity) activity.repositionList.get(0).getChilds().get(0)).getBudding_id());
                    info.setBudding_code(((RepositionBean.HouseInCommunity) activity.repositionList.get(0).getChilds().get(0)).getBudding_code());
                    activity.userInfo.setUserSpace(info);
                    LocationUtils.saveUserInfo(activity.userInfo);
                    RxBus bus = RxBus.INSTANCE;
                    RxBus.publish(8, Boolean.TRUE);
                    activity.finish();
                    return;
                }
                // With two or more houses nothing is saved, and the user is asked to pick a house
                // in this community.
                ToastUtil.showMessageAsync("请选择该小区下的房产！");
                return;
            }
        }
    }
}
