/*
 * Makes a Matcher iterable, so each for-each loop gets a new MatchIterator over it.
 */
package util.sequence;

import java.util.Iterator;

import text.MatchIterator;
import text.Matcher;

public final class MatchSequence implements Iterable, markers.Marker {
    public final Matcher matches;

    public MatchSequence(Matcher matches) {
        this.matches = matches;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this.matches);
    }
}
