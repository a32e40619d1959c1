/*
 * Types the activity_payment_overview binding as a subclass of BannerListBinding that adds no
 * views. It has a constructor that forwards them and an inflate shortcut.
 */
package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.BannerCarouselView;
import com.meltavex.owner.widget.SuperSwipeRefreshLayout;

import app.databinding.BannerListBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_payment_overview under the name the Kotlin screen uses; its views are those of BannerListBinding.
 */
public abstract class ActivityPaymentOverviewBinding extends BannerListBinding {

    /**
     * Only emptyText and titleText share a type, so they are the one pair that could be swapped
     * without a compile error. All views go to the parent in order.
     */
    public ActivityPaymentOverviewBinding(Object _bindingComponent, View _root, BannerCarouselView bannerView, FrameLayout frameContainer, RecyclerView recyclerView, SuperSwipeRefreshLayout swipeRefreshLayout, ToolbarLayoutCommonBinding toolbarLayout, TextView emptyText, TextView titleText) {
        super(_bindingComponent, _root, bannerView, frameContainer, recyclerView, swipeRefreshLayout, toolbarLayout, emptyText, titleText);
    }

    /** Inflates activity_payment_overview and binds it. */
    public static ActivityPaymentOverviewBinding inflate(LayoutInflater inflater) {
        // Inflated detached from any parent. The generic DataBindingUtil result is cast to this
        // type and throws ClassCastException if the layout maps to another binding class.
        return DataBindingUtil.inflate(inflater, R.layout.activity_payment_overview, null, false, null);
    }
}
