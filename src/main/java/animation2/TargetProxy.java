package animation2;

import android.util.Log;

import java.lang.ref.WeakReference;

import transform.ValueRange;

/**
 * Provide easy access to an object and its property, so we can animate the property.
 */
public abstract class TargetProxy {
    /**
     * The target is held weakly so the animation does not keep it alive. getTarget returns null
     * once it has been collected.
     */
    public final WeakReference<Object> target;
    public int propertyId;
    public final ValueRange transform;

    public TargetProxy(Object target, int propertyId) {
        if (target == null) {
            throw new RuntimeException("target can't be null");
        }
        this.target = new WeakReference<Object>(target);
        this.propertyId = propertyId;

        // the same instance is also the subclass's state
        this.transform = ((ViewPropertyProxy) this).state = new ValueRange();
    }

    public abstract boolean updateProperty(float progress);

    /**
     * This logs and returns null when the target was collected, so callers must handle null.
     */
    public final Object getTarget() {
        if (target == null || target.get() == null) {
            Log.e("TargetProxy", "Error to access a recycled target object");
            return null;
        }
        return target.get();
    }
}
