/*
 * Holds typed references to the views of a fitment layout, so callers reach each view without a
 * lookup. A concrete subclass resolves the views and passes them to the constructor, which stores
 * each one once in a final field. It adds no binding logic beyond what ViewDataBinding already
 * provides.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FitmentBinding extends ViewDataBinding {

    public static final int defaultFlag = 0;

    @NonNull
    public final com.meltavex.owner.kt.widget.RoundTextView actionButton;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.LinearLayout leftPanel;
    @NonNull
    public final android.widget.LinearLayout rightPanel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final com.meltavex.owner.kt.widget.FitmentStepView stepView;
    /**
     * A nested binding for an included toolbar layout rather than a plain view, so the toolbar's
     * own views are reached through this object.
     */
    @NonNull
    public final app.databinding.ToolbarLayoutCommonBinding toolbarLayout;
    @NonNull
    public final android.widget.TextView hintView;

    public FitmentBinding(Object bindingComponent, View root
        , com.meltavex.owner.kt.widget.RoundTextView actionButton
        , android.widget.FrameLayout container
        , android.widget.LinearLayout leftPanel
        , android.widget.LinearLayout rightPanel
        , androidx.recyclerview.widget.RecyclerView listView
        , com.meltavex.owner.kt.widget.FitmentStepView stepView
        , app.databinding.ToolbarLayoutCommonBinding toolbarLayout
        , android.widget.TextView hintView
        ) {
        // The third argument tells ViewDataBinding how many observable local fields to track, and
        // one slot is reserved here.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.container = container;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.listView = listView;
        this.stepView = stepView;
        this.toolbarLayout = toolbarLayout;
        this.hintView = hintView;
    }
}
