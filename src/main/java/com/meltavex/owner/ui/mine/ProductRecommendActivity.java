/*
 * Collects a product suggestion, with contact details prefilled from the "userName" and
 * "userPhone" intent extras and up to three attached images in a three-column grid. imagePaths
 * backs the grid, and the string "add" marks the add tile. onImagePicked either replaces the slot
 * held in editIndex or appends a new image. Submission goes through ProductRecommendClickListener,
 * and its outcome arrives through the submitSuccess and submitError streams.
 */
package com.meltavex.owner.ui.mine;

import com.meltavex.owner.R;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.base.BaseEditActivity;
import com.meltavex.owner.utils.GridSpacingDecoration;

import app.account.ProductRecommendClickListener;
import account.ProductRecommendObserver;
import account.ProductRecommendViewModel;
import app.databinding.ProductRecommendBinding;
import app.listener.CallbackDispatcher;
import app.statusbar.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;

public class ProductRecommendActivity extends BaseEditActivity<ProductRecommendViewModel, ProductRecommendBinding> {

    public MultiTypeAdapter imageAdapter;
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * A value of -1 means no slot is being replaced, so the next picked image is appended.
     */
    public int editIndex = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_product_recommend;
    }


    @Override
    public final void observeData() {
        viewModel.submitSuccess.observe(this, new ProductRecommendObserver(this, 0));

        viewModel.submitError.observe(this, new ProductRecommendObserver(this, 1));
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initView() {

        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.backButton.setOnClickListener(new ProductRecommendClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.mine_product_idea);
        binding.contactName.setText(getIntent().getStringExtra("userName"));
        binding.contactPhone.setText(getIntent().getStringExtra("userPhone"));

        imagePaths.clear();
        // The list starts with only the add tile.
        imagePaths.add("add");

        imageAdapter = new MultiTypeAdapter(R.layout.item_product_image, imagePaths, 10);
        binding.imageList.setAdapter(imageAdapter);
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.imageList.addItemDecoration(new GridSpacingDecoration());

        imageAdapter.setOnItemChildClickListener(new CallbackDispatcher(this, 28));

        binding.submitButton.setOnClickListener(new ProductRecommendClickListener(this, 1));

    }

    @Override
    public final void onImageReady(File file) {

    }

    @Override
    public final void onImagePicked(String path) {
        if (editIndex != -1) {
            // Replacing keeps the list length the same and resets editIndex, so the next pick
            // appends again.
            imagePaths.set(editIndex, path);
            editIndex = -1;
        } else {
            imagePaths.remove("add");
            imagePaths.add(path);
            // Tracing appends: [add] becomes [a, add], then [a, b, add], then [a, b, c] with no
            // add tile, which caps the grid at three images.
            boolean needAddItem = imagePaths.size() < 3;
            if (needAddItem) {
                imagePaths.add("add");
            }
        }

        imageAdapter.setNewData(imagePaths);
    }
}
