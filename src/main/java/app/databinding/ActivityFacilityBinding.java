/*
 * Abstract data binding base holding a frame container, a recycler list and the included common
 * toolbar binding. The constructor assigns each of them once, from views a subclass has looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFacilityBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameContainer;

    public final RecyclerView recyclerList;

    public final ToolbarLayoutCommonBinding toolbarInclude;

    public ActivityFacilityBinding(Object bindingComponent, View view, FrameLayout frameContainer
            , RecyclerView recyclerList
            , ToolbarLayoutCommonBinding toolbarInclude
    ) {
        // Reserves one local field slot for the base class to observe.
        super(bindingComponent, view, 1);
        this.frameContainer = frameContainer;
        this.recyclerList = recyclerList;
        this.toolbarInclude = toolbarInclude;
    }

    public static final int DEFAULT_ID = 0;
}
