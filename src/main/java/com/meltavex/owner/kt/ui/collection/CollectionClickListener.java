/*
 * Forwards view clicks to one of eight static handlers on CollectionActivity, chosen by the kind
 * set at construction. The activity is passed along so each handler can reach its state. Each
 * clickable view gets its own instance, and the kind bound to that view decides what a click does.
 */
package com.meltavex.owner.kt.ui.collection;

import android.view.View;

public final /* synthetic */ class CollectionClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CollectionActivity activity;

    public /* synthetic */ CollectionClickListener(CollectionActivity collectionActivity, int kind) {
        this.kind = kind;
        this.activity = collectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 6 each map to one handler. Kind 6 reaches the fifth function's dialog handler
        // rather than the fifth function itself. Kind 7 and any value outside the range fall to
        // the fifth-function handler, so an unexpected kind still does something instead of being
        // ignored.
        switch (this.kind) {
            case 0:
                CollectionActivity.onToolbarClick(this.activity, view);
                return;
            case 1:
                CollectionActivity.onHouseInfoClick(this.activity, view);
                return;
            case 2:
                CollectionActivity.onFirstFunctionClick(this.activity, view);
                return;
            case 3:
                CollectionActivity.onSecondFunctionClick(this.activity, view);
                return;
            case 4:
                CollectionActivity.onThirdFunctionClick(this.activity, view);
                return;
            case 5:
                CollectionActivity.onFourthFunctionClick(this.activity, view);
                return;
            case 6:
                CollectionActivity.onFifthFunctionDialogClick(this.activity, view);
                return;
            default:
                CollectionActivity.onFifthFunctionClick(this.activity, view);
                return;
        }
    }
}
