/*
 * Base activity for screens that use a view model and data binding. onCreate injects the screen,
 * colours the status bar, builds a PhotoPicker from the saved state and resolves the view model.
 * It then binds the layout, calls initView and observeData in that order, and maps the view
 * model's showLoading values onto the overridable show and hide hooks. onDestroy disposes RxBus
 * subscriptions tied to this instance and drops the cache entry. A result for request code 166 is
 * pushed once into resultSubject.
 */
package com.meltavex.owner.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.base.BaseViewModel;
import app.location.system.DeviceHelper;

import com.meltavex.owner.R;
import com.meltavex.owner.utils.LinkedMapHolder;
import com.meltavex.owner.utils.PhotoPicker;
import com.meltavex.owner.utils.RxBus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import dagger.android.HasAndroidInjector;
import io.reactivex.subjects.PublishSubject;

/**
 * Base screen. It is injected, resolves the view model from the class's type argument, inflates
 * the layout, and registers this instance in LinkedMapHolder.cache under its class.
 */
public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity
        implements HasAndroidInjector {

    public static final int DEFAULT_INDEX = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;
    public B binding;
    public VM viewModel;
    /**
     * Completes after its first result, so a fresh subject has to be assigned before each launch
     * that expects a code-166 result.
     */
    public PublishSubject<Intent> resultSubject;
    public PhotoPicker saveStateHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码 166 的结果交给 resultSubject
        if (resultCode == RESULT_OK && requestCode == 166) {
            if (resultSubject != null) {
                // RxJava rejects null in onNext, so a missing result Intent is replaced by an
                // empty one.
                resultSubject.onNext(data == null ? new Intent() : data);
                resultSubject.onComplete();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the factory and injector fields are set before
        // fragments are restored.
        AndroidInjection.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        super.onCreate(savedInstanceState);
        saveStateHelper = new PhotoPicker(this, savedInstanceState);
        // Subclasses must declare a concrete VM type for this to resolve, because the showLoading
        // observer below reads viewModel directly.
        Class vmClass = DeviceHelper.resolveSuperTypeArg(getClass());
        if (vmClass != null) {
            this.viewModel = (VM) ViewModelProviders.of(this, viewModelFactory)
                    .get(vmClass);
        }
        // The binding is assigned before initView and observeData run, so both can use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        observeData();
        // showLoadingDialog and hideLoadingDialog do nothing here; subclasses override them to
        // show real feedback.
        viewModel.showLoading.observe(this, showLoading -> {
            if ((boolean) showLoading) {
                showLoadingDialog();
            }else {
                hideLoadingDialog();
            }
        });
        // The cache holds one entry per class, so a newer instance of the same screen replaces an
        // older one.
        LinkedMapHolder.cache.put(getClass(), this);
    }

    public void showLoadingDialog() {

    }

    public void hideLoadingDialog() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.dispose(this);
        // The entry is removed only if this instance is still stored, so destroying an older
        // instance leaves a newer one of the same class in place.
        if (LinkedMapHolder.cache.containsValue(this)) {
            LinkedMapHolder.cache.remove(getClass());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This lets the PhotoPicker built in onCreate read its state back after recreation.
        this.saveStateHelper.saveInstanceState(outState);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void observeData();

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public void setBackClick(View backClick) {
        backClick.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
