/*
 * Binds a six-slot screen of a toolbar include inside a FrameLayout, a ViewPager2, a RecyclerView
 * and a title text view, with one flag word for rebinds. Construction maps the tree, passes the
 * views to PagerBaseBinding, clears layout tags, registers the toolbar as contained and schedules
 * the first bind. The invalidate, pending-check and bind methods each also reach the toolbar, and
 * a toolbar field-0 change sets bit 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.meltavex.owner.R;

public final class ToolbarViewPagerBinding extends PagerBaseBinding {

	/**
	 * Built by its initializer before the static block at the end records the include.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags;

	public ToolbarViewPagerBinding(DataBindingComponent component, View root) {

		// Six slots: the root at 0, the FrameLayout at 1, the toolbar include at 2 and id-mapped
		// views at 3 to 5.
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
	}

	private ToolbarViewPagerBinding(DataBindingComponent component, View root, Object[] objects) {
		// Base order: list from slot 4, toolbar 2, title 5, pager 3.
		super(component, root, (RecyclerView) objects[4], (ToolbarLayoutCommonBinding) objects[2], (TextView) objects[5], (ViewPager2) objects[3]);

		// All bits set until invalidateAll() at the end assigns 2.
		dirtyFlags = -1L;

		((LinearLayout) objects[0]).setTag(null);
		((FrameLayout) objects[1]).setTag(null);

		// Registers this binding as the toolbar binding's container.
		if (toolbar != null) {
			setContainedBinding(toolbar);
		}

		// Lets DataBindingUtil return this instance for root.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			// Cleared before the toolbar flush, so a change reported during it is kept as a new
			// bit.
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

		// Pending toolbar work alone also counts.
		if (toolbar.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {

		synchronized (this) {
			// Overwrites any bit 1; executeBindings treats any nonzero value alike.
			dirtyFlags = 2L;
		}

		// The toolbar is marked dirty before the single rebind request.
		toolbar.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Local field 0 is the toolbar binding; other ids are ignored.
		if (localFieldId != 0) {
			return false;
		}

		ToolbarLayoutCommonBinding binding = (ToolbarLayoutCommonBinding) object;

		// Only fieldId 0 marks this binding dirty; other ids return false.
		if (fieldId == 0) {

			synchronized (this) {
				// Example: 2 after invalidateAll(), then 2 | 1 = 3 when the toolbar reports field 0.
				dirtyFlags |= 1;
			}

			return true;
		}

		return false;
	}

	static {

		// The include sits inside slot 1, the FrameLayout, and its binding fills slot 2.
		INCLUDED_LAYOUTS.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{R.layout.toolbar_layout_common});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.view_pager, 3);
		VIEWS_WITH_IDS.put(R.id.recycler_view_6, 4);
		VIEWS_WITH_IDS.put(R.id.title_text_2, 5);
	}
}
