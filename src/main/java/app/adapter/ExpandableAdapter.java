/*
 * List adapter that picks each row's layout from a type-to-layout table using the item's type, and
 * whose remove first drops the visible children of an expanded group.
 */
package app.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

import app.ui.expandable.ExpandableGroup;
import app.ui.expandable.MultiItem;

public abstract class ExpandableAdapter<T extends MultiItem, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public SparseIntArray layoutIds;

    public ExpandableAdapter(List<T> data) {
        super(data);
    }

    /**
     * Must run at least once before rows are created, because onCreateDefViewHolder reads the
     * table directly; an unregistered type falls back to a fixed default id.
     */
    public final void setLayoutId(int type, int layoutId) {
        if (layoutIds == null) layoutIds = new SparseIntArray();
        layoutIds.put(type, layoutId);
    }

    @Override
    public final int getDefItemViewType(int position) {
        // A null item is not a MultiItem, so it yields the fixed fallback type.
        T item = mData.get(position);
        if (item instanceof MultiItem) {
            return ((MultiItem) item).getItemType();
        }
        return -0xff;
    }

    @Override
    public final K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutIds.get(viewType, -0x194));
    }

    @Override
    public final void remove(int position) {
        if (mData == null || position < 0 || position >= mData.size()) return;

        T model = mData.get(position);
        if (model instanceof ExpandableGroup && ((ExpandableGroup) model).isExpanded()) {
            List children = ((ExpandableGroup) model).getChildren();
            // 先移除展开的子项
            if (children != null && children.size() != 0) {
                // Each pass removes whatever row now sits just after the group, recursing if that
                // row is itself an expanded group; len is read once, so the count stays fixed.
                for (int i = 0, len = children.size(); i < len; i += 1) remove(position + 1);
            }
        }

        // The item at parentPos is cast to ExpandableGroup and stops listing the model.
        int parentPos = getParentPosition(model);
        if (parentPos >= 0) {
            ((ExpandableGroup) mData.get(parentPos)).getChildren().remove(model);
        }
        super.remove(position);
    }

}
