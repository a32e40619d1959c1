/*
 * Sorts strings descending by comparing the second argument to the first, so "b" precedes "a".
 */
package app.parking;

import java.util.Comparator;

public final class ReverseStringOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((String) obj2).compareTo((String) obj);
    }
}
