/*
 * Binds a list item of a LinearLayout root and six text views, with no observable data. The
 * private constructor hands the root and text views to the base, clears the root's tag and
 * schedules a bind, while executeBindings only resets the flag.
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
 * Item binding with no observed fields. dirtyFlags is 1 after invalidateAll() and 0 after executeBindings().
 */
public final class StatusItemBinding2 extends AbstractItemBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags;

	public StatusItemBinding2(DataBindingComponent component, View root) {

		// Seven slots: the root at 0 and six text views by id at 1 to 6; no include table.
		this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEWS_WITH_IDS));
	}

	private StatusItemBinding2(DataBindingComponent component, View root, Object[] objects) {
		// The base receives the text views in slot order 6, 2, 4, 5, 1, 3, so moving a view to
		// another slot means changing these casts.
		super(component, root, 0, (LinearLayout) objects[0], (TextView) objects[6], (TextView) objects[2], (TextView) objects[4], (TextView) objects[5], (TextView) objects[1], (TextView) objects[3]);

		// All bits set until invalidateAll() at the end assigns 1.
		dirtyFlags = -1L;

		((LinearLayout) objects[0]).setTag(null);

		// Stores this binding on root for lookup through DataBindingUtil.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			// Resetting the flag is all a bind does here.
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

		// No fields are observed, so changes never trigger a rebind from here.
		return false;
	}

	static {

		// Runs at class load, before any constructor reads the table.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.fifth_text_2, 1);
		// The view with this id fills slot 2.
		VIEWS_WITH_IDS.put(R.id.tv_status, 2);
		VIEWS_WITH_IDS.put(R.id.sixth_text, 3);
		VIEWS_WITH_IDS.put(R.id.third_text_2, 4);
		VIEWS_WITH_IDS.put(R.id.fourth_text, 5);
		VIEWS_WITH_IDS.put(R.id.space_text_2, 6);
	}
}
