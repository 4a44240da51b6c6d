// Adapter: base.VoidValue.instance is kotlin.Unit.INSTANCE.
package base;

public final class VoidValue {
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
}
