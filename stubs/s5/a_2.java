// Adapter: s5.a_2 is kotlin.collections.AbstractCollection.
package s5;

public abstract class a_2<E> extends kotlin.collections.AbstractCollection<E> {
}
