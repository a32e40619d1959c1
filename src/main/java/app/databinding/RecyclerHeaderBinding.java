/*
 * Abstract data binding base that stores four image-and-title rows, the included common toolbar
 * binding, a relative container and a recycler list. The constructor only copies its arguments
 * into final fields. A layout-specific subclass looks up the views and supplies them in order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final LinearLayout rowThird;
    public final LinearLayout rowFourth;
    /**
     * The included layout is held as its own binding object rather than as a View.
     */
    public final ToolbarLayoutCommonBinding toolbarInclude;
    public final RelativeLayout relativeContainer;
    public final RecyclerView recyclerList;
    public final TextView titleFirst;
    public final TextView titleSecond;
    public final TextView titleThird;
    public final TextView titleFourth;

    /**
     * Parameters come in groups of four by type, first to fourth. Swapping two views of the same
     * type still compiles, so callers must keep this order.
     */
    public RecyclerHeaderBinding(Object bindingComponent, View view
            , ImageView imageFirst
            , ImageView imageSecond
            , ImageView imageThird
            , ImageView imageFourth
            , LinearLayout rowFirst
            , LinearLayout rowSecond
            , LinearLayout rowThird
            , LinearLayout rowFourth
            , ToolbarLayoutCommonBinding toolbarInclude
            , RelativeLayout relativeContainer
            , RecyclerView recyclerList
            , TextView titleFirst
            , TextView titleSecond
            , TextView titleThird
            , TextView titleFourth
    ) {
        // Reserves one local field slot for the base class to observe.
        super(bindingComponent, view, 1);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.toolbarInclude = toolbarInclude;
        this.relativeContainer = relativeContainer;
        this.recyclerList = recyclerList;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
        this.titleFourth = titleFourth;
    }
}
