/*
 * Holds a TabLayout, a container layout and an included toolbar binding for tabbed screens. It
 * stores the references a subclass passes in and reserves one observed field slot through the 1
 * given to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final LinearLayout containerLayout;
    public final ToolbarLayoutCommonBinding toolbarBinding;


    public TabBaseBinding(Object _bindingComponent, View _root, TabLayout tabLayout,
            LinearLayout containerLayout, ToolbarLayoutCommonBinding toolbarBinding) {
        super(_bindingComponent, _root, 1);
        this.tabLayout = tabLayout;
        this.containerLayout = containerLayout;
        this.toolbarBinding = toolbarBinding;
    }

}
