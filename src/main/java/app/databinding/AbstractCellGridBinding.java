/*
 * Base binding for a screen with four CellView cells, a FrameLayout container and an included
 * toolbar binding, each held in a final field that a subclass constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.kt.widget.CellView;

public abstract class AbstractCellGridBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;
	public final CellView cellFirst;
	public final CellView cellSecond;
	public final CellView cellThird;
	public final CellView cellFourth;
	public final FrameLayout frameContainer;
	public final ToolbarLayoutCommonBinding toolbar;

	public AbstractCellGridBinding(Object object, View view, CellView cellFirst, CellView cellSecond, CellView cellThird, CellView cellFourth, FrameLayout frameContainer, ToolbarLayoutCommonBinding toolbar) {

		// The final argument reserves one observable local field slot, so the toolbar binding can
		// be watched as field 0.
		super(object, view, 1);

		this.cellFirst = cellFirst;
		this.cellSecond = cellSecond;
		this.cellThird = cellThird;
		this.cellFourth = cellFourth;
		this.frameContainer = frameContainer;
		this.toolbar = toolbar;
	}
}
