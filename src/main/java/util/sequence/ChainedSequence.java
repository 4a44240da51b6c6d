package util.sequence;

import java.util.Iterator;

import iterators.FlatteningIterator;

/**
 * Stage of a lazy pipeline. Kind 0 filters, 1 flattens, and any other kind maps. Each iterator()
 * call builds a new iterator over the source.
 */
public final class ChainedSequence implements BundleRequest {
    public final int kind;
    public final Object source;
    public final functions.Mapper transformer;

    public ChainedSequence(Object source, functions.Mapper transformer, int kind) {
        this.kind = kind;
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new FlatteningIterator(this);
            default:
                return new TransformingIterator(this);
        }
    }
}
