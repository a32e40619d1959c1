package com.meltavex.owner.utils;

/**
 * Declares a single method, so a lambda can implement it.
 */
public interface Formatter<T>
{

    /** Returns a display string for the given value */
    public String format(T value);
}
