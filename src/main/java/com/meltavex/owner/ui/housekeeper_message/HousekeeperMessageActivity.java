/*
 * Housekeeper message screen with a three-tab message list, a pull-to-refresh and load-more list,
 * and a six-column image grid for attaching up to nine pictures. updateTabs highlights the tab in
 * currentTab, and reportTab asks the view model for that tab's messages. imageList holds picked
 * images followed by the add and take placeholders while fewer than nine images are present.
 * Camera photos reach setImages one at a time through selectedPaths and are appended, while album
 * picks replace the whole grid.
 */
package com.meltavex.owner.ui.housekeeper_message;

import com.meltavex.owner.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.adapter.GridImageAdapter2;
import com.meltavex.owner.adapter.HousekeeperMessageGroupAdapter;
import com.meltavex.owner.base.BaseEditActivity;
import com.meltavex.owner.bean.GirdImageAddBean;
import com.meltavex.owner.bean.GirdImageBean;
import com.meltavex.owner.bean.GirdImageTakeBean;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.RxBus;

import app.databinding.SearchPageBinding;
import app.statusbar.StatusBarUtil;

import app.housekeeper.message.ContentTextWatcher;
import app.housekeeper.message.HousekeeperActionListener;
import app.housekeeper.message.HousekeeperClickListener;
import app.housekeeper.message.HousekeeperMessageViewModel;
import app.housekeeper.message.HousekeeperObserver;
import app.housekeeper.message.MessageListClickListener;
import app.housekeeper.message.TitleTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 管家留言
 */
