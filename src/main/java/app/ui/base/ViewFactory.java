/*
 * Base for factories that create a view holder from a ViewConfig, using the ObjectPool constructor
 * that leaves pool unset.
 */
package app.ui.base;

import config.ViewConfig;
import holder.ViewHolder;
import request.BaseRequest;

public abstract class ViewFactory<V extends ViewHolder, M extends BaseRequest> extends ObjectPool {
    public ViewFactory() {
        super(null);
    }

    public abstract V createView(ViewConfig entry);
}
