/*
 * Presents either a stored iterator (kind 0) or the characters of a CharSequence (any other kind)
 * as a sequence. Kind 0 returns the same iterator on every call, so that sequence can be walked
 * only once.
 */
package util.sequence;

import java.util.Iterator;

import text.CharSequenceIterator;

public final class SourceSequence implements BundleRequest {
    public final int kind;
    public final Object source;

    public SourceSequence(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator;
        switch (this.kind) {
            case 0:
                iterator = (Iterator)this.source;
                return iterator;
            default:
                iterator = new CharSequenceIterator((CharSequence)this.source);
                return iterator;
        }
    }
}
