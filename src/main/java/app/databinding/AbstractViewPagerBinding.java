/*
 * Pairs an included title bar binding with a NoScrollViewPager; TitleBarViewPagerBinding supplies
 * both from its mapped view slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.widget.NoScrollViewPager;

public abstract class AbstractViewPagerBinding extends ViewDataBinding {

	public final RowBaseBinding titleBar;
	public final NoScrollViewPager viewPager;

	public AbstractViewPagerBinding(Object object, View view, RowBaseBinding titleBar, NoScrollViewPager viewPager) {

		// One local field slot, used for the title bar binding.
		super(object, view, 1);

		this.titleBar = titleBar;
		this.viewPager = viewPager;
	}
}
