/*
 * Abstract binding base with three constructors that accept different sets of views. Each one
 * forwards only the component and root to ViewDataBinding, with zero observed local fields,
 * ignoring localFieldCount and keeping none of the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PartialBinding extends ViewDataBinding {

    public PartialBinding(Object bindingComponent, View root, int localFieldCount
            ,ImageView yx,
            ImageView img6,
            ImageView img5,
            ImageView img4,
            ImageView img3            ) {
        super(bindingComponent, root, 0);
    }
    public PartialBinding(Object bindingComponent, View root, int localFieldCount
            ,TextView time_text,
            EditText upload_equipment_input,
            EditText remark_equipment_input,
            TextView bm_text,
            TextView bm_text1            ) {
        super(bindingComponent, root, 0);
    }
    /**
     * This short form takes no views at all and has the same effect as the other two constructors.
     */
    public PartialBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
