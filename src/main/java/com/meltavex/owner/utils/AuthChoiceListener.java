/*
 * Turns a tap on a list row into opening the register or login screen by class name, using the
 * context given at construction.
 */
package com.meltavex.owner.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The choice offered where a job needs a signed-in user: 0 browse on, 1 register, 2 log in.
 */
public final class AuthChoiceListener implements AdapterView.OnItemClickListener {
    public final Context context;

    public AuthChoiceListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 maps to register and 2 to login; 0 and every other position leave screen
        // null, so nothing opens.
        String screen = position == 1 ? "com.meltavex.owner.ui.register.RegisterActivity"
                : position == 2 ? "com.meltavex.owner.ui.login.LoginActivity" : null;
        if (screen != null) {
            context.startActivity(new Intent().setClassName(context, screen));
        }
    }
}
