/*
 * Base fragment that inflates a data-binding layout, attaches a view model of the class resolved
 * from its type arguments, and then hands control to subclass hooks. Dagger injection runs in
 * onAttach. onCreateView inflates getLayoutId, obtains the view model, observes its loading flag
 * for the view's lifecycle, and calls initView before initData. onDestroy drops this fragment's
 * RxBus subscriptions.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.meltavex.owner.utils.RxBus;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import app.location.system.DeviceHelper;

/**
 * 目标：封装Fragment基类
 */
public abstract class BaseBindingFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends Fragment {
    /**
     * ViewModel
     */
    public VM viewModel;

    /**
     * Dagger ViewModelFactory
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set in onCreateView before initView runs, so subclasses can use it in both hooks; it is null
     * before the view is created.
     */
    public B binding;

    @Override
    public final void onAttach(final Context context) {
        // Injection runs before super.onAttach so viewModelFactory is filled before any later
        // lifecycle step reads it, and the method is final so subclasses cannot drop this call.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate Layout
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null);

        // This needs the fragment attached: instantiateViewModel throws IllegalStateException when
        // getActivity or its application is null.
        viewModel = instantiateViewModel();

        // Add LoadingObserver
        viewModel.showLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
            }
        });

        // init
        initView();
        initData();

        return binding.getRoot();
    }

    /**
     * 初始化ViewModel
     */
    @SuppressWarnings("unchecked")
    private VM instantiateViewModel() {
        // If no class comes back, the current viewModel field is returned unchanged.
        Class<VM> clazz = (Class<VM>) DeviceHelper.resolveSuperTypeArg(getClass());
        if (clazz == null) return viewModel;
        ViewModelProvider.Factory factory = viewModelFactory;
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        // Fall back to the default factory when none was injected
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        // The fragment's own ViewModelStore scopes the instance to this fragment, so a recreated
        // view receives the same view model until the fragment is finally destroyed.
        return new ViewModelProvider(getViewModelStore(), factory).get(clazz);
    }

    /**
     * 布局
     */
    public abstract int getLayoutId();

    public static final int DEFAULT_ID = 0;

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 销毁订阅
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 在Fragment销毁时，取消订阅者与被观察的绑定
        RxBus.dispose(this);
    }
}
