/*
 * Holds route points in two linked lists and iterates them as one sequence, all of primary and
 * then all of secondary. LocationContext.decode fills only secondary. encode and toString read
 * both lists in this combined order.
 */
package app.alvalio;

import java.util.Iterator;
import java.util.LinkedList;

public final class PointList implements Iterable<LocationPoint> {

    public LinkedList<LocationPoint> primary = new LinkedList<>();
    public LinkedList<LocationPoint> secondary = new LinkedList<>();

    @Override
    public final Iterator<LocationPoint> iterator() {
        return new PointIterator(this);
    }

    /**
     * Holds independent iterators over both lists, created when the iterator is built.
     */
    public static final class PointIterator implements Iterator<LocationPoint> {

        public PointList owner;
        public Iterator<LocationPoint> primaryIter;
        public Iterator<LocationPoint> secondaryIter;

        public PointIterator(PointList pointList) {
            this.owner = pointList;
            this.primaryIter = (Iterator<LocationPoint>) pointList.primary.iterator();
            this.secondaryIter = (Iterator<LocationPoint>) this.owner.secondary.iterator();
        }

        @Override
        public final boolean hasNext() {
            return this.primaryIter.hasNext() || this.secondaryIter.hasNext();
        }

        @Override
        public final LocationPoint next() {
            // Draws from primary until it is empty, then from secondary.
            Iterator<LocationPoint> result = null;
            if (this.primaryIter.hasNext()) {
                result = this.primaryIter;
            } else if (this.secondaryIter.hasNext()) {
                result = this.secondaryIter;
            }

            // Once both lists are exhausted, next returns null instead of throwing
            // NoSuchElementException.
            if (result == null) {
                return null;
            }
            return result.next();
        }

        @Override
        public final void remove() {
            // Iteration is read-only; removing through the iterator is not supported.
            throw new UnsupportedOperationException();
        }

    }

}
