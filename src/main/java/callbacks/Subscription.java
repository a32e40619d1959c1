package callbacks;

/**
 * A handle passed along when a listener is registered.
 */
public interface Subscription {

    /**
     * Cancels the subscription.
     */
    void cancel();

    /**
     * Returns the payload associated with this subscription.
     */
    Object getPayload();

    /**
     * Returns whether this subscription is still valid.
     */
    boolean isValid();
}
