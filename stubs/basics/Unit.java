// Adapter: basics.Unit.INSTANCE is kotlin.Unit.INSTANCE.
package basics;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
