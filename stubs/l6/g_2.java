// Adapter: l6.g_2 is kotlin.sequences.SequencesKt (g0 mapNotNull, h0 toList).
package l6;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class g_2 {
    public static Sequence g0(Sequence sequence, Function1 transform) { return SequencesKt.mapNotNull(sequence, transform); }

    public static List h0(Sequence sequence) { return SequencesKt.toList(sequence); }
}
