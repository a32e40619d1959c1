package layout;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.Helper;

/**
 * Widget holding a fixed-size array of widgets and the number of slots in use.
 */
public class WidgetSlots extends ConstraintWidget implements Helper {
    /**
     * Four slots; widgetCount says how many are in use.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;
}