public class HousekeeperMessageActivity extends BaseEditActivity<HousekeeperMessageViewModel, SearchPageBinding> {
    public static final int DEFAULT_TAB = 0;
    /**
     * Ranges from 1 to 3; updateTabs and reportTab both branch on it.
     */
    public int currentTab = 1; // 当前选中的标签
    public GridImageAdapter2 imageAdapter;
    /**
     * Mixed list: GirdImageBean entries first, then addImageItem and takeImageItem whenever fewer
     * than nine images are held.
     */
    public ArrayList imageList = new ArrayList<>();
    /**
     * Set by setImages: true when the placeholders were appended.
     */
    public boolean hasAddButton;
    public GirdImageAddBean addImageItem;
    public GirdImageTakeBean takeImageItem;
    /**
     * Holds the camera photo being added; setImages clears it after use, so it is usually empty
     * between results.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public String currentPhotoPath; // 暂存拍照返回的路径
    public HousekeeperMessageGroupAdapter listAdapter;
    public ArrayList dataList = new ArrayList<>();
    public String type = "0";
    public ArrayList pendingList = new ArrayList<>();
    public String keyword = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_housekeeper_message;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT); // 透明背景
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.backButton.setOnClickListener(new HousekeeperClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.housekeeper_message);
        // Item clicks inside the list go to MessageListClickListener, refresh to action index 3
        // and load more to index 4.
        listAdapter = new HousekeeperMessageGroupAdapter(dataList, this, new MessageListClickListener(this));
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(listAdapter);
        binding.refreshLayout.setOnRefreshListener(new HousekeeperActionListener(this, 3));
        listAdapter.setOnLoadMoreListener(new HousekeeperActionListener(this, 4), binding.resultList);
        // Tab views are styled and the first load is requested before the other listeners are
        // attached.
        updateTabs();
        reportTab();
        binding.headerLayout.setOnClickListener(new HousekeeperClickListener(this, 1));
        binding.footerLayout.setOnClickListener(new HousekeeperClickListener(this, 2));
        binding.emptyLayout.setOnClickListener(new HousekeeperClickListener(this, 3));
        // codeInput and searchInput each get their own watcher.
        binding.codeInput.addTextChangedListener(new TitleTextWatcher(this));
        binding.searchInput.addTextChangedListener(new ContentTextWatcher(this));
        binding.countText.setOnClickListener(new HousekeeperClickListener(this, 4));

        // 设置添加图片数据
        addImageItem = new GirdImageAddBean();
        takeImageItem = new GirdImageTakeBean();
        // The grid starts with only the two placeholders, so the first album result clears them
        // along with everything else.
        imageList.add(addImageItem);
        imageList.add(takeImageItem);
        // The six-span layout manager is handed to the adapter as well as set on the list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        imageAdapter = new GridImageAdapter2(imageList, gridLayoutManager);
        binding.listView.setAdapter(imageAdapter);
        binding.listView.setLayoutManager(gridLayoutManager);
        imageAdapter.setOnItemChildClickListener(new HousekeeperActionListener(this, 2)); // 添加事件
    }

    // 按当前标签加载留言
    public final void reportTab() {
        if (type.equals("0")) {
            keyword = "0";
        }
        switch (currentTab) {
            case 1:
                break;
            case 2:
                viewModel.loadMessageList("60013", type);
                break;
            case 3:
                viewModel.loadMessageList("60010", type);
                break;
        }
    }

    // 更新标签
    public final void updateTabs() {
        // Exactly one of the three tab labels is selected, and only its icon is visible; the
        // others become INVISIBLE, so they keep their space.
        binding.subtitleText.setSelected(currentTab == 1);
        binding.clearIcon.setVisibility(currentTab == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.actionText.setSelected(currentTab == 2);
        binding.searchIcon.setVisibility(currentTab == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.hintText.setSelected(currentTab == 3);
        binding.backIcon.setVisibility(currentTab == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    // 图片选择结果回调
    public final void setImages(List<String> localMedia) {
        if (selectedPaths.size() == 0) {
            imageList.clear();
        }
        hasAddButton = false;
        for (String image : localMedia) {
            imageList.add(new GirdImageBean(image));
        }
        if (selectedPaths.size() > 0) {
            // Clears the list that was just iterated, which is the caller's selectedPaths, so the
            // next photo starts from an empty selection.
            selectedPaths.clear();
            imageList.remove(addImageItem);
            imageList.remove(takeImageItem);
        }
        if (imageList.size() < 9) {
            hasAddButton = true;
            imageList.add(addImageItem);
            imageList.add(takeImageItem);
        }
        imageAdapter.setNewData(imageList);
    }

    @Override
    public final void observeData() {
        // Subscribes this activity on RxBus channel 29 with action index 0.
        RxBus.subscribe(29, this, new HousekeeperActionListener(this, 0));
        viewModel.sendResult.observe(this, new HousekeeperObserver(this, 0));
        viewModel.deleteResult.observe(this, new HousekeeperObserver(this, 1));
        viewModel.messageListError.observe(this, new HousekeeperObserver(this, 2));
        viewModel.requestError.observe(this, new HousekeeperObserver(this, 3));
        viewModel.messageList.observe(this, new HousekeeperObserver(this, 4));
    }

    @Override
    public final void onImagePicked(String path) {

    }

    @SuppressLint("CheckResult")
    @Override
    public final void gotoCamera() {
        // Request code 102 marks the camera result in onActivityResult.
        fileHelper.takePhoto(102, new HousekeeperActionListener(this, 1));
    }

    @SuppressLint("CheckResult")
    @Override
    public final void goAlbum() {
        // Passes the images already in the grid with a limit of nine, so the album opens with them
        // preselected.
        ArrayList<String> selectedImages = AppUtils.collectImageUrls(imageAdapter);
        fileHelper.selectSpecifiedNumberPics(selectedImages, 9);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 暂存拍照结果的路径
        if (requestCode == 102) {
            // A null file ends handling early, so the selection is not updated for that camera
            // result.
            File photoFile = fileHelper.getCameraFile(requestCode, resultCode);
            if (photoFile == null) {
                return;
            }
            currentPhotoPath = photoFile.getPath();
        }
        if (resultCode == RESULT_OK) { // 拍照成功或选择图片成功
            // Every successful result, from camera or album, is first recorded by fileHelper.
            fileHelper.addSelectedFiles(data);
        }
        if (requestCode == 102 && resultCode == RESULT_OK) { // 拍照结果
            if (selectedPaths == null) {
                selectedPaths = new ArrayList<>();
            }
            // At nine selections the last one is replaced; otherwise the photo is added unless its
            // path is already there.
            if (selectedPaths.size() == 9) { // 已选择9个时替换最后一张
                selectedPaths.set(8, currentPhotoPath);
            } else if (!selectedPaths.contains(currentPhotoPath)) { // 未选择9个，且未保存当前拍照结果
                selectedPaths.add(currentPhotoPath);
            }
            setImages(selectedPaths);
        } else if (resultCode == RESULT_OK && data != null) { // 相册选择的结果
            // A missing "type" extra defaults to 102, so only an explicit 101 is handled as an
            // album result.
            int resultType = data.getIntExtra("type", 102); // 取出回传的数据
            if (resultType == 101) { // 相册
                // This local imageList hides the field of the same name; it holds the album paths
                // from the "dataList" extra.
                ArrayList<String> imageList = (ArrayList<String>) data.getExtras().getSerializable("dataList");
                setImages(imageList);
            }
        }
    }

    @Override
    public final void onImageReady(File compressedFile) {

    }
}
