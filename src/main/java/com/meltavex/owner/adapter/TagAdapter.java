/*
 * Supplies text tag views to a flow layout, choosing between two tag layouts by a view type fixed
 * at construction.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public final class TagAdapter extends com.zhy.view.flowlayout.TagAdapter {
    public Context context;
    public final int viewType;
    /**
     * Kept alongside the list given to the parent so that createTagView can read labels by
     * position. Items must be CharSequences, or the cast fails.
     */
    public List items;


    public TagAdapter(Context context, List items, int viewType) {
        super(items);

        this.viewType = viewType;
        this.items = items;
        this.context = context;
    }

    @Override
    public final View getView(FlowLayout parent, int position, Object o) {
        String obj;
        switch (viewType){
            case 0:
                obj = (String) o;
                break;
            default:
                obj = (String) o;
        }
        // The view comes from createTagView, which reads the label from items by position rather
        // than from the object passed in.
        return (TextView) createTagView(parent, position);
    }

    public final View createTagView(FlowLayout parent, int position) {
        TextView tv;
        // Type 0 uses item_flow_tag; every other value uses item_flow_tag_2.
        switch (viewType) {
            case 0:
                tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_tag,
                        parent, false);
                tv.setText((CharSequence) items.get(position));
                return tv;
            default:
                tv = (TextView) LayoutInflater.from(context).inflate(
                        R.layout.item_flow_tag_2, parent, false);
                tv.setText((CharSequence) items.get(position));

                return tv;
        }
    }
}
