/*
 * A TextView that ignores any typeface passed to setTypeface and uses a font loaded from the app's
 * assets instead.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypeFaceTextView extends TextView {
    private static final String FONT_NAME = "fonts/din_alternate_bold.ttf";

    public TypeFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTypeface(Typeface tf) {
        // Loads the asset again on every call, and Typeface.createFromAsset throws if the file is
        // missing.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), FONT_NAME);
        super.setTypeface(typeface);
    }
}
