// Adapter: text.CharSequenceIterator is the iterator of kotlin.text.StringsKt.iterator(CharSequence).
package text;

public final class CharSequenceIterator extends kotlin.collections.CharIterator {
    public final kotlin.collections.CharIterator real;

    public CharSequenceIterator(CharSequence text) { real = kotlin.text.StringsKt.iterator(text); }

    @Override public boolean hasNext() { return real.hasNext(); }

    @Override public char nextChar() { return real.nextChar(); }
}
