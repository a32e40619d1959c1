/*
 * Binds a screen whose views fill a 12-slot array, including an included toolbar binding, and
 * tracks rebinds in one flag word. The public constructor walks the view tree with mapBindings;
 * the private one casts each slot to its view type and hands the views to the base class.
 * invalidateAll, hasPendingBindings and executeBindings each also reach the toolbar binding, so
 * the screen and its toolbar are invalidated and flushed together. A toolbar field-0 change sets
 * bit 1 and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.meltavex.owner.R;

import com.meltavex.owner.widget.ImageCycleView;

public final class ActivityHousekeepingBinding extends HousekeepingBaseBinding {

	/**
	 * Sized to the 12 slots; this field initializer runs before the static block below, so
	 * setIncludes there works on an already built object.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(12);
	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags;

	static {

		// The include sits inside the view in slot 1 and its binding lands in slot 2.
		INCLUDED_LAYOUTS.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{R.layout.toolbar_layout_common});
		VIEWS_WITH_IDS = new SparseIntArray();
		// Views found by id fill slots 3 to 11; slots 0 and 1 are reached by tag and slot 2
		// through the include.
		VIEWS_WITH_IDS.put(R.id.house_layout, 3);
		VIEWS_WITH_IDS.put(R.id.community_name_text, 4);
		VIEWS_WITH_IDS.put(R.id.banner_view, 5);
		VIEWS_WITH_IDS.put(R.id.image_view_2, 6);
		VIEWS_WITH_IDS.put(R.id.list_view_3, 7);
		VIEWS_WITH_IDS.put(R.id.activity_house_keeping_8, 8);
		VIEWS_WITH_IDS.put(R.id.activity_house_keeping_9, 9);
		VIEWS_WITH_IDS.put(R.id.activity_house_keeping_10, 10);
		VIEWS_WITH_IDS.put(R.id.activity_house_keeping_11, 11);
	}

	public ActivityHousekeepingBinding(DataBindingComponent component, View root) {

		// mapBindings returns one entry per slot, indexed by slot number; an id or include absent
		// from the inflated layout leaves its slot null.
		this(component, root, ViewDataBinding.mapBindings(component, root, 12, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
	}

	private ActivityHousekeepingBinding(DataBindingComponent component, View root, Object[] objects) {
		// Each cast assumes the layout puts that view type in that slot; a mismatch throws
		// ClassCastException during construction.
		super(component, root, (ImageCycleView) objects[5], (ImageView) objects[6], (ToolbarLayoutCommonBinding) objects[2], (RelativeLayout) objects[1], (RecyclerView) objects[7], (TextView) objects[4]);
		ImageCycleView cycleView = (ImageCycleView) objects[5];
		ImageView imageView = (ImageView) objects[6];
		LinearLayout contentLayout = (LinearLayout) objects[3];
		ToolbarLayoutCommonBinding toolbarBinding = (ToolbarLayoutCommonBinding) objects[2];
		RelativeLayout headerLayout = (RelativeLayout) objects[1];
		RecyclerView listView = (RecyclerView) objects[7];
		TextView eighthText = (TextView) objects[8];
		TextView ninthText = (TextView) objects[9];
		TextView tenthText = (TextView) objects[10];
		TextView titleText = (TextView) objects[4];
		TextView eleventhText = (TextView) objects[11];

		// All bits set until invalidateAll() at the end replaces the value with 2.
		dirtyFlags = -1L;

		// Makes this binding the container of the toolbar binding, so a rebind the toolbar
		// requests is routed through this one.
		if (toolbar != null) {
			setContainedBinding(toolbar);
		}

		((LinearLayout) objects[0]).setTag(null);
		((RelativeLayout) objects[1]).setTag(null);

		// Lets DataBindingUtil.getBinding(root) return this instance.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		// Must run last, after the fields and tags are set, since it touches the toolbar and
		// schedules the first bind.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			// Reset under the lock; this binding has no expressions of its own, so the remaining
			// work is flushing the toolbar.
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

		// Checked outside the lock: pending work in the toolbar alone is enough to report true.
		if (toolbar.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {

		synchronized (this) {
			// Assignment, not OR, so a pending bit 1 from the toolbar is dropped; executeBindings
			// clears any nonzero value the same way.
			dirtyFlags = 2L;
		}

		toolbar.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Only local field 0, the toolbar binding passed as object, is tracked.
		if (localFieldId != 0) {
			return false;
		}

		ToolbarLayoutCommonBinding binding = (ToolbarLayoutCommonBinding) object;

		// Any other fieldId from the toolbar returns false, so no rebind is requested for it.
		if (fieldId == 0) {

			synchronized (this) {
				// Example: 2 after invalidateAll(), then 2 | 1 = 3 when the toolbar reports field 0.
				dirtyFlags |= 1;
			}

			return true;
		}

		return false;
	}
}
