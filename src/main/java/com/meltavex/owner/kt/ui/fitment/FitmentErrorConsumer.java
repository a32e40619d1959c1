/*
 * Maps RxJava error signals to one of three static upload-error handlers by index. It keeps no
 * activity reference, so the three shared constants can be reused across subscriptions instead of
 * creating new instances.
 */
package com.meltavex.owner.kt.ui.fitment;

import io.reactivex.functions.Consumer;

public final class FitmentErrorConsumer implements Consumer {
    public static final FitmentErrorConsumer INIT_VIEW_7_ERROR = new FitmentErrorConsumer(0);
    public static final FitmentErrorConsumer INIT_VIEW_8_ERROR = new FitmentErrorConsumer(1);
    public static final FitmentErrorConsumer SELECT_PIC_ERROR = new FitmentErrorConsumer(2);
    public final int index;

    public FitmentErrorConsumer(int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted object is cast to Throwable; indexes 0 and 1 pick the two initView handlers,
        // and any other index, including SELECT_PIC_ERROR's 2, picks the selectPic one.
        switch (this.index) {
            case 0 :
                FitmentCompanyFormActivity$initView$7$1.handleUploadError$lambda3((Throwable) obj);
                return;
            case 1 :
                FitmentCompanyFormActivity$initView$8$1.handleUploadError$lambda3((Throwable) obj);
                return;
            default:
                FitmentCompanyFormActivity$selectPic$1.handleUploadError$lambda3((Throwable) obj);
                return;
        }
    }
}
