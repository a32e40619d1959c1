/*
 * Keeps the contractor form's request callbacks as shared static constants, each a method
 * reference to a static handler on FitmentCompanyFormVM. A subscription can pass one of these
 * instead of building a new lambda. The Throwable consumers take failures, and the last constant
 * takes the multi-upload reply.
 */
package com.meltavex.logs_lib;

import com.meltavex.owner.kt.ui.fitment.vm.FitmentCompanyFormVM;
import com.meltavex.owner.model.BaseResponse;

import io.reactivex.functions.Consumer;

/** The contractor form's request callbacks, each handing on to its FitmentCompanyFormVM handler. */
public final class ErrorCallbacks {

    public static final Consumer<Throwable> fitmentFormConfigError = FitmentCompanyFormVM::onConfigError;
    public static final Consumer<Throwable> fitmentFormDeleteError = FitmentCompanyFormVM::onDeleteError;
    public static final Consumer<Throwable> fitmentFormNewCompanyError = FitmentCompanyFormVM::onNewCompanyError;
    public static final Consumer<Throwable> fitmentFormNextError = FitmentCompanyFormVM::onNextError;
    public static final Consumer<Throwable> fitmentFormSaveError = FitmentCompanyFormVM::onSaveError;
    public static final Consumer<Throwable> fitmentFormUpdateDataError = FitmentCompanyFormVM::onUpdateDataError;
    public static final Consumer<Throwable> fitmentFormMultiUploadError = FitmentCompanyFormVM::onMultiUploadError;
    /**
     * Its wildcard type lets it accept a BaseResponse of any payload.
     */
    public static final Consumer<BaseResponse<?>> fitmentFormMultiUploadResponse = FitmentCompanyFormVM::onMultiUploadResponse;

    /**
     * The private constructor means no instance can be made outside the class.
     */
    private ErrorCallbacks() {
    }
}
