/*
 * Declares an empty final class with no fields or methods.
 */
package com.meltavex.owner.utils;

public final class UtilsHolder {
}
