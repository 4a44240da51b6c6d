// Adapter: text.MatchIterator is the iterator of kotlin.text.Regex.findAll: the first match, then each next().
package text;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class MatchIterator implements Iterator<Object>, markers.Marker {
    public final Iterator<Object> real;

    public MatchIterator(Matcher first) {
        Function1<Object, Object> next = m -> ((MatchResult) m).next();
        real = kotlin.sequences.SequencesKt.generateSequence((Object) first, next).iterator();
    }

    @Override public boolean hasNext() { return real.hasNext(); }

    @Override public Object next() { return real.next(); }
}
