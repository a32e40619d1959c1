/*
 * Binds a five-slot layout of two nested LinearLayouts and three text views, passing none of them
 * to the base binding. Construction maps the tree, clears the tags of the two layouts and
 * schedules a bind that only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

/**
 * Nothing is observed here: onFieldChange always returns false. The flag is therefore only ever 1
 * after invalidateAll() or 0 after executeBindings().
 */
public final class ThreeTextBinding extends EmptyBindingBase {

	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags;

	public ThreeTextBinding(DataBindingComponent component, View root) {

		// Slots 0 and 1 are the layouts found by tag, slots 2 to 4 the text views by id.
		this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEWS_WITH_IDS));
	}

	private ThreeTextBinding(DataBindingComponent component, View root, Object[] objects) {
		// The base gets only the component and root; the text view casts still check the layout's
		// view types at construction.
		super(component, root);
		TextView lastText = (TextView) objects[4];
		TextView firstText = (TextView) objects[2];
		TextView middleText = (TextView) objects[3];

		dirtyFlags = -1L;

		((LinearLayout) objects[0]).setTag(null);
		((LinearLayout) objects[1]).setTag(null);

		// Lets DataBindingUtil return this instance for root.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			// Clearing the flag is the whole bind, since no view values are set.
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {

		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void invalidateAll() {

		synchronized (this) {
			dirtyFlags = 1L;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Nothing is observed, so no field change requests a rebind.
		return false;
	}

	static {

		// Filled at class load, before the constructor's mapBindings call reads it.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.dialog_bottom_menu_identity_2, 2);
		VIEWS_WITH_IDS.put(R.id.dialog_bottom_menu_identity_3, 3);
		VIEWS_WITH_IDS.put(R.id.save_button, 4);
	}
}
