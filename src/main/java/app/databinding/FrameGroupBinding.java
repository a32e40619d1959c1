/*
 * Abstract binding base that keeps four FrameLayouts and the shared toolbar include binding as
 * public final fields. Each field is assigned once by the constructor from views supplied by a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameGroupBinding extends ViewDataBinding
{

    public final FrameLayout bottomFrame;

    public final FrameLayout footerFrame;

    public final ToolbarLayoutCommonBinding includedToolbar;

    public final FrameLayout middleFrame;

    public final FrameLayout topFrame;

    public FrameGroupBinding(final Object o, final View view, final FrameLayout topFrame, final FrameLayout bottomFrame, final FrameLayout middleFrame, final FrameLayout footerFrame, final ToolbarLayoutCommonBinding includedToolbar) {
        // The 1 tells ViewDataBinding to reserve one observed local field.
        super(o, view, 1);
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.middleFrame = middleFrame;
        this.footerFrame = footerFrame;
        this.includedToolbar = includedToolbar;
    }

    /**
     * Holds the constant 0, assigned in the static block below.
     */
    public static final int rootIndex;

    static {
        rootIndex = 0;
    }
}
