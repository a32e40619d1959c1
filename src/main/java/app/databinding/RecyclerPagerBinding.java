/*
 * Base for bindings of a screen with an included common toolbar, a RecyclerView, and title and
 * subtitle TextViews. Subclasses find these views and pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPagerBinding extends ViewDataBinding {
    @NonNull
    public final app.databinding.ToolbarLayoutCommonBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    public RecyclerPagerBinding(Object _bindingComponent, View _root
        , app.databinding.ToolbarLayoutCommonBinding toolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        // The 1 reserves one local field slot in the superclass for an observed object.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
