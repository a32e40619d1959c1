/*
 * Has no members; implementing it adds no methods or behavior.
 */
package com.meltavex.owner.utils;

public interface EmptyTagInterface {
}
