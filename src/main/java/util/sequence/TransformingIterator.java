/*
 * Maps each item of a ChainedSequence's source through its transformer on demand; hasNext defers
 * to the source iterator and remove is rejected. The source iterator is created once, in the
 * constructor.
 */
package util.sequence;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, markers.Marker {
    public final Iterator iterator;
    public final ChainedSequence sequence;

    public TransformingIterator(ChainedSequence sequence) {
        this.sequence = sequence;
        this.iterator = ((BundleRequest)sequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The transformer runs once per next call and its result is not cached, so walking the
        // sequence again runs it again.
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
