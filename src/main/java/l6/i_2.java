package l6;

import kotlin.Unit;

/**
 * util.sequence.DeferredProvider as a d6.a_2: kind 1 is a
 * sighting's summary; kind 3 runs the held d6.a_2 and gives Unit, as DeferredProvider's last case does with an
 * Action.
 */
public final class i_2 implements d6.a_2 {
    public final int kind;
    public final Object value;

    public i_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object a() {
        if (kind == 3) {
            ((d6.a_2) value).a();
            return Unit.INSTANCE;
        }
        return new util.sequence.DeferredProvider(kind, value).call();
    }
}
