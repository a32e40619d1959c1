/*
 * Repair-report form that collects a location, a description and up to nine photos, then submits
 * them through ReportRepairViewModel. initView seeds the image grid with an optional screenshot
 * path from the intent followed by the add and take-photo placeholder items. It fills the space
 * label from the stored user, starts loading the user's house list and event types, and keeps a
 * character counter under the description. Photos return through onActivityResult from the camera
 * (request 102) or the picker (type 101), and refreshImages rebuilds imageItems so the
 * placeholders sit at the end. Clicks, grid child clicks, RxBus events 9 and 10 and the view
 * model's LiveData are routed to listener objects by integer code.
 */
package com.meltavex.owner.ui.repair;

import app.parking.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.GridImageAdapter2;
import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.base.BaseEditActivity;
import com.meltavex.owner.bean.GirdImageAddBean;
import com.meltavex.owner.bean.GirdImageBean;
import com.meltavex.owner.bean.GirdImageTakeBean;
import com.meltavex.owner.bean.HouseListModelBean;
import com.meltavex.owner.bean.LocationBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.model.EventTypeModel;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageLoader;

import data.fetch.HouseListFetcher;

import repair.report.ReportRepairClickListener;
import repair.report.ReportRepairDispatcher;
import repair.report.ReportRepairObserver;
import repair.report.ReportRepairResponseHandler;
import repair.report.ReportRepairViewModel;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.EditableBaseBinding;
import app.ui.expandable.MultiItem;

import app.location2.LocationUtils;

public class MyReportRepairActivity extends BaseEditActivity<ReportRepairViewModel, EditableBaseBinding> {
    /**
     * Holds the grid items: photos first, then addImageItem and takeImageItem while there are
     * fewer than nine items. The same list is passed to the adapter's constructor and to
     * setNewData.
     */
    public ArrayList<MultiItem> imageItems = new ArrayList<>();
    public LocationBean location;
    public GirdImageAddBean addImageItem;
    public GirdImageTakeBean takeImageItem;
    public GridImageAdapter2 imageAdapter;
    public UserSpaceBean userSpace;
    public UserInfoBean userInfo;
    public double latitude = -1;
    public double longitude = -1;
    public MultiItemAdapter itemAdapter;
    /**
     * True while the two placeholder items are in imageItems; refreshImages keeps it in step.
     */
    public boolean showAddEntries;
    public String takeShotPath;
    public List<HouseListModelBean> houseList = new ArrayList<>();
    public EventTypeModel eventType;
    public String selectedValue;
    /**
     * Holds camera paths waiting to be merged; refreshImages empties it once they have been added
     * to imageItems.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public String photoPath;
    public String buddingCode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_report_repair;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);
        takeShotPath = getIntent().getStringExtra("key_take_shot_path");
        if (!TextUtils.isEmpty(takeShotPath)) {
            imageItems.add(new GirdImageBean(takeShotPath));
        }
        addImageItem = new GirdImageAddBean();
        takeImageItem = new GirdImageTakeBean();
        imageItems.add(addImageItem);
        imageItems.add(takeImageItem);
        showAddEntries = true;
        binding.toolbarLayout.titleText.setText("我的报事");
        binding.toolbarLayout.statusBarView.setBackgroundColor(Color.TRANSPARENT);
        binding.toolbarLayout.backButton.setOnClickListener(new ReportRepairClickListener(this, 0));
        binding.spaceLayout.setOnClickListener(new ReportRepairClickListener(this, 1));
        binding.submitButton.setOnClickListener(new ReportRepairClickListener(this, 2));

        userInfo = LocationUtils.getUserInfo();
        if (userInfo != null && userInfo.getUserSpace() != null) {
            userSpace = userInfo.getUserSpace();
        }
        // A six-column grid; the same manager instance is given to the adapter and to the
        // RecyclerView.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        imageAdapter = new GridImageAdapter2(imageItems, manager);
        binding.imageRecyclerView.setAdapter(imageAdapter);
        binding.imageRecyclerView.setLayoutManager(manager);
        imageAdapter.setOnItemChildClickListener(new ReportRepairDispatcher(this, 1));
        // Joins community name, building name and house number with no separator. Any null part
        // shows up as "null" in the text, and the label is empty when there is no user space.
        binding.spaceText.setText(userSpace == null ? "" : userSpace.getCommunity_name() + userSpace.getBudding_name() + userSpace.getHouse_num());
        // Only the building code is kept from the user space; it is the same value passed to
        // loadEventTypes below.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            userInfo.getUserSpace().getHouse_code();
            buddingCode = userInfo.getUserSpace().getBudding_code();//楼栋code
            userInfo.getUserSpace().getHouse_num();
        }
        // The house list is only fetched when a user is known. Errors go to the shared
        // ResultCallback.ON_ERROR_IGNORED handler.
        if (userInfo != null) {
            String phone = userInfo.getPhone();
            viewModel.compositeDisposable.add(new HouseListFetcher(viewModel.repository, viewModel.repository.app, phone).asFlowable()
                    .compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                    .subscribe(new ReportRepairResponseHandler(viewModel, 0), ResultCallback.ON_ERROR_IGNORED, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        }
        // Event types depend on the building code, so they are loaded only when the stored user
        // has a space.
        if (null != userInfo && null != userInfo.getUserSpace()) {
            viewModel.loadEventTypes(false, userInfo.getUserSpace().getBudding_code());
        }

        binding.descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the edit's full text on every change, so typing 12 characters shows
                // "12/280". The 280 in this line is display text only.
                binding.counterText.setText(String.format("%s/280", binding.descriptionEdit.getText().toString().length()));
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public final void gotoCamera() {
        // Request code 102 is the value onActivityResult checks for a camera result.
        fileHelper.takePhoto(102, new ReportRepairDispatcher(this, 0));
    }

    @Override
    @SuppressLint("CheckResult")
    public final void goAlbum() {
        // Nine matches the item count at which refreshImages stops adding the placeholders.
        int LIMIT_SIZE = 9;
        ArrayList<String> paths = AppUtils.collectImageUrls(imageAdapter);
        fileHelper.selectSpecifiedNumberPics(paths, LIMIT_SIZE);

    }

    @Override
    public final void onImageReady(File file) {

    }

    @Override
    public final void onImagePicked(String path) {

    }

    /**
     * Trace from the start state [add, take] after one camera shot p1: items become [add, take,
     * p1], the placeholders are removed to give [p1], then re-added to give [p1, add, take]. With
     * nine photos the size check fails and the placeholders stay out.
     */
    public final void refreshImages(List<String> paths) {
        // An empty imagePaths means the call came from the picker, so the whole grid is replaced
        // by the picked list. Camera calls keep the existing photos.
        if (imagePaths.size() == 0) {
            imageItems.clear();
        }
        showAddEntries = false;
        for (String path : paths) {
            imageItems.add(new GirdImageBean(path));
        }
        // imagePaths is cleared only after the loop, because the camera path passes imagePaths
        // itself as paths; clearing it first would add nothing.
        if (imagePaths.size() > 0) {
            imagePaths.clear();
            imageItems.remove(addImageItem);
            imageItems.remove(takeImageItem);
        }

        if (imageItems.size() < 9) {
            showAddEntries = true;
            imageItems.add(addImageItem);
            imageItems.add(takeImageItem);
        }
        imageAdapter.setNewData(imageItems);
    }

