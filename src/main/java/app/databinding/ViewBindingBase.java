/*
 * Keeps one content view in contentCustom1 and offers four constructors for binding subclasses
 * that map different sets of views. Each constructor passes 0 to ViewDataBinding as the count of
 * observed fields and stores only its content view. contentCustom1 is therefore the one view that
 * subclasses can reach through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    /**
     * Typed as View rather than LinearLayout so that every overload can store its content here.
     */
    public final View contentCustom1;

    public ViewBindingBase(Object bindingComponent, View root, View content) {
        super(bindingComponent, root, 0);
        this.contentCustom1 = content;
    }

    /**
     * TitleItemBinding2 uses this overload, passing its mapped root layout.
     */
    public ViewBindingBase(Object bindingComponent, View root, LinearLayout content) {
        super(bindingComponent, root, 0);
        this.contentCustom1 = content;
    }

    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView image, ImageView image2, LinearLayout content, TextView title) {
        super(bindingComponent, root, 0);
        this.contentCustom1 = content;
    }

    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount, View content, TextView tvLeft, TextView tvRight, TextView tvRightSub) {
        super(bindingComponent, root, 0);
        this.contentCustom1 = content;
    }
}
