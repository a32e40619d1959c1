/*
 * Abstract holder for the views of a checklist screen: a select-all checkbox, the item list, the
 * included toolbar's binding and two text views. A concrete subclass such as
 * CheckListContentBinding supplies each one already cast.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCheckListBinding extends ViewDataBinding {

    public final CheckBox selectAllBox;
    public final RecyclerView itemList;
    public final ToolbarLayoutCommonBinding toolbarBinding;
    public final TextView emptyText;
    public final TextView countText;
    public BaseCheckListBinding(Object BC, View v,CheckBox selectAllBox, RecyclerView itemList, ToolbarLayoutCommonBinding toolbarBinding, TextView emptyText, TextView countText) {
        // The 1 is ViewDataBinding's local field count. CheckListContentBinding uses that one
        // slot, id 0, for the toolbar binding.
        super(BC, v, 1);
        this.selectAllBox = selectAllBox;
        this.itemList = itemList;
        this.toolbarBinding = toolbarBinding;
        this.emptyText = emptyText;
        this.countText = countText;
    }

}
