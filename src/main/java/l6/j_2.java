package l6;

import kotlin.jvm.functions.Function1;

/**
 * util.sequence.DataMapper as a Function1: each kind maps as
 * DataMapper's does (7 a sighting's address, 11 a plan line to its shape, 12 a size to sp).
 */
public final class j_2 implements Function1 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return new util.sequence.DataMapper(kind).invoke(value);
    }
}
