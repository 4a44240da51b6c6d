/*
 * Lazily yields the kept items of a filtering ChainedSequence, looking one item ahead. It walks
 * the inner sequence through a TransformingIterator and asks the outer sequence's DataMapper about
 * each item, keeping those for which it returns false. state records whether the lookahead is
 * unknown, exhausted or ready, so hasNext and next can be called in any order and each source item
 * is read once.
 */
package util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, markers.Marker {
    public Object nextItem;
    public final ChainedSequence sequence;
    public final Iterator sourceIterator;
    // -1: not computed yet, 0: exhausted, 1: nextItem is ready
    public int state;

    public FilteringIterator(ChainedSequence sequence) {
        this.sequence = sequence;
        ChainedSequence source = (ChainedSequence) sequence.source;
        // Assumes the filter's source is itself a ChainedSequence and walks its items already
        // mapped by its transformer.
        this.sourceIterator = new TransformingIterator(source);
        this.state = -1;
    }

    public final void computeNext() {
        Iterator iterator = this.sourceIterator;

        do {
            if (!iterator.hasNext()) {
                // Once state is 0 nothing resets it, so hasNext keeps returning false and next
                // keeps throwing.
                this.state = 0;
                return;
            }

            Object item = iterator.next();
            // keeps only the items the predicate rejects
            if (!((Boolean) ((DataMapper) this.sequence.transformer).invoke(item)).booleanValue()) {
                this.nextItem = item;
                this.state = 1;
                return;
            }
        } while(true);
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.computeNext();
        }

        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            this.computeNext();
        }

        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object item = this.nextItem;
        // Clearing the slot and resetting state to -1 makes the next call fetch a fresh item
        // instead of returning this one again.
        this.nextItem = null;
        this.state = -1;
        return item;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
