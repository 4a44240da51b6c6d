/*
 * Builds and consumes lazy sequences made of ChainedSequence, EmptySequence and the iterators
 * behind them; nothing is computed until an iterator is walked.
 */
package util.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dashboard.LapUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class SequenceUtilsKt extends SequenceBase {
    public static final Object firstOrNull(ChainedSequence sequence) {
        // Treats the argument as a filtering sequence and returns its first kept item, or null
        // when none is kept; only items up to the first kept one are read.
        FilteringIterator iterator = new FilteringIterator(sequence);
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static final BundleRequest generateSequence(Object seed, Function1 next) {
        // A null seed gives the empty sequence; otherwise the chain has kind 1 with a provider
        // that returns the seed.
        return seed == null ? EmptySequence.instance : new ChainedSequence(new DeferredProvider(0, seed), next, 1);
    }

    public static final ChainedSequence mapNotNull(BundleRequest sequence, Function1 transform) {
        ChainedSequence mapped = new ChainedSequence(sequence, transform, 2);
        DataMapper isNull = new DataMapper(1);
        // Maps with kind 2 and then filters with DataMapper kind 1, which drops every item the
        // transform turned into null.
        return new ChainedSequence(mapped, isNull, 0);
    }

    public static final List toList(BundleRequest sequence) {
        Iterator iterator = sequence.iterator();
        // Returns the shared empty list for no items and a single-item list for one, allocating an
        // ArrayList only from two items on.
        if (!iterator.hasNext()) {
            return CollectionsKt.emptyList();
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return LapUtilsKt.singletonListOf(first);
        }
        ArrayList list = new ArrayList();
        list.add(first);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
