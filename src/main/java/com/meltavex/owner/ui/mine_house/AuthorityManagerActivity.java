/*
 * Shows a screen with three tabs of authority applications and loads the list for the selected tab
 * from the view model. tabIndex picks the list and the header views to highlight: 1 loads "apply",
 * 2 loads "recovery" and 3 loads "take_back". All three adapters are built over the same items
 * list. Click, refresh and data events go to shared listener and observer classes, and an integer
 * code passed with the activity tells them which event fired. initView highlights and loads tab 1
 * before any header click can change tabIndex.
 */
package com.meltavex.owner.ui.mine_house;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ToolbarContentBinding;
import app.evdelor.AccountApplyViewModel;
import app.evdelor.AuthorityClickListener;
import app.evdelor.AuthorityDataObserver;
import app.evdelor.AuthorityListListener;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.base.BaseActivity;

import java.util.ArrayList;

public class AuthorityManagerActivity extends BaseActivity<AccountApplyViewModel, ToolbarContentBinding> {
    /**
     * Each adapter renders the shared items list with its own row layout. Only authorityAdapter is
     * also given this activity.
     */
    public MultiItemAdapter authorityAdapter;
    public MultiTypeAdapter recoveryAdapter;
    public MultiTypeAdapter takeBackAdapter;
    /**
     * Raw list shared by all three adapters, so refilling or clearing it changes what each of them
     * renders.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * Counts from 1, not 0. A value outside 1..3 makes trackTab load nothing and leaves every
     * header unselected in updateTabState.
     */
    public int tabIndex = 1;

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(AuthorityManagerActivity.this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(AuthorityManagerActivity.this);

        // 返回
        binding.toolbar.backButton.setOnClickListener(new AuthorityClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.title_authority_manager);

        authorityAdapter = new MultiItemAdapter(R.layout.item_authority_apply, items, this, 0);
        recoveryAdapter = new MultiTypeAdapter(R.layout.item_authority_recovery, items, 1);
        takeBackAdapter = new MultiTypeAdapter(R.layout.item_authority_take_back, items, 2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The refresh listener and the two child-click listeners share one class and are told
        // apart by codes 0, 1 and 2.
        binding.refreshLayout.setOnRefreshListener(new AuthorityListListener(this, 0));

        // The header is highlighted before the list request goes out, so the screen already shows
        // tab 1 while it loads.
        updateTabState();
        trackTab();

        binding.layoutOne.setOnClickListener(new AuthorityClickListener(this, 1));
        binding.layoutTwo.setOnClickListener(new AuthorityClickListener(this, 2));
        binding.layoutThree.setOnClickListener(new AuthorityClickListener(this, 3));

        // Child clicks are wired only on the recovery and take-back adapters, not on
        // authorityAdapter.
        recoveryAdapter.setOnItemChildClickListener(new AuthorityListListener(this, 1));
        takeBackAdapter.setOnItemChildClickListener(new AuthorityListListener(this, 2));
    }

    public final void trackTab() {
        // The switch has no default branch, so any other tabIndex makes no request.
        switch (tabIndex) {
            case 1: {
                viewModel.loadApplyList("apply");
                return;
            }
            case 2: {
                viewModel.loadApplyList("recovery");
                return;
            }
            case 3: {
                viewModel.loadApplyList("take_back");
                return;
            }
        }
    }

    /**
     * Maps a Chinese role label to its key, for example "租客" gives "tenant". Any other string,
     * including null, comes back unchanged, because equals is called on the literal.
     */
    public final String translateRole(final String name) {
        String role = name;
        if ("家人".equals(name)) {
            role = "folk";
        } else if ("租客".equals(name)) {
            role = "tenant";
        } else if ("访客".equals(name)) {
            role = "visitor";
        } else if ("业主".equals(name)) {
            role = "owner";
        }

        return role;
    }

    /**
     * Selects exactly one title and shows its marker for tabIndex 1..3. INVISIBLE keeps the hidden
     * markers' space, so the headers do not shift when the tab changes.
     */
    public final void updateTabState() {
        binding.titleText.setSelected(tabIndex == 1);
        binding.imageTopLeft.setVisibility(tabIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.subtitleText.setSelected(tabIndex == 2);
        binding.imageTopRight.setVisibility(tabIndex == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.footerText.setSelected(tabIndex == 3);
        binding.layoutPayableIcon.setVisibility(tabIndex == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_authority_manager;
    }

    @Override
    public final void observeData() {
        // The four LiveData streams go to one observer class, and codes 0 to 3 tell the instances
        // apart.
        viewModel.loadError.observe(this, new AuthorityDataObserver(this, 0));
        viewModel.applyList.observe(this, new AuthorityDataObserver(this, 1));
        viewModel.submitResult.observe(this, new AuthorityDataObserver(this, 2));
        viewModel.submitError.observe(this, new AuthorityDataObserver(this, 3));
    }

}
