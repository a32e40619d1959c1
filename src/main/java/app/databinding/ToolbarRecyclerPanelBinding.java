/*
 * Binds a six-slot panel of a toolbar include, a content LinearLayout, a RecyclerView and two text
 * views, and keeps one flag word for rebinds. Construction maps the tree, passes the slots to
 * AbstractToolbarRecyclerBinding, registers the toolbar as contained and schedules the first bind.
 * The invalidate, pending-check and bind methods each reach the toolbar after this binding's own
 * flags, and a toolbar field-0 change sets bit 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.meltavex.owner.R;

public final class ToolbarRecyclerPanelBinding extends AbstractToolbarRecyclerBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags;

	public ToolbarRecyclerPanelBinding(DataBindingComponent component, View root) {

		// Six slots: the root at 0, the toolbar include at 1 and id-mapped views at 2 to 5.
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
	}

	private ToolbarRecyclerPanelBinding(DataBindingComponent component, View root, Object[] objects) {
		// Base order differs from slot order: content layout from slot 4, toolbar 1, list 3, title
		// 5 and detail 2.
		super(component, root, (LinearLayout) objects[4], (ToolbarLayoutCommonBinding) objects[1], (RecyclerView) objects[3], (TextView) objects[5], (TextView) objects[2]);

		// All bits set until invalidateAll() at the end assigns 2.
		dirtyFlags = -1L;

		// Makes this binding the toolbar binding's container.
		if (toolbar != null) {
			setContainedBinding(toolbar);
		}

		((LinearLayout) objects[0]).setTag(null);

		// Lets DataBindingUtil find this binding from root.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		// Must follow the toolbar registration, since invalidateAll invalidates the toolbar
		// directly.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			// Cleared before the toolbar flush, so a change the toolbar reports during it sets a
			// new bit.
			dirtyFlags = 0L;
		}

		executeBindingsOn(toolbar);
	}

	@Override
	public final boolean hasPendingBindings() {

		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		// Toolbar work alone is enough to report pending.
		if (toolbar.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {

		synchronized (this) {
			// Assignment overwrites any bit 1; executeBindings clears all bits the same way.
			dirtyFlags = 2L;
		}

		// Invalidated before the rebind request so the toolbar is also dirty when it runs.
		toolbar.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Only local field 0, the toolbar, is watched.
		if (localFieldId != 0) {
			return false;
		}

		ToolbarLayoutCommonBinding binding = (ToolbarLayoutCommonBinding) object;

		// Other toolbar field ids return false and change nothing.
		if (fieldId == 0) {

			synchronized (this) {
				// Example: 2 after invalidateAll(), then 2 | 1 = 3 when the toolbar reports field 0.
				dirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}

	static {

		INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
		// The include hangs directly under root slot 0 and its binding fills slot 1.
		INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{R.layout.toolbar_layout_common});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.detail_view, 2);
		VIEWS_WITH_IDS.put(R.id.recycler_view_4, 3);
		VIEWS_WITH_IDS.put(R.id.content_layout, 4);
		VIEWS_WITH_IDS.put(R.id.title_view_6, 5);
	}
}
