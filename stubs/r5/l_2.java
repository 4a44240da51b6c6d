// Adapter: r5.l_2 is kotlin.Lazy, the same type as basics.Lazy. Of holds a real kotlin.Lazy and hands on to it.
package r5;

public interface l_2<T> extends basics.Lazy<T> {
    final class Of<T> implements l_2<T> {
        public final kotlin.Lazy<T> real;

        public Of(kotlin.Lazy<T> real) { this.real = real; }

        @Override public T getValue() { return real.getValue(); }

        @Override public boolean isInitialized() { return real.isInitialized(); }

        @Override public String toString() { return real.toString(); }
    }
}
