package l6;

/**
 * util.sequence.DataMapper as a d6.c_2: each kind maps as
 * DataMapper's does (7 a sighting's address, 11 a plan line to its shape, 12 a size to sp).
 */
public final class j_2 implements d6.c_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object value) {
        return new util.sequence.DataMapper(kind).map(value);
    }
}
