// Adapter: tuples.UnitValue.INSTANCE is kotlin.Unit.INSTANCE.
package tuples;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
