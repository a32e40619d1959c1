/*
 * Holds an included toolbar binding, a RelativeLayout root, a RecyclerView and a title TextView,
 * all set once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRelativeRecyclerBinding extends ViewDataBinding {

	public final ToolbarLayoutCommonBinding toolbar;
	public final RelativeLayout rootLayout;
	public final RecyclerView recyclerView;
	public final TextView titleView;

	public AbstractRelativeRecyclerBinding(Object object, View view, ToolbarLayoutCommonBinding toolbar, RelativeLayout rootLayout, RecyclerView recyclerView, TextView titleView) {

		// One local field slot, enough to observe the single included toolbar binding as field 0.
		super(object, view, 1);

		this.toolbar = toolbar;
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.titleView = titleView;
	}
}
