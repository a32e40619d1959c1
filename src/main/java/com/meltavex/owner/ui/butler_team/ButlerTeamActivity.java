/*
 * Lists property staff by category, using a four-column menu grid of categories and a pager of
 * staff cards. initView builds the menu, each entry with a category id, sets up the pager and
 * requests the team data. The response reaches the presenter's teamList, which observeData routes
 * through DispatchingObserver type 6. Clicks on menu items and on banner cards both go to
 * ButlerTeamMenuListener. selectedType starts at "4", which matches the first menu entry.
 */
package com.meltavex.owner.ui.butler_team;

import com.meltavex.owner.R;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meltavex.owner.adapter.CarAndMenuAdapter;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.MenuBean;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.ApiHeaders;

import app.databinding.PagerBaseBinding;
import app.base.ClickDispatcher;
import app.base.DispatchingObserver;
import app.location2.LocationUtils;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ButlerTeamActivity extends BaseActivity<ButlerDetailPresenter, PagerBaseBinding> {
    public ArrayList menuList;
    public CarAndMenuAdapter menuAdapter;

    /**
     * initView replaces this list with a new one and gives that one to the banner adapter. The
     * field must keep pointing at the list the adapter holds.
     */
    public ArrayList bannerList = new ArrayList<ButlerTeamResp.TypeList.StaffUserList>();
    public ButlerStaffAdapter bannerAdapter;
    public ButlerTeamResp.TypeList.StaffUserList selectedStaff;
    public List<ButlerTeamResp.TypeList> teamList = new ArrayList<>();
    public String selectedType = "4";
    public final static int DEFAULT_INDEX3 = 0;

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbar.titleText.setText("物业人员即时评价");
        binding.toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 3));
        menuList = new ArrayList<MenuBean>();
        // The third argument is the category id. "2", "3" and "4" match the parent ids that
        // ButlerDetailActivity maps to titles, and "1" gets its default title there.
        menuList.add(new MenuBean("社区安全", R.mipmap.ic_butler_menu_safety, "4"));
        menuList.add(new MenuBean("工程管理", R.mipmap.ic_butler_menu_engineering, "2"));
        menuList.add(new MenuBean("管家服务", R.mipmap.ic_butler_menu_service, "1"));
        menuList.add(new MenuBean("清洁绿化", R.mipmap.ic_butler_menu_cleaning, "3"));
        menuAdapter = new CarAndMenuAdapter(menuList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new ButlerTeamMenuListener(this));

        bannerList = new ArrayList<ButlerTeamResp.TypeList.StaffUserList>();
        bannerAdapter = new ButlerStaffAdapter(bannerList);
        bannerAdapter.listener = new ButlerTeamMenuListener(this);
        binding.pager.setAdapter(bannerAdapter);
        // Keeps three pages on each side alive, so neighbouring cards are already drawn when the
        // page transformer moves them.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setPageTransformer(new ButlerPageChangeCallback());
        // bannerList is still empty at this point, so bannerList.size() * 10 is 0 and the pager
        // starts at position 0.
        binding.pager.setCurrentItem(bannerList.size() * 10, false);
        binding.pager.registerOnPageChangeCallback(new ButlerTeamPageChangeCallback(this));

        ButlerDetailPresenter presenter = viewModel;
        HashMap<String, String> map = new HashMap<>();
        map.putAll(ApiHeaders.getHeaders());
        // This is the same request shape as loadDetail but without source_user_id. Results go to
        // ButlerTeamResponseConsumer in mode 0, and errors go to SHOW_ERROR_1.
        map.put("c_id", "60003");
        map.put("c_communityid", LocationUtils.getPksmallarea());
        presenter.compositeDisposable.add(((ApiService) presenter.repository.service).getButlerTeam(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.apply(presenter.showLoading))
                .subscribe(new ButlerTeamResponseConsumer(presenter, 0), ButlerTeamCallbacks.SHOW_ERROR_1,
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_butler_team;
    }

    @Override
    public final void observeData() {
        viewModel.teamList.observe(this, new DispatchingObserver(this, 6));
    }
}
