/*
 * Shows one staff member's detail page, with like, step and publish buttons and a list of
 * comments. The staff record arrives as the serializable "data" extra. initView wires the buttons
 * through ButlerDetailClickListener type codes, then starts the detail request and the comment
 * load. observeData routes three presenter LiveData fields through ButlerDetailObserver.
 * Publishing opens PublishButlerMsgActivity with request code 1001, and a successful return
 * reloads the comments.
 */
package com.meltavex.owner.ui.butler_team;

import com.meltavex.owner.R;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.ApiHeaders;

import app.databinding.BaseToolbarBinding;
import app.location2.LocationUtils;
import rx.SchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ButlerDetailActivity extends BaseActivity<ButlerDetailPresenter, BaseToolbarBinding> {
    public ButlerTeamResp.TypeList.StaffUserList staffUser;
    public ButlerCommentAdapter commentAdapter;
    /**
     * This is the same list object the comment adapter renders, so changes to it must be followed
     * by an adapter notify call.
     */
    public ArrayList commentList = new ArrayList<ButlerCommentResp>();
    public int selectedIndex;
    /** The app bar's last state (ButlerDetailOffsetListener): 1 expanded, 2 collapsed, 3 in between. */
    public int appBarState;
    public final static int DEFAULT_INDEX2 = 0;

    @Override
    public final void initView() {
        // This can be null when the extra is missing. Each later step that uses staffUser checks
        // for null first.
        staffUser = (ButlerTeamResp.TypeList.StaffUserList) getIntent().getSerializableExtra("data");
        binding.toolbarLayout.backButton.setOnClickListener(new ButlerDetailClickListener(this, DEFAULT_INDEX2));
        // The title depends on the parent category id: "2" gives index 0, "3" gives 1 and "4"
        // gives 2. Any other id, or a missing parent, keeps the default title.
        String typeName = "管家服务";
        if (staffUser != null && staffUser.getParent() != null) {
            final int index;
            switch (staffUser.getParent().getId()) {
                case "2":
                    index = 0;
                    break;
                case "3":
                    index = 1;
                    break;
                case "4":
                    index = 2;
                    break;
                default:
                    index = -1;
                    break;
            }
            if (index == 0) {
                typeName = "工程管理";
            } else if (index == 1) {
                typeName = "清洁绿化";
            } else if (index == 2) {
                typeName = "社区安全";
            } else {
                typeName = "管家服务";
            }
        }
        binding.toolbarLayout.titleText.setText(typeName);
        // Type codes: 1 likes, 2 steps, and 3 falls into the listener's default branch, which
        // opens the publish screen.
        binding.likeButton.setOnClickListener(new ButlerDetailClickListener(this, 1));
        binding.stepButton.setOnClickListener(new ButlerDetailClickListener(this, 2));
        binding.publishButton.setOnClickListener(new ButlerDetailClickListener(this, 3));
        commentAdapter = new ButlerCommentAdapter(commentList);
        commentAdapter.setOnItemChildClickListener(new ButlerCommentClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(commentAdapter);
        binding.appBarLayout.addOnOffsetChangedListener(new ButlerDetailOffsetListener(this));
        // Both loads need staffUser. loadDetail returns early when it is null, and the comment
        // load is guarded here.
        loadDetail();
        if (staffUser != null) {
            viewModel.loadButlerComments(staffUser.getSource_user_id());
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_butler_detail;
    }

    /**
     * Sends the shared API headers, the fixed c_id, the current community id and the staff's
     * source_user_id. The response goes to ButlerTeamResponseConsumer in mode 1, and errors go to
     * SHOW_ERROR_2. The subscription is added to the presenter's composite disposable.
     */
    public final void loadDetail() {
        if (staffUser == null) {
            return;
        }
        ButlerDetailPresenter presenter = viewModel;
        HashMap<String, String> map = new HashMap<>();
        map.putAll(ApiHeaders.getHeaders());
        map.put("c_id", "60004");
        map.put("c_communityid", LocationUtils.getPksmallarea());
        map.put("source_user_id", staffUser.getSource_user_id());
        presenter.compositeDisposable.add(((ApiService) presenter.repository.service).getButlerDetail(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.apply(presenter.showLoading))
                .subscribe(new ButlerTeamResponseConsumer(presenter, 1), ButlerTeamCallbacks.SHOW_ERROR_2,
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }


    @Override
    public final void observeData() {
        // The second constructor argument picks which branch of ButlerDetailObserver handles each
        // LiveData field.
        viewModel.selectedStaff.observe(this, new ButlerDetailObserver(this, DEFAULT_INDEX2));
        viewModel.likeResult.observe(this, new ButlerDetailObserver(this, 1));
        viewModel.commentList.observe(this, new ButlerDetailObserver(this, 2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1001, the publish request code, triggers a reload. A cancelled publish leaves the
        // list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (staffUser != null) {
                    viewModel.loadButlerComments(staffUser.getSource_user_id());
                }
            }
        }
    }
}
