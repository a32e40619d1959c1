/*
 * Binds the product feedback layout. The static tables let ViewDataBinding.mapBindings find each
 * view, and the private constructor casts the resulting slots into the parent's fields. Because
 * the binding has no variables, dirtyFlags only records that a rebind is pending. invalidateAll
 * sets it and asks for a rebind, executeBindings clears it and passes the work on to the toolbar
 * binding, and hasPendingBindings also reports the toolbar's pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The concrete binding of activity_product_recommend: the toolbar include in slot 1 and the form's
 * views in slots 2 to 6. Nothing is observed.
 */
public final class ActivityProductRecommendBindingImpl extends ProductRecommendBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 is the root view that holds the include. The layout found there under
        // toolbar_layout_common is placed in slot 1.
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.opinion, 2);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.image_list, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.contact_name, 4);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.contact_phone, 5);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.submit_button, 6);
    }

    public ActivityProductRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityProductRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarLayoutCommonBinding) bindings[1], (EditText) bindings[2], (RecyclerView) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (TextView) bindings[6]);
        // -1 marks every flag as dirty until invalidateAll, called below, sets the value to 1.
        this.dirtyFlags = -1L;
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A pending local rebind answers true at once. Otherwise the included toolbar decides.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change notification never requires a rebind.
        return false;
    }
}
