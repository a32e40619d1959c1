/*
 * Abstract base for a list screen holding a container LinearLayout, the included toolbar binding,
 * a RecyclerView and the emptyText TextView. Each is stored once from subclass arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final ToolbarLayoutCommonBinding toolbar;
    public final RecyclerView recyclerView;
    public final LinearLayout container;
    public final TextView emptyText;

    public RecyclerListBinding2(Object bindingComponent, View root, LinearLayout container, ToolbarLayoutCommonBinding toolbar, RecyclerView recyclerView, TextView emptyText) {
        // ListFooterBinding uses this single local field for the toolbar, as id 0.
        super(bindingComponent, root, 1);
        this.container = container;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
