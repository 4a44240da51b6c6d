// Adapter: collections.CallbackDeque is kotlin.collections.ArrayDeque. That class is final, so this one holds a
// real ArrayDeque and hands each call on to it (collections.OperationQueue extends it).
package collections;

public class CallbackDeque {
    public final kotlin.collections.ArrayDeque<Object> real = new kotlin.collections.ArrayDeque<>();

    public final void addLast(Object element) { real.addLast(element); }

    public final Object removeFirst() { return real.removeFirst(); }

    public final boolean isEmpty() { return real.isEmpty(); }

    public final void clear() { real.clear(); }
}
