/*
 * Base activity that injects itself, colours the status bar, binds its layout and calls initView,
 * with no view model.
 */
package com.meltavex.owner.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.meltavex.owner.R;

import dagger.android.AndroidInjector;

import dagger.android.AndroidInjection;

import dagger.android.HasAndroidInjector;

/**
 * Base screen without a view model or injection. The injector accessor returns null.
 */
public abstract class BaseNoViewModelActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements HasAndroidInjector {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so this activity needs an injector binding in the
        // application's graph.
        AndroidInjection.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        super.onCreate(savedInstanceState);
        // The returned binding is not kept, so subclasses must fetch views or bindings themselves
        // in initView.
        DataBindingUtil.setContentView(this, getLayoutId());
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public final AndroidInjector<Object> androidInjector() {
        // No injector is provided. Callers get null.
        return null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
