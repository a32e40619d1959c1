/*
 * Abstract holder for a container layout, a RecyclerView and the included toolbar binding. The
 * constructor stores each in a final field for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListContainerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final ToolbarLayoutCommonBinding toolbarLayout;

    public BaseListContainerBinding(Object _bindingComponent, View _root, LinearLayout containerView, RecyclerView recyclerView, ToolbarLayoutCommonBinding toolbarLayout) {
        // One local observable field slot is reserved in ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.container = containerView;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }
}
