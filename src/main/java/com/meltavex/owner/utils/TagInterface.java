package com.meltavex.owner.utils;

/**
 * Declares no methods, so any class can implement it with no extra code.
 */
public interface TagInterface {
}
