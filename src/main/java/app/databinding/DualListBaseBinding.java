/*
 * Base binding for a layout with a container, two recycler views and an included toolbar. The
 * constructor stores them as public final fields and reserves one observable local field for a
 * subclass to watch the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBaseBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final ToolbarLayoutCommonBinding toolbar;

    public DualListBaseBinding(final Object l, final View rootView, final LinearLayout container, final RecyclerView firstList, final RecyclerView secondList, final ToolbarLayoutCommonBinding toolbar) {
        super(l, rootView, 1);
        this.container = container;
        this.firstList = firstList;
        this.secondList = secondList;
        this.toolbar = toolbar;
    }
}
