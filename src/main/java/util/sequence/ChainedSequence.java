/*
 * Pairs a source with a function and, by kind, chooses how iteration combines them: 0 filters, 1
 * flattens, any other value maps each element. Every iterator call builds a fresh iterator over
 * the same source.
 */
package util.sequence;

import java.util.Iterator;

import iterators.FlatteningIterator;
import kotlin.jvm.functions.Function1;

public final class ChainedSequence implements BundleRequest {
    public final int kind;
    public final Object source;
    public final Function1 transformer;

    public ChainedSequence(Object source, Function1 transformer, int kind) {
        this.kind = kind;
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the source itself to be a ChainedSequence, because
                // FilteringIterator casts it to one.
                return new FilteringIterator(this);
            case 1:
                return new FlatteningIterator(this);
            default:
                return new TransformingIterator(this);
        }
    }
}
