// Stand-in for androidx.databinding's DataBindingUtil (the data-binding runtime is not served):
// inflation and binding through the app's mapper, com.meltavex.owner.DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates data-binding layouts and hands back their bindings. */
public class DataBindingUtil {

    /**
     * The app's mapper. The build tool that this runtime belongs to would generate the class that
     * joins it; here it is found by its name, so this runtime compiles before the app does.
     */
    private static final String APP_MAPPER = "com.meltavex.owner.DataBinderMapperImpl";
    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    /**
     * Inflates a layout into parent (attached or not) and returns its binding, or null when no
     * mapper knows the layout.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int childrenBefore = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate returns the parent: the layout's root is the child it added.
        return bind(bindingComponent, attached ? parent.getChildAt(childrenBefore) : view, layoutId);
    }

    /** Sets an activity's content to a layout and returns the layout's binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    /** The binding of an inflated layout's root, built by the app's mapper or its dependencies. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) bind(appMapper(), bindingComponent, root, layoutId);
    }

    private static ViewDataBinding bind(DataBinderMapper mapper, DataBindingComponent bindingComponent, View root,
            int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            if (binding != null) {
                break;
            }
            binding = bind(dependency, bindingComponent, root, layoutId);
        }
        return binding;
    }

    private static synchronized DataBinderMapper appMapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data-binding mapper " + APP_MAPPER, e);
            }
        }
        return mapper;
    }
}
