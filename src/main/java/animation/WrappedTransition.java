package animation;

import app.ui.base.ObjectPool;

public class WrappedTransition extends Transition {
    public final ObjectPool target;

    public WrappedTransition(ObjectPool innerTarget){
        target = innerTarget;
    }

    /**
     * Chaining form of setReversed. It throws when this transition has a parent.
     */
    public final WrappedTransition reverseTransition(boolean reverse){
        super.setReversed(reverse);
        return this;
    }


}
