/*
 * Abstract binding that holds a network-error layout and a list layout for one screen. The
 * constructor stores them and passes 0 as the local field count, so no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.widget.NetworkErrorLayout;
import com.meltavex.owner.widget.RecyclerViewLayout;

public abstract class NetworkListBase extends ViewDataBinding {
    public final NetworkErrorLayout networkErrorLayout;
    public final RecyclerViewLayout recyclerViewLayout;

    public NetworkListBase(Object _bindingComponent, View _root, NetworkErrorLayout networkErrorLayout, RecyclerViewLayout recyclerViewLayout) {
        super(_bindingComponent, _root, 0);
        this.networkErrorLayout = networkErrorLayout;
        this.recyclerViewLayout = recyclerViewLayout;
    }

}
