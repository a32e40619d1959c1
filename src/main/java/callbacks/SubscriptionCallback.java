package callbacks;

/**
 * A callback that receives a subscription.
 */
public interface SubscriptionCallback {

    /**
     * Called with a subscription.
     *
     * @param subscription the subscription
     */
    void onSubscribed(Subscription subscription);
}
