// Adapter: r5.Unit.a is kotlin.Unit.INSTANCE.
package r5;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
