package lc;

import java.util.Comparator;

/** Stand-in for the location SDK's parameter-name order (SDK internals, not served): names in natural order. */
public class KeyComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
