/*
 * Adapts one RxJava Consumer to two unrelated callbacks, picked by the kind given at construction.
 * Kind 0 hands the received Throwable to BaseVM's request-error handler, together with the target
 * and flag. Kind 1 reads the value as a BaseResponse for a ButlerDetailPresenter. The target is
 * cast without checks, so its type has to match the kind.
 */
package com.meltavex.owner.kt.base;

import android.text.TextUtils;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.ui.butler_team.ButlerDetailPresenter;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer implements Consumer {
    /**
     * Picks the branch in accept. It is fixed at construction, as are target and flag.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public CallbackConsumer(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds other than 0 and 1 name no callback: the repair report list they were written for
        // loads its pages through its own view model.
        switch (this.kind) {
            case 0:
                BaseVM.handleRequestError((Function1) this.target, this.flag, (Throwable) obj);
                return;
            case 1: {
                ButlerDetailPresenter presenter = (ButlerDetailPresenter) this.target;
                BaseResponse response = (BaseResponse) obj;
                // Success needs both code 200 and non-null data. The flag given at construction,
                // not anything from the response, is posted to likeResult. A failed reply with an
                // empty message stays silent.
                if (response.getCode() == 200 && response.getData() != null) {
                    presenter.likeResult.postValue(this.flag);
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtil.showMessageAsync(response.getMessage());
                }
                return;
            }
            default:
                return;
        }
    }
}
