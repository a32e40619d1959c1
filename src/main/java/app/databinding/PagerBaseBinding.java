/*
 * Base for bindings of a screen with a RecyclerView, an included common toolbar, a title TextView
 * and a ViewPager2. Subclasses locate these views and pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.databinding.ToolbarLayoutCommonBinding toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public PagerBaseBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.databinding.ToolbarLayoutCommonBinding toolbar
        , android.widget.TextView titleText
        , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        // The 1 tells the superclass to keep one local field slot for observed objects.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.pager = pager;
    }

}
