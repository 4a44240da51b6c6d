/*
 * A one-argument mapper that switches on kind. Kind 0 turns a map entry of a String key and a
 * Sample into a tab-separated text line. Every other kind casts the argument to p1.d_2, passes it
 * with the stored long to p1.d_2.x, and returns Unit.
 */
package app.dashboard;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ExportLineMapper implements Function1 {
    public final int kind;
    public final long value;

    public ExportLineMapper(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o1) {
        switch (kind) {
            case 0:
                {
                    // One tab-separated export line: key, value and age in seconds.
                    Map.Entry entry = (Map.Entry) o1;
                    List keys = CarViewModel.SAMPLE_KEYS;
                    Intrinsics.checkNotNullParameter(entry, "<destruct>");
                    String key = (String) entry.getKey();
                    Sample sample = (Sample) entry.getValue();
                    double sampleValue = sample.value;
                    long capturedAt = sample.capturedAt;
                    // The age is measured from the stored long: value 5000 and capturedAt 2500
                    // give 2.5, and a sample captured after value gives a negative age.
                    return key + "\t" + sampleValue + "\t" + (value - capturedAt) / 1000.0;
                }
            default:
                {
                    p1.d_2 drawScope = (p1.d_2) o1;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                    p1.d_2.x(drawScope, value, 0.0F, 0L, null, 126);
                    return Unit.INSTANCE;
                }
        }
    }
}
