/*
 * A screen for writing a message about one staff member, received as the "DATA" extra, with up to
 * nine images. The grid shows image items followed by two tail items, addBean and takeBean, which
 * stay only while there are fewer than nine images. Camera results (request 102) go through
 * selectedPaths, and album results (extra type 101) arrive as a full path list; both are passed to
 * showImages, which rebuilds imageList and gives it to the adapter. Submitting uses
 * PublishButlerMsgClickListener type 1, and the presenter's actionDone is routed through
 * DispatchingObserver type 7.
 */
package com.meltavex.owner.ui.butler_team;

import com.meltavex.owner.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meltavex.owner.adapter.GridImageAdapter2;
import com.meltavex.owner.base.BaseEditActivity;
import com.meltavex.owner.bean.GirdImageAddBean;
import com.meltavex.owner.bean.GirdImageBean;
import com.meltavex.owner.bean.GirdImageTakeBean;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageLoader;

import app.databinding.EditListBinding;
import app.ui.expandable.MultiItem;
import app.base.DispatchingObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishButlerMsgActivity extends BaseEditActivity<ButlerDetailPresenter, EditListBinding> {
    /**
     * The same tail instances are reused throughout, so imageList.remove(addBean) and
     * remove(takeBean) can find them.
     */
    public GirdImageAddBean addBean;
    public GirdImageTakeBean takeBean;
    public ArrayList<MultiItem> imageList = new ArrayList<MultiItem>();
    public GridImageAdapter2 imageAdapter;
    public String imagePath;
    public ButlerTeamResp.TypeList.StaffUserList staffUser;
    public boolean canAddImage;
    public final static int DEFAULT_INDEX4 = 0;
    public ArrayList<String> selectedPaths = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    public final void initView() {
        staffUser = (ButlerTeamResp.TypeList.StaffUserList) getIntent().getSerializableExtra("DATA");
        binding.toolbarLayout.titleText.setText("发布");
        binding.toolbarLayout.backButton.setOnClickListener(new PublishButlerMsgClickListener(this, DEFAULT_INDEX4));
        addBean = new GirdImageAddBean();
        takeBean = new GirdImageTakeBean();
        imageList.add(addBean);
        imageList.add(takeBean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imageAdapter = new GridImageAdapter2(imageList, gridLayoutManager);

        binding.listView.setAdapter(imageAdapter);
        binding.listView.setLayoutManager(gridLayoutManager);
        imageAdapter.setOnItemChildClickListener(new PublishButlerMsgListener(this));
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200, so 37 characters show "37/200". This listener
                // does not limit the input itself.
                binding.leftText.setText(s.length() + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.rightText.setOnClickListener(new PublishButlerMsgClickListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_publish_butler_msg;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void gotoCamera() {
        fileHelper.takePhoto(102, new PublishButlerMsgListener(this));
    }

    @SuppressLint("CheckResult")
    @Override
    public final void goAlbum() {
        // Gives the picker the images already in the grid and a cap of 9.
        fileHelper.selectSpecifiedNumberPics(AppUtils.collectImageUrls(imageAdapter), 9);
    }

    @Override
    public final void observeData() {
        viewModel.actionDone.observe(this, new DispatchingObserver(this, 7));
    }

    @Override
    public final void onImageReady(File imageFile) {

    }

    @Override
    public final void onImagePicked(String imagePath) {

    }

    public final void showImages(List<String> response) {
        // An empty selectedPaths means an album result, which replaces the whole list. In the
        // camera case, new paths are added after the existing items, and the tail items are then
        // removed and added back. Example: [img1, add, take] plus photo p2 becomes [img1, add,
        // take, p2], then [img1, p2], then [img1, p2, add, take].
        if (selectedPaths.size() == 0) {
            imageList.clear();
        }
        // canAddImage ends up true only when the tail items are added back below.
        canAddImage = false;
        for (String path : response) {
            imageList.add(new GirdImageBean(path));
        }
        if (selectedPaths.size() > 0) {
            // Clearing selectedPaths after the paths are added means the next camera result brings
            // only its own new path.
            selectedPaths.clear();
            imageList.remove(addBean);
            imageList.remove(takeBean);
        }
        // At this point the list holds only images, so nine images leave no tail items and adding
        // is switched off.
        if (imageList.size() < 9) {
            canAddImage = true;
            imageList.add(addBean);
            imageList.add(takeBean);
        }
        imageAdapter.setNewData(imageList);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the camera returned no file, the method returns before addSelectedFiles and
        // super.onActivityResult run.
        if (requestCode == 102) {
            File file = fileHelper.getCameraFile(requestCode, resultCode);
            if (file == null) {
                return;
            }
            imagePath = file.getPath();
        }
        if (resultCode == RESULT_OK) {
            // Runs for any successful result, before super.onActivityResult.
            fileHelper.addSelectedFiles(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 102) && resultCode == RESULT_OK) {
            // 拍照
            if (selectedPaths == null) {
                selectedPaths = new ArrayList<>();
            }
            // With nine paths already, the last one is replaced instead of the list growing. A
            // path that is already present is not added twice.
            if (selectedPaths.size() == 9) {
                selectedPaths.set(8, imagePath);
            } else {
                if (!selectedPaths.contains(imagePath)) {
                    selectedPaths.add(imagePath);
                }
            }
            showImages(selectedPaths);
        } else if (resultCode == RESULT_OK) {
            if (data != null) {
                // A missing "type" extra defaults to 102. Only type 101 is handled here, and its
                // path list is read from the "dataList" extra.
                int type = data.getIntExtra("type", 102);
                if (type == 101) {
                    Bundle bundle = data.getExtras();
                    //  直接选取图片
                    ArrayList<String> imagePathList = (ArrayList<String>) bundle.getSerializable("dataList");
                    showImages(imagePathList);
                }
            }
        }
    }
}
