// Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not served):
// the members the app's bindings call, under their readable names, doing the runtime's work.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.R;
import androidx.viewbinding.ViewBinding;

/**
 * Base of every binding: finds the views of an inflated layout (mapBindings), keeps the root, and
 * runs the binding's pending work on the main thread. A binding of an included layout hands its
 * rebinds to the binding that contains it.
 */
public abstract class ViewDataBinding implements ViewBinding {

    /** Tag prefix of a bound view that has no id: "binding_" and its slot. */
    private static final String BINDING_TAG_PREFIX = "binding_";
    /** Tag prefix of a layout's root: "layout/" + name + "_0". */
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    /** The outermost view of the layout; also read by bindings that clear its tag. */
    protected final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            executePendingBindings();
        }
    };
    private ViewDataBinding containingBinding;
    private boolean rebindPending;
    private boolean executing;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The outermost view of the binding's layout. */
    @Override
    public View getRoot() {
        return root;
    }

    /** Writes the bound values into the views; called with the binding's dirty flags set. */
    protected abstract void executeBindings();

    /** Whether the binding or one it contains has values not yet written to its views. */
    public abstract boolean hasPendingBindings();

    /** Marks every value dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Called when an observed field changes; true when that needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Sets a layout variable; the app's layouts declare none, so nothing is taken. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Runs the pending bindings on the main thread soon: once, however often it is asked. A
     * contained binding asks the binding that contains it, which runs them for both.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /** Runs the pending bindings now, from the outermost binding down. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Runs another binding's pending bindings; a binding calls it for the bindings it contains. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (executing) {
            // Asked again while running: run once more afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Makes this binding the container of the binding of a layout it includes. */
    protected void setContainedBinding(ViewDataBinding containedBinding) {
        if (containedBinding != null) {
            containedBinding.containingBinding = this;
        }
    }

    /** Stores this binding on its root view, where getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /** The binding stored on a layout's root view, or null. */
    static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Inflates a layout and builds its binding through the app's mapper. */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Finds the views of an inflated layout and returns them by slot: the root (tagged
     * "layout/<name>_0") and every view tagged "binding_N" by their tag's number, the other views by
     * their id through viewsWithIds; a layout included inside a slot's view is bound through the
     * mapper and its binding takes the slot that includes names. Views that belong to a binding
     * of their own are left alone.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, boolean isRoot, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            return;
        }
        int slot = -1;
        if (view.getTag() instanceof String) {
            String tag = (String) view.getTag();
            if (isRoot && tag.startsWith(LAYOUT_TAG_PREFIX)) {
                slot = slotNumber(tag, tag.lastIndexOf('_') + 1);
            } else if (tag.startsWith(BINDING_TAG_PREFIX)) {
                slot = slotNumber(tag, BINDING_TAG_PREFIX.length());
            }
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (slot < 0 || includes == null || !bindInclude(bindingComponent, child, slot, bindings, includes)) {
                mapView(bindingComponent, child, false, bindings, includes, viewsWithIds);
            }
        }
    }

    /** Binds child if it is the root of a layout that the slot's view includes and not yet bound. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, int parentSlot,
            Object[] bindings, IncludedLayouts includes) {
        String[] layouts = includes.layouts[parentSlot];
        if (layouts == null || !(child.getTag() instanceof String)) {
            return false;
        }
        for (int j = 0; j < layouts.length; j++) {
            int slot = includes.indexes[parentSlot][j];
            if (bindings[slot] == null && child.getTag().equals(LAYOUT_TAG_PREFIX + layouts[j] + "_0")) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentSlot][j]);
                return true;
            }
        }
        return false;
    }

    private static int slotNumber(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(tag.substring(start));
    }

    /** The layouts included inside slot views: their names, the slots of their bindings, their ids. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Names the layouts included inside the view of slot index. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
