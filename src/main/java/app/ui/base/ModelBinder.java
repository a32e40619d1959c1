/*
 * Base for binders that create a Binding for a view. Passing null picks the ObjectPool constructor
 * that leaves pool unset.
 */
package app.ui.base;

import binding.Binding;
import request.BaseRequest;
import views.BindableView;

public abstract class ModelBinder<V extends BindableView, M extends BaseRequest> extends ObjectPool {
    public ModelBinder() {
        super(null);
    }

    public abstract Binding createBinding(V view);
}
