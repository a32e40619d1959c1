// Stand-in for androidx.databinding's DataBinderMapper (the data-binding runtime is not served):
// only the members that com.meltavex.owner.DataBinderMapperImpl overrides.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns an inflated layout into its binding, by the layout's resource id and the root's tag. */
public abstract class DataBinderMapper {

    /** The binding of a layout with one root view, or null for a layout this mapper doesn't know. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding of a layout whose root is a merge of several views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Other mappers, asked in turn for the layouts this one doesn't know. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
