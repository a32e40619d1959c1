/*
 * Observes three LiveData streams of ConstructorRegisterActivity with one class. The kind decides
 * both the handler and the type the value is cast to, so an instance must only be attached to
 * LiveData holding the matching type.
 */
package com.meltavex.owner.kt.ui.fitment;

import androidx.lifecycle.Observer;

import com.meltavex.owner.kt.bean.CompanyFormBean;

public final /* synthetic */ class ConstructorRegisterObserver implements Observer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ConstructorRegisterActivity activity;

    public /* synthetic */ ConstructorRegisterObserver(ConstructorRegisterActivity constructorRegisterActivity, int kind) {
        this.kind = kind;
        this.activity = constructorRegisterActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 expects a Long, kind 1 a Boolean, and anything else a CompanyFormBean. A wrong
        // pairing throws ClassCastException when the first value arrives. A null passes the cast
        // and reaches the handler as null.
        switch (this.kind) {
            case 0:
                ConstructorRegisterActivity.onLongChanged(this.activity, (Long) obj);
                return;
            case 1:
                ConstructorRegisterActivity.onBooleanChanged(this.activity, (Boolean) obj);
                return;
            default:
                ConstructorRegisterActivity.onCompanyFormChanged(this.activity, (CompanyFormBean) obj);
                return;
        }
    }
}
