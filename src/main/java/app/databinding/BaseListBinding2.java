/*
 * Abstract holder for a list screen's views: a footer layout, the item list, the included toolbar
 * binding and a text view held as emptyText. Each one is passed in already cast.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding2 extends ViewDataBinding {

    public final LinearLayout footerLayout;
    public final RecyclerView itemList;
    public final ToolbarLayoutCommonBinding toolbarBinding;
    public final TextView emptyText;
    public BaseListBinding2(Object BC, View v,LinearLayout footerLayout, RecyclerView itemList, ToolbarLayoutCommonBinding toolbarBinding, TextView emptyText) {
        // Reserves one observable local field slot in ViewDataBinding.
        super(BC, v, 1);
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.toolbarBinding = toolbarBinding;
        this.emptyText = emptyText;
    }

}
