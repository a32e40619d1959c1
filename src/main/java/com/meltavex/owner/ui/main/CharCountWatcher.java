/*
 * Keeps a character counter in step with a ServiceFragment text field. After each edit it calls
 * ServiceFragment.updateCount with the counter view given at construction, while the before-change
 * and on-change callbacks do nothing.
 */
package com.meltavex.owner.ui.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CharCountWatcher implements TextWatcher {
    public final ServiceFragment owner;
    public final TextView counterView;

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable skips the update.
        if (editable != null) {
            // Measures owner.contentEdit, not the edited text, so attach this watcher to that same
            // field.
            owner.updateCount(owner.contentEdit, counterView);
        }
    }

    public CharCountWatcher(ServiceFragment fragment, TextView view) {
        owner = fragment;
        counterView = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
