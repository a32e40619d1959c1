package com.meltavex.owner.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.RxBus;

import app.base.DispatchingObserver;
import app.databinding.MainTabsBinding;
import app.dialog.UpgradeDialog;
import app.location2.LocationUtils;

/**
 * The home screen: the four tabs (home, services, group buy, mine, in EnumUtil.MainTabEnum's order)
 * in a pager that the bottom navigation switches through MainTabHandler. It loads the home settings
 * of the user's community, shows the upgrade dialog, and the download's progress in it.
 */
public class MainActivity extends BaseActivity<AppUpgradeViewModel, MainTabsBinding> {
    public static final int DEFAULT_INDEX5 = 0;

    /** Set by DispatchingObserver 13 when a newer version is offered; the download reports into it. */
    public UpgradeDialog upgradeDialog;

    public final Fragment[] fragments = {new HomeMainFragment(), new ServiceFragment(), new CommunityFragment(), new MineFragment()};

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initView() {
        // every tab is made at once: the services tab finds the butler of the houses the mine tab loads
        binding.viewPager.setOffscreenPageLimit(fragments.length - 1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new MainTabHandler(this, 0));
        // the download's bus events: 3 quit, 4 progress, 5 failed, 6 done; 8 another house chosen;
        // 23 the home asks again for its door settings
        RxBus.subscribe(3, this, new MainTabHandler(this, 1));
        RxBus.subscribe(4, this, new MainTabHandler(this, 2));
        RxBus.subscribe(5, this, new MainTabHandler(this, 3));
        RxBus.subscribe(6, this, new MainTabHandler(this, 4));
        RxBus.subscribe(8, this, new MainTabHandler(this, 5));
        RxBus.subscribe(23, this, new MainTabHandler(this, 0));
        // asked once the pager has made the tabs, which take the answer on bus event 15
        binding.viewPager.post(this::refresh);
        viewModel.checkVersion();
    }

    @Override
    public final void observeData() {
        viewModel.appUpgradeInfo.observe(this, new DispatchingObserver(this, 13));
    }

    /** Loads the home settings of the user's community; the tabs take them on bus event 15. */
    public final void refresh() {
        viewModel.loadAppIndex(LocationUtils.getPksmallarea());
    }
}
