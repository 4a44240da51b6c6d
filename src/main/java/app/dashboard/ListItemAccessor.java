/*
 * One-argument lambda that turns a number into an int index and reads that element of items. It
 * returns null for every mode, and each mode branch does the same read.
 */
package app.dashboard;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ListItemAccessor extends Lambda implements Function1 {
    public final int mode;
    public final List items;

    public ListItemAccessor(int mode, List items) {
        super(1);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // The read still enforces the list's bounds. An index outside 0 to size-1 throws
                // from List.get, and an argument that is not a Number fails the cast.
                int index = ((Number) obj).intValue();
                this.items.get(index);
                break;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                break;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                break;
            }
            case 3: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                break;
            }
            default: {
                int index = ((Number) obj).intValue();
                this.items.get(index);
                break;
            }
        }
        return null;
    }
}
