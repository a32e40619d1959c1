/*
 * Base binding for a list screen with a toolbar: subclasses such as ToolbarRecyclerPanelBinding
 * resolve the views and pass them to this constructor, which keeps them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractToolbarRecyclerBinding extends ViewDataBinding {

	public final LinearLayout contentLayout;
	public final ToolbarLayoutCommonBinding toolbar;
	public final RecyclerView recyclerView;
	public final TextView titleView;
	public final TextView detailView;

	public AbstractToolbarRecyclerBinding(Object object, View view, LinearLayout contentLayout, ToolbarLayoutCommonBinding toolbar, RecyclerView recyclerView, TextView titleView,
			TextView detailView) {

		// One local field slot; ToolbarRecyclerPanelBinding reacts to changes on field 0, the
		// toolbar binding.
		super(object, view, 1);

		this.contentLayout = contentLayout;
		this.toolbar = toolbar;
		this.recyclerView = recyclerView;
		this.titleView = titleView;
		this.detailView = detailView;
	}
}
