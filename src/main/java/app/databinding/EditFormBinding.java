/*
 * Binds an address edit form whose content container includes a toolbar layout with its own
 * binding. The constructor maps thirteen slots, passes the inputs, rows, labels and toolbar
 * binding to the superclass, clears the tags of the three views not taken from the id table,
 * registers the toolbar as contained, and invalidates. Invalidation, pending checks and execution
 * each deal with this binding's dirtyFlags and then forward to the toolbar. The toolbar is
 * observed as local field 0; its field-0 changes set bit 0x1.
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

public final class EditFormBinding extends ActivityEditAddressBinding  {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sIncludes = new IncludedLayouts(13);
    // Slot 1, the content container, includes toolbar_layout_common, and its binding lands in slot
    // 3; slots 0 to 2 have no entry in the id table.
    sIncludes.setIncludes(1, new String[] {"toolbar_layout_common"}, new int[] {3}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.meltavex.owner.R.id.province_layout, 4);
    sViewsWithIds.put(com.meltavex.owner.R.id.building_layout, 5);
    sViewsWithIds.put(com.meltavex.owner.R.id.community_text, 6);
    sViewsWithIds.put(com.meltavex.owner.R.id.house_layout, 7);
    sViewsWithIds.put(com.meltavex.owner.R.id.text_one_7, 8);
    sViewsWithIds.put(com.meltavex.owner.R.id.edit_one_2, 9);
    sViewsWithIds.put(com.meltavex.owner.R.id.edit_two_2, 10);
    sViewsWithIds.put(com.meltavex.owner.R.id.text_two_7, 11);
    sViewsWithIds.put(com.meltavex.owner.R.id.save_button, 12);
  }

  @SuppressWarnings("unchecked")
  public EditFormBinding(final DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: root, content container, slot 2, the toolbar binding, and the nine id-mapped
    // views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (EditText) bindings[9], (EditText) bindings[10], (LinearLayout) bindings[5], (LinearLayout) bindings[7]
, (LinearLayout) bindings[1], (ToolbarLayoutCommonBinding) bindings[3], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[4]
, (TextView) bindings[8], (TextView) bindings[11]);
    // Clears the tags on the views in slots 0, 1 and 2, the ones mapBindings located without the
    // id table.
    this.contentContainer.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    // setContainedBinding makes this binding the container of the toolbar binding, so the
    // toolbar's rebind requests go through it.
    ViewDataBinding toolbarBinding = this.toolbar;
    if (toolbarBinding != null) {
        // mark this binding as the container of the included toolbar
        setContainedBinding(toolbarBinding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x2 marks a full invalidation; bit 0x1 is set separately by toolbar changes, so both can
        // be pending at once (0x3).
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
    // A pending rebind inside the included toolbar also makes this binding report pending work.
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
   * Field id 0 sets the toolbar bit and returns true to request a rebind; other field ids return
   * false.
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
    // Runs the toolbar's pending bindings in the same pass, after this binding's flags are reset
    // to 0.
    executeBindingsOn(toolbar);
  }
}
