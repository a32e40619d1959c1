/*
 * Holds the one container view shared by several layouts whose container may be a RecyclerView or
 * a LinearLayout, which is why the field is typed as ViewGroup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final android.view.ViewGroup container;

    public ContainerBaseBinding2(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView container
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    public ContainerBaseBinding2(Object _bindingComponent, View _root
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    /**
     * Only container is stored here. A subclass that needs the six text views must keep them
     * itself.
     */
    public ContainerBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

}
