/*
 * Collects an evaluation for a reported event from a rating bar, tags, free text and a photo grid
 * of up to nine pictures. initView wires the views to shared interaction listeners and requests
 * the existing evaluation info for event_id. The results go to EvaluateInfoConsumer on the view
 * model, and observeData routes four LiveData outcomes to EvaluateObserver. updateSubmitButton
 * enables submitting only when a rating count is set and there is text or a selected image. Photo
 * picker results come back through onActivityResult, and after a submit, going back publishes
 * "success" on RxBus key 18.
 */
package com.meltavex.owner.ui.mine_report;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.EmployeeAdapter;
import com.meltavex.owner.adapter.FeedbackTagAdapter;
import com.meltavex.owner.adapter.GridImageAdapter2;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.GirdImageAddBean;
import com.meltavex.owner.bean.GirdImageBean;
import com.meltavex.owner.bean.WxEvaluateInfoModel;
import com.meltavex.owner.utils.ListDividerDecoration;
import com.meltavex.owner.utils.RxBus;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.databinding.RatingAndTagsBaseBinding;
import app.location.system.DeviceHelper;
import app.report.evaluate.EvaluateClickListener;
import app.report.evaluate.EvaluateInfoConsumer;
import app.report.evaluate.EvaluateInteractionListener;
import app.report.evaluate.EvaluateObserver;
import app.report.evaluate.EvaluateViewModel;
import app.report.evaluate.WordCountWatcher;
import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class EvaluateActivity extends BaseActivity<EvaluateViewModel, RatingAndTagsBaseBinding> {

    public GridImageAdapter2 photoAdapter;
    public EmployeeAdapter evaluateAdapter;
    // 服务评价信息
    public WxEvaluateInfoModel evaluateInfo;
    // 事件id
    public int eventId;
    /**
     * Set to -1 when the intent lacks the extra.
     */
    public long lastModifiedTime;
    public boolean submitted = false;

    /**
     * Source lists that switchTags copies into the displayed tags.
     */
    public ArrayList goodTags = new ArrayList();
    public ArrayList badTags = new ArrayList();
    public FeedbackTagAdapter tagAdapter;
    public ArrayList tagList = new ArrayList();
    /**
     * Must be above zero before submitting is allowed.
     */
    public int selectedCount = 0;
    /**
     * Counts toward enabling submit, and switchTags empties it.
     */
    public ArrayList<String> selectedImages = new ArrayList();
    // 服务标签
    public ArrayList selectedTags = new ArrayList();
    /**
     * When shown, the trailing GirdImageAddBean is the "add" tile. The list holds at most nine
     * entries.
     */
    public ArrayList imageList = new ArrayList();
    /**
     * Tracks whether the add tile is currently appended to imageList.
     */
    public boolean showAddButton = true;

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbar.backButton.setOnClickListener(new EvaluateClickListener(this, 1));
        binding.toolbar.titleText.setText(R.string.title_event_appraise);

        tagAdapter = new FeedbackTagAdapter(this, selectedTags);
        binding.tagFlowLayout.setAdapter(tagAdapter);

        showAddButton = true;
        imageList.add(new GirdImageAddBean());
        // The same six-span layout manager is handed to the adapter and set on the RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        photoAdapter = new GridImageAdapter2(imageList, layoutManager);

        binding.photoRecyclerView.setAdapter(photoAdapter);
        binding.photoRecyclerView.setLayoutManager(layoutManager);

        // Separate EvaluateInteractionListener instances handle photo child clicks, rating changes
        // and tag selection.
        photoAdapter.setOnItemChildClickListener(new EvaluateInteractionListener(this));

        evaluateAdapter = new EmployeeAdapter(this, tagList);
        binding.evaluateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider uses colour G and a height of 9.7 dp converted to pixels for this device.
        binding.evaluateRecyclerView.addItemDecoration(new ListDividerDecoration(ContextCompat.getColor(this, R.color.G), DeviceHelper.dpToPx(this, 9.7F)));
        binding.evaluateRecyclerView.setAdapter(evaluateAdapter);
        // 修改评分
        binding.ratingBar.setOnRatingChangeListener(new EvaluateInteractionListener(this));

        binding.contentInput.addTextChangedListener(new WordCountWatcher(this));
        binding.tagFlowLayout.setOnSelectListener(new EvaluateInteractionListener(this));

        binding.submitButton.setOnClickListener(new EvaluateClickListener(this, 0));

        updateSubmitButton();

        // A missing extra gives -1, and the request below is still sent with that id.
        eventId = getIntent().getIntExtra("event_id", -1);
        lastModifiedTime = getIntent().getLongExtra("last_modified_time", -1L);
        // The request runs on the io scheduler and its callbacks run on the main thread. Success
        // goes to consumer code 0 and errors go to code 1. Adding the subscription to the view
        // model's CompositeDisposable lets the view model dispose it.
        viewModel.compositeDisposable.add(viewModel.apiService.getWxEvaluateInfo(eventId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EvaluateInfoConsumer(viewModel, 0), new EvaluateInfoConsumer(viewModel, 1), Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE));
    }

    public final void updateSubmitButton() {
        // Example: selectedCount 3 with empty text and no selected images leaves the button
        // disabled. With selectedCount 0 it is disabled whatever else is filled in.
        boolean enabled = selectedCount > 0 && (!TextUtils.isEmpty(binding.contentInput.getText().toString()) || selectedImages.size() > 0);
        binding.submitButton.setEnabled(enabled);
        binding.submitButton.setBackgroundResource(enabled ? R.drawable.green_gradient_bg : R.color.B10);
    }

    // 切换tag
    public final void switchTags(final boolean good) {
        // Switching between good and bad tags clears both the selected tags and selectedImages
        // before loading the new tag set.
        this.selectedTags.clear();
        selectedImages.clear();
        this.selectedTags.addAll(good ? this.goodTags : this.badTags);
        FeedbackTagAdapter adapter = this.tagAdapter;
        ArrayList newTags = this.selectedTags;
        adapter.feedbackList.clear();
        if (newTags != null) {
            adapter.feedbackList.addAll(newTags);
        }
        // The adapter's change listener is cast to TagFlowLayout. Clearing its selected positions
        // before onChanged stops old indexes from marking tags in the new list.
        TagAdapter.OnDataChangedListener tagView = adapter.onDataChangedListener;
        if (tagView != null) {
            TagFlowLayout flowLayout = (TagFlowLayout) tagView;
            flowLayout.selectedPositions.clear();
            flowLayout.onChanged();
        }
        // Re-checked because selectedImages was just cleared, which can disable submitting.
        updateSubmitButton();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_evaluate_layout;
    }

    
    @Override
    public final void observeData() {
        viewModel.loadEmptyLiveData.observe(this, new EvaluateObserver(this, 0));
        viewModel.loadSuccessLiveData.observe(this, new EvaluateObserver(this, 1));
        viewModel.submitSuccessLiveData.observe(this, new EvaluateObserver(this, 2));
        viewModel.alreadySubmittedLiveData.observe(this, new EvaluateObserver(this, 3));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every OK result is passed to saveStateHelper, even when data is null.
        if (resultCode == RESULT_OK) {
            saveStateHelper.addSelectedFiles(data);
        }

        // A missing "type" extra defaults to 102, so only results that carry 101 rebuild the photo
        // grid.
        if (resultCode == RESULT_OK && data != null && data.getIntExtra("type", 102) == 101) {
            @SuppressWarnings("unchecked")
            List<String> pathList = (ArrayList<String>) data.getExtras().getSerializable("dataList");
            imageList.clear();
            showAddButton = false;

            for (String path : pathList) {
                imageList.add(new GirdImageBean(path));
            }

            // Example: 5 paths give 5 pictures plus the add tile. 9 paths fill the grid and no add
            // tile is appended.
            if (imageList.size() < 9) {
                showAddButton = true;
                imageList.add(new GirdImageAddBean());
            }

            photoAdapter.setNewData(imageList);
        }
    }

    @Override
    public final void onBackPressed() {
        // The success event is published before finishing, and only when a submission happened.
        if (submitted) {
            RxBus.publish(18, "success");
        }
        finish();
    }
}
