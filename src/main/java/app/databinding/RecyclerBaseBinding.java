/*
 * Holds a RecyclerView and an included toolbar binding for list screens, storing the references
 * its subclass passes in; the 1 given to ViewDataBinding reserves one observed field slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ToolbarLayoutCommonBinding toolbarBinding;


    public RecyclerBaseBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView, ToolbarLayoutCommonBinding toolbarBinding) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

}
