/*
 * Base screen for one layer of a space picker. initView reads the current LocationBean and an
 * optional preloaded list from the intent and builds a vertical list backed by spaceList. It then
 * either shows the preloaded items or asks the subclass to request them. Subclasses supply the
 * layer number, title, back behaviour, how items become rows and what selecting one does, while
 * the base calls them in a fixed order. Loaded data, status and errors come back through three
 * LiveData streams, each with its own SpaceObserver tag.
 */
package com.meltavex.owner.ui.repair;

import com.meltavex.owner.R;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ClickDispatcher;
import app.databinding.BaseListContainerBinding;
import app.location.system.DeviceHelper;
import app.evdelor.ResultHandler;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.adapter.CommunitySelectAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.bean.LocationBean;
import com.meltavex.owner.utils.ListDividerDecoration;

import report.SpaceObserver;
import report.SpaceViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectSpaceActivity<VM extends SpaceViewModel> extends BaseActivity<VM, BaseListContainerBinding>{

    public List<ComunityListModelBean> communities;

    /**
     * The same list object is handed to CommunitySelectAdapter, so subclasses refill it in place
     * and then pass it back with setNewData.
     */
    public ArrayList spaceList = new ArrayList();
    public LocationBean location;
    public CommunitySelectAdapter adapter;

    public static final int INVALID_FLAG;

    static {
        INVALID_FLAG = 0;
    }

    public abstract int getSpaceLayer();
    public abstract void handleBack();
    public abstract void showTitle();
    public abstract void showSpaces(List<ComunityListModelBean> data);
    public abstract void onItemSelected(ComunityListModelBean bean);
    public abstract void selectAll();
    public abstract void requestSpaces();
    public abstract void onListLoaded(List<ComunityListModelBean> data);

    @Override
    public final void initView () {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbarLayout.backButton.setOnClickListener(new ClickDispatcher(this, 13));

        location = (LocationBean) getIntent().getSerializableExtra("locationBean");
        // The intent's "data" extra may be absent; a null or empty list is handled below by
        // requesting the spaces.
        communities = (List<ComunityListModelBean>) getIntent().getSerializableExtra("data");
        // showTitle runs before the adapter exists, so implementations may read location but must
        // not touch adapter.
        showTitle();

        // getSpaceLayer is read only here, once, when the adapter is built together with spaceList
        // and the current location.
        adapter = new CommunitySelectAdapter(spaceList, location, getSpaceLayer());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(ContextCompat.getColor(this, R.color.space_divider), DeviceHelper.dpToPx(this, 0.3f)));
        adapter.setOnItemChildClickListener(new ResultHandler(this, 8));

        // With no usable preloaded list the subclass fetches one through requestSpaces; otherwise
        // the passed list is shown directly and no request is made.
        if (communities == null || communities.isEmpty()) {
            requestSpaces();
        }
        else {
            communities = communities == null ? new ArrayList<>() : communities;
            showSpaces(communities);
        }
    }


    @Override
    public final void onBackPressed() {
        handleBack();
    }

    @Override
    public final void observeData() {
        viewModel.listLiveData.observe(this, new SpaceObserver(this, 0));
        viewModel.statusLiveData.observe(this, new SpaceObserver(this, 1));
        viewModel.errorLiveData.observe(this, new SpaceObserver(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_space;
    }
}
