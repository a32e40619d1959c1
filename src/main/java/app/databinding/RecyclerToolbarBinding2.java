/*
 * Binds a five-slot screen of a toolbar include, a RecyclerView and two text views, with one flag
 * word for rebinds. Construction maps the tree, passes the slots up to the base binding, registers
 * the toolbar as contained and schedules the first bind. The invalidate, pending-check and bind
 * methods each touch the toolbar after this binding's own flags, so both parts are rebound
 * together; a toolbar field-0 change sets bit 1 and requests a rebind.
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

public final class RecyclerToolbarBinding2 extends RecyclerPagerBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
	public static final SparseIntArray VIEWS_WITH_IDS;
	/**
	 * Bit 2 is set by invalidateAll(), bit 1 by a toolbar field-0 change, and executeBindings() clears both. Example: 2
	 * after invalidateAll(), then 2 | 1 = 3 after a toolbar change.
	 */
	public long dirtyFlags;

	public RecyclerToolbarBinding2(DataBindingComponent component, View root) {

		// Five slots: the root at 0, the toolbar include at 1 and id-mapped views at 2 to 4.
		this(component, root, ViewDataBinding.mapBindings(component, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
	}

	private RecyclerToolbarBinding2(DataBindingComponent component, View root, Object[] objects) {
		// Slot 4 is passed ahead of slot 3 in the base constructor's argument list.
		super(component, root, (ToolbarLayoutCommonBinding) objects[1], (RecyclerView) objects[2], (TextView) objects[4], (TextView) objects[3]);

		// All bits set until invalidateAll() at the end assigns 2.
		dirtyFlags = -1L;

		if (toolbar != null) {
			setContainedBinding(toolbar);
		}

		((LinearLayout) objects[0]).setTag(null);

		// Lets DataBindingUtil look this binding up from root.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		// Comes after the toolbar is registered, since invalidateAll calls the toolbar directly.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			dirtyFlags = 0L;
		}

		// With no expressions of its own, binding here means flushing the toolbar.
		executeBindingsOn(toolbar);
	}

	@Override
	public final boolean hasPendingBindings() {

		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending toolbar work alone keeps this true.
		if (toolbar.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {

		synchronized (this) {
			dirtyFlags = 2L;
		}

		// Marks the toolbar dirty before the single rebind request.
		toolbar.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Only the toolbar, local field 0, is watched.
		if (localFieldId != 0) {
			return false;
		}

		ToolbarLayoutCommonBinding binding = (ToolbarLayoutCommonBinding) object;

		// Returning true for fieldId 0 is what triggers the rebind; other ids leave the flags
		// alone.
		if (fieldId == 0) {

			synchronized (this) {
				dirtyFlags |= 1;
			}

			return true;
		}

		return false;
	}

	static {

		INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
		// The include hangs directly under root slot 0 and its binding fills slot 1.
		INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{R.layout.toolbar_layout_common});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.recycler_view_11, 2);
		VIEWS_WITH_IDS.put(R.id.subtitle_text_2, 3);
		VIEWS_WITH_IDS.put(R.id.title_text_4, 4);
	}
}
