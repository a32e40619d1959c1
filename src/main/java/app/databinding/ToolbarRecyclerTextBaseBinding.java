/*
 * Holds a RecyclerView, a title TextView and the embedded common toolbar binding for subclasses to
 * fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerTextBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public final ToolbarLayoutCommonBinding toolbar;

    public ToolbarRecyclerTextBaseBinding(Object _bindingComponent, View _root, ToolbarLayoutCommonBinding toolbar, RecyclerView recyclerView, TextView titleView) {
        // The 1 sets up one observed field slot, and all three views are stored once in final
        // fields.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
