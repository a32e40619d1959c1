/*
 * Declares one no-argument reload operation that implementers supply.
 */
package com.meltavex.owner.utils;

public interface Reloadable {
    void reload();

}
