/*
 * Binds a panel of a RecyclerView with title and subtitle text views; inflate builds it from the
 * layout_upload_file_panel layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import com.meltavex.owner.R;

public abstract class AbstractRecyclerTextBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;
	public final RecyclerView recyclerView;
	public final TextView titleView;
	public final TextView subtitleView;

	public AbstractRecyclerTextBinding(Object object, View view, RecyclerView recyclerView, TextView titleView, TextView subtitleView) {

		// Count 0: no local fields are observed here.
		super(object, view, 0);

		this.recyclerView = recyclerView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

    /** Inflates layout_upload_file_panel into parent and binds it. */
    public static AbstractRecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Null as the last argument selects the default binding component; when attachToParent is
        // false, parent only supplies layout params for the inflated root.
        return DataBindingUtil.inflate(inflater, R.layout.layout_upload_file_panel, parent, attachToParent, null);
    }
}
