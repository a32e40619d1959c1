/*
 * Abstract binding base that passes the caller's local field count through and stores one
 * arbitrary data object and one content view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TaggedViewBinding extends ViewDataBinding {
    public final View content;

    public final Object data;

    public TaggedViewBinding(Object bindingComponent, View root, int localFieldCount, Object data, View content) {
        super(bindingComponent, root, localFieldCount);
        this.data = data;
        this.content = content;
    }
}
