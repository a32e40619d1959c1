package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.owner.R;

import app.base.ClickDispatcher;

public class NetworkErrorLayout extends LinearLayout {
    public NetworkErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true returns this layout, so the lookup below searches the
        // inflated content.
        View v = LayoutInflater.from(context).inflate(R.layout.network_error, this, true);
        TextView refre = v.findViewById(R.id.refre);
        refre.setOnClickListener(new ClickDispatcher(this, 15));
    }

    /**
     * Stays null until set; the interface declares no methods.
     */
    public OnRefreshListener refreshListener;


    public interface OnRefreshListener {
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
