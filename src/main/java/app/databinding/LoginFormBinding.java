/*
 * Binds a 12-slot form layout of EditText fields, a CheckBox, an ImageView, text views and an
 * included header whose binding is an ImageOnlyBinding2. The public constructor maps the tree with
 * the include table; the private one passes the mapped views to the base and registers the header
 * as a contained binding. dirtyFlags becomes 2 in invalidateAll, gains bit 1 when the header
 * reports field 0, and returns to 0 in executeBindings, which also flushes the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class LoginFormBinding extends BaseLoginFormBinding {

	/**
	 * Created by its own initializer, which runs before the static block at the end of the class
	 * records the include.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(12);
	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags;

	public LoginFormBinding(DataBindingComponent component, View root) {

		// Twelve slots, though ids only cover 3 to 11: slots 0 and 1 are layouts found by tag and
		// slot 2 is the include.
		this(component, root, ViewDataBinding.mapBindings(component, root, 12, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
	}

	private LoginFormBinding(DataBindingComponent component, View root, Object[] objects) {
		// Arguments follow the base constructor's order, not slot order: slot 9 comes first and
		// the header from slot 2 sixth; slot 3 is not passed to the base.
		super(component, root, (CheckBox) objects[9], (EditText) objects[7], (EditText) objects[4], (EditText) objects[5], (ImageView) objects[8], (ImageOnlyBinding2) objects[2], (TextView) objects[6], (TextView) objects[11], (TextView) objects[10]);
		CheckBox checkBox = (CheckBox) objects[9];
		EditText seventhEdit = (EditText) objects[7];
		EditText fourthEdit = (EditText) objects[4];
		EditText fifthEdit = (EditText) objects[5];
		ImageView imageView = (ImageView) objects[8];
		ImageOnlyBinding2 headerBinding = (ImageOnlyBinding2) objects[2];
		TextView thirdText = (TextView) objects[3];

		dirtyFlags = -1L;

		// The base stored slot 2 as header; registering it makes this binding its container.
		if (header != null) {
			setContainedBinding(header);
		}

		((LinearLayout) objects[0]).setTag(null);
		((LinearLayout) objects[1]).setTag(null);

		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			dirtyFlags = 0L;
		}

		// Flushes the header's pending bindings after this binding's own flags are cleared.
		executeBindingsOn(header);
	}

	@Override
	public final boolean hasPendingBindings() {

		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in the header alone is enough to report true.
		if (header.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {

		synchronized (this) {
			// Replaces rather than ORs the value, so bit 1 from an earlier header change is
			// overwritten.
			dirtyFlags = 2L;
		}

		// The header is invalidated before requestRebind so both are dirty when the scheduled bind
		// runs.
		header.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Local field 0 is the header; any other id is ignored.
		if (localFieldId != 0) {
			return false;
		}

		ImageOnlyBinding2 binding = (ImageOnlyBinding2) object;

		// Other header field ids return false and request nothing.
		if (fieldId == 0) {

			synchronized (this) {
				// Example: 2 after invalidateAll(), then 2 | 1 = 3 when the header reports field 0.
				dirtyFlags |= 1;
			}

			return true;
		}

		return false;
	}

	static {

		// The include hangs directly under root slot 0 and its binding fills slot 2.
		INCLUDED_LAYOUTS.setIncludes(0, new String[]{"top_arrow_logan_logo_layout"}, new int[]{2}, new int[]{R.layout.top_arrow_logan_logo_layout});
		VIEWS_WITH_IDS = new SparseIntArray();
		// Ids fill slots 3 to 11.
		VIEWS_WITH_IDS.put(R.id.activity_register_3, 3);
		VIEWS_WITH_IDS.put(R.id.edit_two_2, 4);
		VIEWS_WITH_IDS.put(R.id.edit_two_3, 5);
		VIEWS_WITH_IDS.put(R.id.protocol_link, 6);
		VIEWS_WITH_IDS.put(R.id.edit_one_3, 7);
		VIEWS_WITH_IDS.put(R.id.image_one_5, 8);
		VIEWS_WITH_IDS.put(R.id.agree_check_2, 9);
		VIEWS_WITH_IDS.put(R.id.detail_eight, 10);
		VIEWS_WITH_IDS.put(R.id.register_button, 11);
	}
}
