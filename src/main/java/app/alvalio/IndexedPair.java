/*
 * Pairs an int key with an int value for storage in a queue. Equality and hash use only the key,
 * so removing a pair drops any entry with the same key. Ordering compares only the value.
 */
package app.alvalio;

import serial.ByteCodec;

public final class IndexedPair implements Comparable {

    public int key;
    public int value;

    public IndexedPair(int k, int v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public final int hashCode() {
        return key;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof IndexedPair && ((IndexedPair) obj).key == this.key;
    }

    @Override
    public final int compareTo(Object o) {
        // Never returns 0: two pairs with equal values each compare as less than the other.
        return this.value > ((IndexedPair) o).value ? 1 : -1;
    }

    @Override
    public final String toString() {
        return ByteCodec.join(new Object[]{this.key, this.value}, ",");
    }

}
