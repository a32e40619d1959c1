/*
 * Binds a camera preview layout whose root LinearLayout holds an included toolbar layout and five
 * views found by id. The public constructor calls ViewDataBinding.mapBindings to fill a seven-slot
 * array. The private constructor casts four of those slots into the superclass fields. Pending
 * work is kept in dirtyFlags: invalidateAll() sets it, a toolbar change reported through
 * onFieldChange() ORs in bit 1, and executeBindings() clears it and then runs the toolbar's own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.meltavex.owner.utils.camera.CameraSurfaceView;

public final class CameraPreviewBinding extends CameraBindingBase {
    /**
     * The root in slot 0 declares one include, toolbar_layout_common, and mapBindings stores that
     * include's binding in slot 1; 7 is the slot total, the same 7 given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 2 through 6, because slot 0 is the root and slot 1 is the include.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The value 1 marks a toolbar change and the value 2 a full invalidation; 0 means nothing is
     * pending.
     */
    public long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.camera_view, 2);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.flash_icon, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_face_registration_4, 4);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_face_registration_5, 5);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.hint_text_3, 6);
    }

    public CameraPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    // Views are mapped before the base constructor receives them.
    private CameraPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CameraSurfaceView) bindings[2], (ImageView) bindings[3],
                (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[6]);
        // With every bit set, hasPendingBindings() reports true while construction finishes;
        // invalidateAll() below narrows the flags to 2.
        this.dirtyFlags = -1L;
        // Links the included toolbar binding back to this one.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above, and this tags the root with this binding
        // under R.id.dataBinding so the library can find the binding from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The toolbar is a separate binding, so its pending bindings run here in the same pass,
        // after this binding's flags are cleared.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Dirty state in the included toolbar counts as pending here even when this binding's own
        // flags are 0.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The toolbar is invalidated too, so the next executeBindings() refreshes both, and
        // requestRebind() schedules that pass.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 from the toolbar marks this binding dirty, e.g. flags 0
                    // become 1 and 2 become 3; returning true tells the library a rebind is
                    // needed.
                    this.dirtyFlags |= 1;
                }
                return true;

        }
        return false;
    }

}
