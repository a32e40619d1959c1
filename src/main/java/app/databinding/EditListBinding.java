/*
 * Abstract binding that holds the views of an edit-and-list screen: an edit text, a list, an
 * included toolbar binding and two side text views. A subclass passes them in, and they are stored
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditListBinding extends ViewDataBinding {
    public final EditText editText;
    public final RecyclerView listView;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    public final TextView leftText;
    public final TextView rightText;

    public EditListBinding(Object _bindingComponent, View _root, EditText editText, RecyclerView listView, ToolbarLayoutCommonBinding toolbarLayout, TextView leftText, TextView rightText) {
        // Reserves one local field for change tracking.
        super(_bindingComponent, _root, 1);
        this.editText = editText;
        this.listView = listView;
        this.toolbarLayout = toolbarLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

}
