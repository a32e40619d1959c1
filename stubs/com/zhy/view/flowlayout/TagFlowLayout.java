// Stand-in for the flow-layout library's TagFlowLayout (com.hyman:flowlayout-lib, which no registry serves).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of the adapter's tag views; a tap selects a tag or clears its selection and tells the
 * select listener which tags are selected.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagAdapter tagAdapter;
    public Set<Integer> selectedPositions = new HashSet<>();
    public OnSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        adapter.onDataChangedListener = this;
        selectedPositions.clear();
        onChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /** Shows the adapter's tags again, each selected as selectedPositions says. */
    @Override
    public void onChanged() {
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            tag.setSelected(selectedPositions.contains(i));
            tag.setOnClickListener(v -> {
                if (!selectedPositions.remove(position)) {
                    selectedPositions.add(position);
                }
                v.setSelected(selectedPositions.contains(position));
                if (onSelectListener != null) {
                    onSelectListener.onSelected(new HashSet<>(selectedPositions));
                }
            });
            addView(tag);
        }
    }
}
