/*
 * Binds a three-slot layout: a ConstraintLayout root, an included title bar whose binding is a
 * RowBaseBinding, and a NoScrollViewPager. The constructor maps the slots, hands the title bar and
 * pager to AbstractViewPagerBinding, registers the title bar as contained and schedules a bind.
 * Invalidation, pending checks and binds also reach the title bar, and a title bar field-0 change
 * sets bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

import com.meltavex.owner.widget.NoScrollViewPager;

public final class TitleBarViewPagerBinding extends AbstractViewPagerBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags;

	static {

		INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
		// The include sits under root slot 0; its binding fills slot 1 and the pager, found by id,
		// slot 2.
		INCLUDED_LAYOUTS.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.view_pager, 2);
	}

	public TitleBarViewPagerBinding(DataBindingComponent component, View root) {

		this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
	}

	private TitleBarViewPagerBinding(DataBindingComponent component, View root, Object[] objects) {
		super(component, root, (RowBaseBinding) objects[1], (NoScrollViewPager) objects[2]);

		// Replaced by 2 when invalidateAll() runs at the end of the constructor.
		dirtyFlags = -1L;

		((ConstraintLayout) objects[0]).setTag(null);

		if (titleBar != null) {
			// Registers the title bar binding with this one as its container.
			setContainedBinding(titleBar);
		}

		// Stores this binding on root for lookup through DataBindingUtil.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			// Cleared before the title bar flush, so a change reported during it stays pending.
			dirtyFlags = 0L;
		}

		executeBindingsOn(titleBar);
	}

	@Override
	public final boolean hasPendingBindings() {

		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in the title bar alone keeps this true.
		if (titleBar.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {

		synchronized (this) {
			// Assigning 2 drops any bit 1; executeBindings clears every bit regardless.
			dirtyFlags = 2L;
		}

		// Marks the title bar dirty too, before the single rebind request.
		titleBar.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Local field 0 is the title bar binding; other ids are ignored.
		if (localFieldId != 0) {
			return false;
		}

		RowBaseBinding binding = (RowBaseBinding) object;

		// Only fieldId 0 counts; other fields return false and request no rebind.
		if (fieldId == 0) {

			synchronized (this) {
				// Example: 2 after invalidateAll(), then 2 | 1 = 3 when the title bar reports field 0.
				dirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}
}
