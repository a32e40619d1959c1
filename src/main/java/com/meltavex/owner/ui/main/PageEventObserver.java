/*
 * Reacts to ServiceFragment LiveData and ignores the changed value itself; the type picks the
 * action. Type 0 copies the butler's contact fields into the fragment. Types 1 and 2 close the
 * feedback dialog, each with its own fixed message. Any other type logs an analytics event and
 * opens FitmentActivity.
 */
package com.meltavex.owner.ui.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.meltavex.owner.kt.ui.fitment.FitmentActivity;
import com.meltavex.owner.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Observers on ServiceFragment data, chosen by type.
 */
public final class PageEventObserver implements Observer {
    public final int type;
    public final ServiceFragment owner;

    public PageEventObserver(ServiceFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                // Each field calls getOnePeople again, so the view model's butler info and its
                // person must be present when this fires.
                owner.phoneNumber = owner.viewModel.butlerInfo.getOnePeople().getMobile();
                owner.title = owner.viewModel.butlerInfo.getOnePeople().getName();
                owner.subtitle = owner.viewModel.butlerInfo.getOnePeople().getJob();
                owner.headImgUrl = owner.viewModel.butlerInfo.getOnePeople().getHeadimgurl();
                return;
            }
            case 1:
                owner.dialog.dismiss();
                owner.getContext();
                ToastUtil.showMessageAsync("\u63d0\u4ea4\u5b8c\u6210");
                return;
            case 2:
                owner.dialog.dismiss();
                owner.getContext();
                ToastUtil.showMessageAsync("\u5c0a\u656c\u7684\u4e1a\u4e3b\uff0c\u60a8\u7684\u63d0\u4ea4\u53cd\u9988\u5df2\u7ecf\u63d0\u4ea4\u8d85\u8fc73\u6b21\uff01");
                return;
            default: {
                Fragment fragment = this.owner;
                // The event is recorded before the activity starts, and both use the fragment's
                // context.
                MobclickAgent.onEvent(fragment.getContext(), "S_fitment");
                fragment.startActivity(new Intent(fragment.getContext(), FitmentActivity.class));
                return;
            }
        }
    }
}
