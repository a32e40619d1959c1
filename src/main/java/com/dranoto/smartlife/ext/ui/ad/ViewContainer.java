/*
 * Wraps a View supplied by the caller: a() returns that view unchanged, and b() does nothing.
 */
package com.dranoto.smartlife.ext.ui.ad;

import android.content.Context;
import android.view.View;

import ea.a_2;

public final class ViewContainer extends a_2<ViewContainer> {

    private View view;

    public ViewContainer(Context context, View view) {
        super(context);
        this.view = view;
    }


    @Override
    public View a() {
        return view;
    }

    @Override
    public void b() {

    }
}
