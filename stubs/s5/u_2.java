// Adapter: s5.u_2 is kotlin.collections.MapsKt (r mapCapacity).
package s5;

public final class u_2 {
    public static int r(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
}