    @Override
    public final void observeData() {
        RxBus.subscribe(10, this, new ReportRepairDispatcher(this, 2));
        RxBus.subscribe(9, this, new ReportRepairDispatcher(this, 3));

        // The event-type grid uses three columns. Its adapter is attached elsewhere, not in this
        // method.
        binding.itemRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        viewModel.eventTypeLoaded.observe(this, new ReportRepairObserver(this, 0));
        viewModel.submitSuccess.observe(this, new ReportRepairObserver(this, 1));
        viewModel.submitError.observe(this, new ReportRepairObserver(this, 2));
        viewModel.houseLoaded.observe(this, new ReportRepairObserver(this, 3));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null camera file returns before addSelectedFiles, so a capture without a file leaves
        // both the grid and the picker state untouched.
        if (requestCode == 102) {
            File result = fileHelper.getCameraFile(requestCode, resultCode);
            if (result == null) {
                return;
            } else {
                photoPath = result.getPath();
            }
        }
        // Runs for every OK result, both camera and picker, before either branch below.
        if (resultCode == RESULT_OK) {
            fileHelper.addSelectedFiles(intent);
        }
        if ((requestCode == 102) && resultCode == RESULT_OK) {
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            // When nine paths are already held, the new photo replaces the last one instead of
            // growing the list past nine.
            if (imagePaths.size() == 9) {
                imagePaths.set(8, photoPath);
            } else {
                // Skips a path that is already listed, so the same photo is not added twice.
                if (!imagePaths.contains(photoPath)) {
                    imagePaths.add(photoPath);
                }
            }
            refreshImages(imagePaths);
        } else if (resultCode == RESULT_OK && intent != null) {
            // Defaults to 102, so an intent without a "type" extra is ignored here; only type 101
            // brings a picked "dataList".
            int type = intent.getIntExtra("type", 102);
            if (type == 101) {
                ArrayList<String> dataList = (ArrayList<String>) intent.getExtras().getSerializable("dataList");
                refreshImages(dataList);
            }
        }
    }
}
