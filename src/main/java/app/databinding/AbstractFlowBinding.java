/*
 * Holds one container view for a flow-style layout, typed as ViewGroup so that a LinearLayout root
 * or a TagFlowLayout root can fill the same field through separate constructors.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class AbstractFlowBinding extends ViewDataBinding {

	public final ViewGroup flowContainer;

	public AbstractFlowBinding(Object object, View view, int i, LinearLayout flowContainer, TextView textView, TextView textView1, View view1, View view2, View view3) {

		// Zero local fields: nothing in this binding is observed, so it has no field changes to
		// react to.
		super(object, view, 0);
		this.flowContainer = flowContainer;
	}

	public AbstractFlowBinding(Object object, View view, LinearLayout flowContainer) {

		super(object, view, 0);
		this.flowContainer = flowContainer;
	}

	public AbstractFlowBinding(Object object, View view, TagFlowLayout flowContainer) {

		super(object, view, 0);
		this.flowContainer = flowContainer;
	}
}
