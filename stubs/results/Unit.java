// Adapter: results.Unit.instance is kotlin.Unit.INSTANCE.
package results;

public final class Unit {
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
}
