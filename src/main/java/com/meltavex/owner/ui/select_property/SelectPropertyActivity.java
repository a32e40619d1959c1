/*
 * Lets the user pick a property. The screen loads the cities for the cached user and shows
 * communities and their houses in an expandable list. A returned result carrying cityName and
 * cityCode changes the city and reloads the list. startLocating takes one of four paths: it sends
 * the user to system settings, shows a permission dialog, queries at once with a known fix, or
 * starts a new fix guarded by a three-second timeout on timeoutHandler. Tapping a house, or a
 * community with no houses, turns the choice into a UserSpaceBean via buildUserSpace, which
 * ChildClickListener and GroupClickListener save on the user.
 */
package com.meltavex.owner.ui.select_property;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.AddressBean;
import com.meltavex.owner.bean.GetLocationBean;
import com.meltavex.owner.bean.RepositionBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

import app.property.SelectPropertyClickListener;
import app.property.CityListConsumer;
import app.property.PropertyViewModel;
import app.property.SelectPropertyCallback;
import app.property.SelectPropertyObserver;
import app.location2.LocationUtils;
import door.ble.FragmentViewUtils;
import app.request.ListLoaderBase;
import app.request.RepositionListLoader;
import app.databinding.BaseExpandableListBinding;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 选择房产
 */
public class SelectPropertyActivity extends BaseActivity<PropertyViewModel, BaseExpandableListBinding> {

    /**
     * Seeded from the saved user space in initView and replaced by a code-100 activity result.
     * buildUserSpace copies it and cityName into every non-null bean it returns.
     */
    public String cityCode;//城市编码

    public String cityName;//城市名称

    /**
     * 地址的信息列表
     */
    public List<AddressBean> addresses = new ArrayList<>();

    /**
     * buildUserSpace searches this list by house id; it stays null when no space info is cached.
     */
    public List<UserSpaceBean> userSpaces;//用户空间

    /**
     * 某个小区下的地址
     */
    public ArrayList communityAddresses = new ArrayList();

    /**
     * 房子列表
     */
    public ArrayList houseList = new ArrayList();

    public ExpandableListView listView;

    public AddressExpandableAdapter adapter;

    public InputMethodManager inputMethodManager;

    public UserInfoBean userInfo;

    /**
     * Copied from App.instance.location in initView and refreshed by startLocating; queryUserLbs
     * reads its coordinates.
     */
    public GetLocationBean gpsLocation;

    public com.tbruyelle.rxpermissions2.RxPermissions locationHelper;

    public List<RepositionBean> repositionList = new ArrayList<>();

    /**
     * Latitude sent with the last user-location query, stored by queryUserLbs.
     */
    public double latitude;

    public boolean locating;

    public boolean gpsEnabled;

    public static final int INVALID_FLAG;

    /**
     * startLocating posts what=0 to it with a 3000 ms delay, queryUserLbs removes that message,
     * and onDestroy clears everything pending.
     */
    public TimeoutHandler timeoutHandler = new TimeoutHandler();
    public String[] locationPermissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

    static {
        INVALID_FLAG = 0;
    }

    @Override
    public final void initView () {

        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);

        locationHelper = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.toolbarLayout.titleText.setText("选择房产");
        // All six controls share SelectPropertyClickListener, each with its own tag: back 0,
        // community name 1, city 2, location 3, the image 4, refresh 5.
        binding.toolbarLayout.backButton.setOnClickListener(new SelectPropertyClickListener(this, 0));
        binding.communityNameView.setOnClickListener(new SelectPropertyClickListener(this, 1));
        binding.cityView.setOnClickListener(new SelectPropertyClickListener(this, 2));
        binding.locationView.setOnClickListener(new SelectPropertyClickListener(this, 3));
        binding.imageOne.setOnClickListener(new SelectPropertyClickListener(this, 4));
        binding.refreshView.setOnClickListener(new SelectPropertyClickListener(this, 5));
        binding.searchInput.addTextChangedListener(new CommunitySearchWatcher(this));

        userInfo = LocationUtils.getUserInfo();
        if (LocationUtils.getSpaceInfo() != null && LocationUtils.getSpaceInfo().getData() != null)
            userSpaces = LocationUtils.getSpaceInfo().getData();
        // App.instance.location may already hold a fix, in which case startLocating can query at
        // once without waiting for a new one.
        gpsLocation = App.instance.location;

