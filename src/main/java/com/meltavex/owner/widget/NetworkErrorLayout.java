/*
 * Inflates the network_error layout into this view and turns a tap on its refre text into a call
 * to an optional OnRefreshListener.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.owner.R;

public class NetworkErrorLayout extends LinearLayout {
    public NetworkErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.network_error, this, true);
        TextView refre = v.findViewById(R.id.refre);
        // The field is read when the tap happens, so a listener set after construction still takes
        // effect.
        refre.setOnClickListener(view -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }

    /**
     * Stays null until set; a tap on the retry text calls it.
     */
    public OnRefreshListener refreshListener;


    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
