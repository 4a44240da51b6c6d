// Adapter: iterators.FlatteningIterator is the iterator of kotlin.sequences.GeneratorSequence: the stage that
// builds it (util.sequence.ChainedSequence, kind 1) holds the first-value function in source and the next-value
// function in transformer, which are read here by name, as that class is built after this one.
package iterators;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlatteningIterator implements Iterator<Object>, markers.Marker {
    public final Iterator<Object> real;

    public FlatteningIterator(Object stage) {
        try {
            real = generate((Function0) stage.getClass().getField("source").get(stage), (Function1) stage.getClass().getField("transformer").get(stage));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> Iterator<T> generate(Function0<T> first, Function1<T, T> next) { return kotlin.sequences.SequencesKt.generateSequence(first, next).iterator(); }

    @Override public boolean hasNext() { return real.hasNext(); }

    @Override public Object next() { return real.next(); }
}