        if (userInfo != null) {
            //加载该用户所在城市
            if (!TextUtils.isEmpty(userInfo.getUser_id()))
                viewModel.loadCities(userInfo.getUser_id());

            String community = LocationUtils.getCommunityName(userInfo);
            if (!TextUtils.isEmpty(community)) binding.communityNameView.setText(community);

            // Each city field is copied only when non-empty, so a blank saved value leaves
            // cityCode or cityName null and leaves the city view's text as it was.
            if (userInfo.getUserSpace() != null) {
                if (!TextUtils.isEmpty(userInfo.getUserSpace().getCity_code()))
                    cityCode = userInfo.getUserSpace().getCity_code();
                if (!TextUtils.isEmpty(userInfo.getUserSpace().getCity_name()))
                    cityName = userInfo.getUserSpace().getCity_name();
                if (!TextUtils.isEmpty(userInfo.getUserSpace().getCity_name()))
                    binding.cityView.setText(userInfo.getUserSpace().getCity_name());
            }
        }
    }

    /**
     * With GPS off it shows a toast and opens the system location settings under request code
     * 1315. Without fine-location permission it shows a dialog with the permission_location text.
     * With permission and a fix already in App.instance.location it queries at once. Otherwise it
     * starts a new fix and arms the timeout.
     */
    public final void startLocating () {
        final LocationManager lm =
                (LocationManager) this.getSystemService(LOCATION_SERVICE);
        boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!gpsEnabled){
            //未开启定位服务
            ToastUtil.showMessageAsync("系统检测到未开启GPS定位服务");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1315);
        }
        else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                AppUtils.showSimpleDialog(this, getString(R.string.permission_location));
            } else if( (gpsLocation = App.instance.location) != null &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                queryUserLbs();
            } else {
                App.instance.startLocation();
                // Message what=0 makes TimeoutHandler show its timeout toast after 3000 ms unless
                // queryUserLbs removes the message first.
                timeoutHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }

    /**
     * Sends the current fix to the get_user_lbs action and hands the result to CityListConsumer
     * tag 1 on the view model. gpsLocation must be non-null when this is called, because its
     * coordinates are read without a check.
     */
    public final void queryUserLbs () {
        // Cancelling the pending what=0 message keeps the timeout toast from showing once a query
        // is under way.
        if (gpsLocation != null)
            timeoutHandler.removeMessages(0);
        latitude = gpsLocation.getLatitude();
        double longitude = gpsLocation.getLongitude();
        PropertyViewModel model = viewModel;
        double lat = latitude;
        Objects.requireNonNull(model);
        HashMap map = new HashMap<>();
        // Coordinates are sent as strings built by concatenation; for example, a longitude of
        // 116.4 becomes "116.4".
        map.put("user_longitude", "" + longitude);
        map.put("user_latitude", "" + lat);
        HashMap body = new HashMap<>();
        // The body is built the same way as the city request in SelectCityActivity, with the
        // coordinate map as parameters.
        FragmentViewUtils.putJsonParams(body, "A", "get_user_lbs", map, "P");
        CompositeDisposable disposables = model.compositeDisposable;
        ListLoaderBase repository = model.repository;
        // The subscription joins the model's CompositeDisposable, so disposing the model cancels
        // the request.
        disposables.add(new RepositionListLoader(repository, repository.app, body).asFlowable()
                .compose(SchedulerProvider.applySchedulers(model.showLoading)).subscribe(new CityListConsumer(model, 1)));
    }

    @Override
    public final void observeData() {
        // citiesLiveData and spacesLiveData get SelectPropertyObserver tags 0 and 1, both tied to
        // this activity's lifecycle.
        viewModel.citiesLiveData.observe(this, new SelectPropertyObserver(this, 0));
        viewModel.spacesLiveData.observe(this, new SelectPropertyObserver(this, 1));
        RxBus bus = RxBus.INSTANCE;
        // RxBus event 1 goes to SelectPropertyCallback tag 0, subscribed with this activity passed
        // as the second argument.
        RxBus.subscribe(1, this, new SelectPropertyCallback(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_property;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any result with code 100 is read as a city choice and
        // must carry the cityName and cityCode extras. The city list is then reloaded for the
        // current user.
        if (resultCode == 100) {
            cityName = data.getStringExtra("cityName");
            cityCode = data.getStringExtra("cityCode");
            binding.cityView.setText(cityName);
            if (userInfo != null) {
                viewModel.loadCities(userInfo.getUser_id());
            }
        }
    }


    @Override
    public final void onDestroy() {
        // Clearing every pending message means the timeout toast cannot appear after the screen is
        // gone.
        timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Each CommunityInAddress in communityAddresses is a group, and the houses from its
     * getChilds() are the children. Ids are plain positions and are reported as stable.
     */
    public final class AddressExpandableAdapter extends BaseExpandableListAdapter {

        public Context context;
        public AddressExpandableAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final int getGroupCount () {
            return communityAddresses.size();
        }

        @Override
        public final int getChildrenCount (int groupPosition) {
            // A null or an empty child list both count as zero; for example, a community whose
            // getChilds() is null yields 0 and shows no house rows.
            return ((AddressBean.CommunityInAddress) communityAddresses.get(groupPosition)).getChilds() != null &&
                    ((AddressBean.CommunityInAddress) communityAddresses.get(groupPosition)).getChilds().size() > 0 ?
                    ((AddressBean.CommunityInAddress) communityAddresses.get(groupPosition)).getChilds().size() : 0;
        }

        @Override
        public final Object getGroup (int groupPosition) {
            return communityAddresses.get(groupPosition);
        }

        @Override
        public final Object getChild (int groupPosition, int childPosition) {
            return ((AddressBean.CommunityInAddress) communityAddresses.get(groupPosition)).getChilds().get(childPosition);
        }

        @Override
        public final long getGroupId (int groupPosition) {
            return groupPosition;
        }

        @Override
        public final long getChildId (int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public final boolean hasStableIds () {
            return true;
        }

        @Override
        public final View getGroupView (final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            if (view == null) {
                // A recycled view is reused as it is; a new row is inflated only when none is
                // passed in.
                view = getLayoutInflater().inflate(R.layout.item_property_child, null);
            }
            ImageView expand = view.findViewById(R.id.iv_expand);
            ImageView collapse = view.findViewById(R.id.iv_collapse);
            TextView addressName = view.findViewById(R.id.title);
            AddressBean.CommunityInAddress communityInAddress = (AddressBean.CommunityInAddress) communityAddresses.get(groupPosition);
            addressName.setText(communityInAddress.getCommunity_name());
            // Arrows and text colour are set only for groups that have children. When expanded
            // iv_expand is shown, otherwise iv_collapse.
            if (communityInAddress.getChilds() != null && communityInAddress.getChilds().size() > 0) {
                if (isExpanded) {
                    expand.setVisibility(View.VISIBLE);
                    collapse.setVisibility(View.GONE);
                    addressName.setTextColor(context.getResources().getColor(
                            R.color.group_expanded_text));
                } else {
                    collapse.setVisibility(View.VISIBLE);
                    expand.setVisibility(View.GONE);
                    addressName.setTextColor(context.getResources().getColor(
                            R.color.group_collapsed_text));
                }
            } else {
                expand.setVisibility(View.GONE);
                collapse.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public final View getChildView (int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_house_child, null);
            }
            TextView addressName = view.findViewById(R.id.item_house_child_1);
            AddressBean.HouseInCommunity houseInCommunity =
                    ((AddressBean.CommunityInAddress) communityAddresses.get(groupPosition)).getChilds().get(childPosition);
            if (houseInCommunity != null) {
                addressName.setText(houseInCommunity.getHouse_name());
            }
            return view;
        }

        @Override
        public final boolean isChildSelectable (int groupPosition, int childPosition) {
            return true;
        }
    }


    /**
     * Turns a list selection into a UserSpaceBean. With a null house it builds a new bean for the
     * community at groupPosition: it copies the city and the community identifiers and sets the
     * house and building-name fields to empty strings. For example, group 2 of three communities
     * takes its fields from item 2. It returns null when the list is empty, or the index is
     * negative or above the list size. With a house it returns the first non-null cached user
     * space whose house id matches, or null when none matches. That bean is the same object held
     * in userSpaces, so the fields written below also change the cached list.
     */
    public static UserSpaceBean buildUserSpace (SelectPropertyActivity activity, AddressBean.HouseInCommunity houseInCommunity, int groupPosition, int child) {
        Objects.requireNonNull(activity);
        UserSpaceBean userSpaceBean = null;
        if (houseInCommunity == null) {
            userSpaceBean = new UserSpaceBean();
            if (activity.communityAddresses == null || activity.communityAddresses.isEmpty() || groupPosition < 0 || groupPosition > activity.communityAddresses.size())
                return null;
            userSpaceBean.setCity_code(activity.cityCode);
            userSpaceBean.setCity_name(activity.cityName);
            int index = groupPosition;
            AddressBean.CommunityInAddress communityInAddress = (AddressBean.CommunityInAddress)activity.communityAddresses.get(index);
            userSpaceBean.setCommunity_name(communityInAddress.getCommunity_name());
            userSpaceBean.setPksmallarea(communityInAddress.getCommunity_id());
            userSpaceBean.setServicecenter_id(communityInAddress.getServicecenter_id());
            userSpaceBean.setSmallareacode(communityInAddress.getSmallareacode());
            userSpaceBean.setPkcorp(communityInAddress.getPkcorp());
            userSpaceBean.setHouse_code("");
            userSpaceBean.setHouse_id("");
            userSpaceBean.setHouse_num("");
            userSpaceBean.setHousetype("");
            userSpaceBean.setBudding_name("");
        } else {
            String houseId = houseInCommunity.getHouse_id();
            // An empty house id, or no cached spaces, skips the search, so the result is null.
            if (!TextUtils.isEmpty(houseId) && activity.userSpaces != null && !activity.userSpaces.isEmpty()) {
                for (UserSpaceBean space : activity.userSpaces) {
                    if (space == null) continue;
                    if (houseId.equals(space.getHouse_id())) {
                        userSpaceBean = space;
                        break;
                    }
                }
            }
            if (userSpaceBean != null) {
                userSpaceBean.setCity_code(activity.cityCode);
                userSpaceBean.setCity_name(activity.cityName);
                // Building fields from the house fill only blank ones, so values already on the
                // cached space are kept.
                if (TextUtils.isEmpty(userSpaceBean.getBudding_code())) userSpaceBean.setBudding_code(houseInCommunity.getBudding_code());
                if (TextUtils.isEmpty(userSpaceBean.getBudding_name())) userSpaceBean.setBudding_name(houseInCommunity.getBudding_name());
                if (TextUtils.isEmpty(userSpaceBean.getBudding_id())) userSpaceBean.setBudding_id(houseInCommunity.getBudding_id());
            }
        }
        return userSpaceBean;
    }

}
