/*
 * Builds an empty-state view from empty_placeholder_view, showing a fixed image and the caller's
 * title, inflated with App.instance as the context.
 */
package com.meltavex.owner.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltavex.owner.App;
import com.meltavex.owner.R;

public final class PlaceholderViewFactory {

    public static View createPlaceholderView(CharSequence placeholderTitle) {
        // With a null parent the root has no layout params, so the container it is added to
        // supplies them.
        View placeholderView = LayoutInflater.from(App.instance).inflate(R.layout.empty_placeholder_view, null, false);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) placeholderView
                .findViewById(R.id.placeholder_view_wrapper).getLayoutParams();
        // The cast requires the wrapper's parent to be a ConstraintLayout; the params are set back
        // so the zeroed margins take effect.
        layoutParams.setMargins(0, 0, 0, 0);
        placeholderView.findViewById(R.id.placeholder_view_wrapper).setLayoutParams(layoutParams);
        ((ImageView) placeholderView.findViewById(R.id.placeholderImage)).setImageResource(R.drawable.empty_splendor);
        ((TextView) placeholderView.findViewById(R.id.placeholderTitle)).setText(placeholderTitle);
        return placeholderView;
    }
}
