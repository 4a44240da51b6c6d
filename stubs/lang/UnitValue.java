// Adapter: lang.UnitValue.INSTANCE is kotlin.Unit.INSTANCE.
package lang;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
