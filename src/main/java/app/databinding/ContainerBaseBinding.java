/*
 * Base binding that exposes a single container view group; it passes zero local fields to
 * ViewDataBinding, so nothing is observed at this level.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    public final ViewGroup container;

    public ContainerBaseBinding(final Object l, final View rootView, final ViewGroup container) {
        super(l, rootView, 0);
        this.container = container;
    }
}
