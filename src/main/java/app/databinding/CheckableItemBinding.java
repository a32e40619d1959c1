/*
 * Binds a seven-slot list item made of a LinearLayout root, text views, an image and a CheckBox,
 * without observable data. The public constructor maps the tree; the private one gives only the
 * root to the base class, clears the root's tag and schedules a bind. Since executeBindings only
 * resets the flag, a rebind here changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

/**
 * Item binding with seven slots and no observed fields. dirtyFlags is only ever 1 after invalidateAll() or 0
 * after executeBindings().
 */
public final class CheckableItemBinding extends AbstractItemBinding {

	/**
	 * Maps view ids to slots 1 to 6; slot 0 is the root, found without an id.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	public long dirtyFlags;

	public CheckableItemBinding(DataBindingComponent component, View root) {

		// No include table is passed because this layout has no included bindings.
		this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEWS_WITH_IDS));
	}

	private CheckableItemBinding(DataBindingComponent component, View root, Object[] objects) {
		// Only the root reaches the base; the other slots are cast here, so a layout whose views
		// differ in type fails at construction.
		super(component, root, (LinearLayout) objects[0]);
		CheckBox checkBox = (CheckBox) objects[5];
		ImageView imageView = (ImageView) objects[3];
		LinearLayout rootLayout = (LinearLayout) objects[0];
		TextView fourthText = (TextView) objects[4];
		TextView sixthText = (TextView) objects[6];
		TextView firstText = (TextView) objects[1];
		TextView secondText = (TextView) objects[2];

		dirtyFlags = -1L;

		((LinearLayout) objects[0]).setTag(null);

		// Stores this binding on the root so DataBindingUtil can find it from the view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			// Resetting the flag is the whole bind, since no view values are set here.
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

		// Without observed fields, no change ever asks for a rebind through this method.
		return false;
	}

	static {

		// Static initializers run once at class load, before any constructor, so placing this
		// block last still fills VIEWS_WITH_IDS before mapBindings reads it.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.name_text, 1);
		VIEWS_WITH_IDS.put(R.id.phone_text_2, 2);
		VIEWS_WITH_IDS.put(R.id.item_building_key_3, 3);
		VIEWS_WITH_IDS.put(R.id.share_button, 4);
		VIEWS_WITH_IDS.put(R.id.item_building_key_5, 5);
		VIEWS_WITH_IDS.put(R.id.item_building_key_6, 6);
	}
}
