package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class FrameRecyclerBinding extends ViewDataBinding {

    public final FrameLayout toolbarContainer;
    public final RecyclerView detailList;
    public final ToolbarLayoutCommonBinding toolbarInclude;

    public FrameRecyclerBinding(Object bindingComponent, View root, FrameLayout toolbarContainer, RecyclerView detailList, ToolbarLayoutCommonBinding toolbarInclude) {
        super(bindingComponent, root, 1);
        this.toolbarContainer = toolbarContainer;
        this.detailList = detailList;
        this.toolbarInclude = toolbarInclude;
    }
}
