/*
 * Transition that holds a value range as its target and reverses through the base class's
 * root-only setReversed.
 */
package animation;

import transform.ValueRange;

public class WrappedTransition extends Transition {
    public final ValueRange target;

    public WrappedTransition(ValueRange innerTarget){
        target = innerTarget;
    }

    public final WrappedTransition reverseTransition(boolean reverse){
        super.setReversed(reverse);
        return this;
    }


}
