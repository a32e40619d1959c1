/*
 * Handles a click by launching one of two activities, picked by the integer code fixed at
 * construction: code 0 views a fixed web address, and every other code opens this app's system
 * details settings.
 */
package com.meltavex.owner.utils;

import android.provider.Settings;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Context c = context;
                Uri uri = Uri.parse("https://d.alipay.com");
                c.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            default:
                Context ctx = context;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The details screen reads which app to show from a package: URI built on the
                // context's own package name.
                intent.setData(Uri.parse(new StringBuilder("package:").append(ctx.getPackageName()).toString()));
                ctx.startActivity(intent);
        }
    }

    public ActionClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }
}
