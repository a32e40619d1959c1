package provider;

/** Gives an animated property's value directly, in place of interpolating between two values. */
public interface ValueProvider {
    Object get();
}
