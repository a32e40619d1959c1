package layout;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

import androidx.constraintlayout.solver.Cache;

/**
 * Widget that holds a list of child widgets.
 */
public class ContainerWidget extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<ConstraintWidget>();

    public ContainerWidget() {
    }

    /**
     * Recursively calls this method on every child that is itself a container.
     */
    public void recurseChildren() {
        if (children == null) {
            return;
        }
        // The size is read once, so children added during the loop are not visited.
        final int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget childWidget = children.get(i);
            if (childWidget instanceof ContainerWidget) {
                ((ContainerWidget) childWidget).recurseChildren();
            }
        }
    }

    @Override
    public void reset() {
        // Children are cleared before the base reset runs.
        children.clear();
        super.reset();
    }

    /**
     * Passes the system to this widget and then to each child.
     *
     * @param system the system passed on
     */
    @Override
    public final void resetSolverVariables(Cache system) {
        // This widget gets the system before its children, which are visited in list order; nested
        // containers pass it on to their own children.
        super.resetSolverVariables(system);
        final int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget child = children.get(i);
            child.resetSolverVariables(system);
        }
    }
}
