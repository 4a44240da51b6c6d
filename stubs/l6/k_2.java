// Adapter: l6.k_2 = the R8-merged sequences of kotlin.text; kind 1 is String.lineSequence() (StringsKt), whose
// iterator it hands on.
package l6;

import java.util.Iterator;

public final class k_2 implements kotlin.sequences.Sequence<String> {
    public final int kind;
    public final CharSequence text;

    public k_2(int kind, CharSequence text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() { return kotlin.text.StringsKt.lineSequence(text).iterator(); }
}
