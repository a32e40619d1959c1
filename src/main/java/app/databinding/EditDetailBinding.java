/*
 * Binds an edit-detail form whose root contains an included toolbar layout with its own binding.
 * The constructor maps eleven slots, passes the form views and the toolbar binding to the
 * superclass, registers the toolbar as a contained binding, then invalidates. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's dirtyFlags and then forward to
 * the toolbar, so both refresh in one pass. The toolbar is watched as local field 0, and its
 * changes set bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class EditDetailBinding extends FormSecondBaseBinding  {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sIncludes = new IncludedLayouts(11);
    // The view in slot 0 includes toolbar_layout_common, and mapBindings stores the toolbar's
    // generated binding in slot 1; the size 11 matches the slot count passed to mapBindings.
    sIncludes.setIncludes(0, new String[] {"toolbar_layout_common"}, new int[] {1}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.meltavex.owner.R.id.invoice_type_row, 2);
    sViewsWithIds.put(com.meltavex.owner.R.id.text_four_3, 3);
    sViewsWithIds.put(com.meltavex.owner.R.id.text_three_4, 4);
    sViewsWithIds.put(com.meltavex.owner.R.id.text_one_5, 5);
    sViewsWithIds.put(com.meltavex.owner.R.id.amount_text, 6);
    sViewsWithIds.put(com.meltavex.owner.R.id.text_two_4, 7);
    sViewsWithIds.put(com.meltavex.owner.R.id.text_five_3, 8);
    sViewsWithIds.put(com.meltavex.owner.R.id.email_text, 9);
    sViewsWithIds.put(com.meltavex.owner.R.id.submit_button_2, 10);
  }

  @SuppressWarnings("unchecked")
  public EditDetailBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private EditDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (EditText) bindings[9], (LinearLayout) bindings[2], (ToolbarLayoutCommonBinding) bindings[1]
, (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[4]
, (TextView) bindings[3], (TextView) bindings[8]);
    // setContainedBinding links the toolbar binding to this one as its container, so a rebind the
    // toolbar requests goes through this binding.
    ViewDataBinding toolbarBinding = this.toolbar;
    if (toolbarBinding != null) {
        // mark this binding as the container of the included toolbar
        setContainedBinding(toolbarBinding);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x2 is the full-invalidate bit and 0x1 is kept for toolbar changes; for example, a
        // toolbar change after this call leaves the flags at 0x3 until executeBindings clears
        // them.
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Work still pending inside the included toolbar counts as pending for this binding too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return binderToolbar((ToolbarLayoutCommonBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets the toolbar bit and returns true to ask for a rebind; any other id
   * returns false and leaves the flags unchanged.
   */
  private boolean binderToolbar(ToolbarLayoutCommonBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // The toolbar's own pending bindings run right after this binding's flags are cleared.
    executeBindingsOn(toolbar);
  }
}
