/*
 * Binds a seven-slot layout holding four CellView cells, a FrameLayout and an included toolbar,
 * and keeps one flag word in step with that toolbar. The public constructor maps the view tree;
 * the private one passes the cells and toolbar up to the parent binding and then schedules the
 * first bind. The invalidate, pending-check and bind methods each reach the toolbar binding too,
 * and a toolbar field-0 change marks bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

import com.meltavex.owner.kt.widget.CellView;

public final class CellGridBinding extends com.meltavex.owner.databinding.ActivityServiceEvaluateBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags;

	static {

		INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
		// The include sits inside slot 1, the FrameLayout, and its binding fills slot 2.
		INCLUDED_LAYOUTS.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{R.layout.toolbar_layout_common});
		VIEWS_WITH_IDS = new SparseIntArray();
		// The four cells take slots 3 to 6, found by id.
		VIEWS_WITH_IDS.put(R.id.activity_service_evaluate_3, 3);
		VIEWS_WITH_IDS.put(R.id.activity_service_evaluate_4, 4);
		VIEWS_WITH_IDS.put(R.id.activity_service_evaluate_5, 5);
		VIEWS_WITH_IDS.put(R.id.activity_service_evaluate_6, 6);
	}

	public CellGridBinding(DataBindingComponent component, View root) {

		this(component, root, mapBindings(component, root, 7, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
	}

	private CellGridBinding(DataBindingComponent component, View root, Object[] objects) {
		// Slot 5 is passed as the first cell, then slots 3, 4 and 6, so cell order here differs
		// from slot order.
		super(component, root, (CellView) objects[5], (CellView) objects[3], (CellView) objects[4], (CellView) objects[6], (FrameLayout) objects[1], (ToolbarLayoutCommonBinding) objects[2]);

		this.dirtyFlags = -1L;

		// frameContainer was set by the parent constructor; clearing its tag and the root's
		// removes the markers mapBindings used to find these views.
		this.frameContainer.setTag(null);
		((ConstraintLayout) objects[0]).setTag(null);

		// Registers this binding as the toolbar binding's container.
		if (this.toolbar != null) {
			setContainedBinding(this.toolbar);
		}

		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		// Last step: sets the flags to 2, invalidates the toolbar and requests the first rebind.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			// Clearing before the toolbar flush means a change the toolbar reports during that
			// flush sets a fresh bit instead of being wiped.
			this.dirtyFlags = 0L;
		}

		executeBindingsOn(this.toolbar);
	}

	@Override
	public final boolean hasPendingBindings() {

		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in the toolbar alone also counts as pending here.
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

		this.toolbar.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Field 0 is the only local field; anything else is ignored.
		if (localFieldId != 0) {
			return false;
		}

		ToolbarLayoutCommonBinding binding = (ToolbarLayoutCommonBinding) object;

		// Only fieldId 0 marks this binding dirty and returns true; other ids return false with
		// the flags unchanged.
		if (fieldId == 0) {

			synchronized (this) {
				// Example: 2 after invalidateAll(), then 2 | 1 = 3 when the toolbar reports field 0.
				this.dirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}
}
