/*
 * Declares only read accessors for boolean flags, numeric limits, sizes and ratios, so
 * implementations decide where values come from.
 */
package settings;

public interface ConfigReader {

    boolean isActive();

    long getTimeout();

    boolean isVisible();

    int getPriority();

    int getRetryCount();

    int getLimit();

    int getOffset();

    int getIndex();

    boolean isEnabled();

    float getScale();

    int getSize();

    float getRatio();

    int getWidth();

    int getHeight();

    boolean isReady();
}
