// Adapter: r5.o_2.a is kotlin.Unit.INSTANCE.
package r5;

public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
