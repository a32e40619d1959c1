package app.wrapper;

/**
 * A wrapper of string.
 */
public final class StringWrapper {

    /**
     * Public and mutable, so any holder can replace the wrapped string in place.
     */
    public String value;

    public StringWrapper(String value) {
        this.value = value;
    }
}
