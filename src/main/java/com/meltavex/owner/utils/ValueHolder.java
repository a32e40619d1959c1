/*
 * A mutable box holding one string that can be shared and reassigned.
 */
package com.meltavex.owner.utils;

public final class ValueHolder {
    public String value;
}
