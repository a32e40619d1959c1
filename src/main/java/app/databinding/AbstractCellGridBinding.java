package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.kt.widget.CellView;

/**
 * Holds four CellView children, a frame and an included toolbar. The parameter order decides which
 * array slot lands in each cell field.
 */
public abstract class AbstractCellGridBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;
	public final CellView cellFirst;
	public final CellView cellSecond;
	public final CellView cellThird;
	public final CellView cellFourth;
	public final FrameLayout frameContainer;
	public final ToolbarLayoutCommonBinding toolbar;

	public AbstractCellGridBinding(Object object, View view, CellView view1, CellView view2, CellView view3, CellView view4, FrameLayout frameContainer, ToolbarLayoutCommonBinding toolbar) {

		// One local field, used by CellGridBinding for the toolbar include.
		super(object, view, 1);

		this.cellFirst = view1;
		this.cellSecond = view2;
		this.cellThird = view3;
		this.cellFourth = view4;
		this.frameContainer = frameContainer;
		this.toolbar = toolbar;
	}
}
