/*
 * Abstract base for a tabbed screen binding that holds a bottom navigation view and a
 * non-scrolling pager as public final fields. It passes 0 local observable fields to
 * ViewDataBinding, so it watches nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltavex.owner.widget.NoScrollViewPager;

public abstract class MainTabsBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;
  public final NoScrollViewPager viewPager;
  public MainTabsBinding(Object bindingComponent, View root
, BottomNavigationView bottomNavigation, NoScrollViewPager viewPager
   ) {
super(bindingComponent, root, 0);
this.bottomNavigation = bottomNavigation;
this.viewPager = viewPager;
  }
}
