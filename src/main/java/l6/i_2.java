package l6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * util.sequence.DeferredProvider as a Function0: kind 1 is a
 * sighting's summary; kind 3 runs the held Function0 and gives Unit, as DeferredProvider's last case does with a
 * Function0.
 */
public final class i_2 implements Function0 {
    public final int kind;
    public final Object value;

    public i_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (kind == 3) {
            ((Function0) value).invoke();
            return Unit.INSTANCE;
        }
        return new util.sequence.DeferredProvider(kind, value).invoke();
    }
}
