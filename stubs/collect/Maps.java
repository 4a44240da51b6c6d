// Adapter: collect.Maps is kotlin.collections.MapsKt (mapCapacity, putAll of pairs; the code's pairs are r5.h_2).
package collect;

import java.util.Map;

public final class Maps {
    public static int mapCapacity(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }

    public static void putAll(Map map, r5.h_2[] pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) real[i] = pairs[i].real();
        kotlin.collections.MapsKt.putAll(map, real);
    }
}
