package callbacks;

/**
 * A callback for events.
 */
public interface EventCallback {

    /**
     * Called when an event occurs.
     *
     * @param eventType the type of event
     * @param arg1      the first argument
     * @param arg2      the second argument
     * @param payload   the event payload
     */
    void onEvent(int eventType, int arg1, int arg2, Object payload);
}
