/*
 * Declares an empty abstract generic base class with no members.
 */
package types;

public abstract class TypedBase<T> {
}
